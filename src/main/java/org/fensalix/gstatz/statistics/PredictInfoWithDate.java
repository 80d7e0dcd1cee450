package org.fensalix.gstatz.statistics;

import java.util.Calendar;

import org.fensalix.gstatz.OptionsManager;
import org.fensalix.gstatz.predict.PredictInfo;

/**
 * Small wrapper for PredictInfo.
 */
class PredictInfoWithDate extends PredictInfo {
	/**
	 * Fixed at construction; later changes to the last or simulated date do not move it.
	 */
	private Calendar cal;

	PredictInfoWithDate(PredictInfo pi) {
		super(pi.getValue(), pi.getAccuracyPercent());
		Calendar from = OptionsManager.getInstance().getLastDate();
		// in simulation count from the simulated date
		if (OptionsManager.getInstance().isSimulationOn()) {
			from = OptionsManager.getInstance().getSimulatedCalendar();
		}
		// A cycle length counts the days from one start to the next, so a value of 28 gives a
		// date 28 days later.
		cal = StatsModel.calculateNDaysAfter(from, getValue());
	}

	public Calendar getDate() {
		return cal;
	}

	@Override
	public String toString() {
		return super.toString() + ", date= " + StatisticsModule.DATE_FORMAT.format(cal.getTime());
	}
}
