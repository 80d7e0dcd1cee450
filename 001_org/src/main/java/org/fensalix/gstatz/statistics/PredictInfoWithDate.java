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
		// The predicted length plus one day after the reference date. For example, a value of 28
		// gives a date 29 days later.
		cal = StatsModel.calculateNDaysAfter(from, getValue()+1);
	}

	public Calendar getDate() {
		return cal;
	}

	@Override
	public String toString() {
		return super.toString() + ", date= " + StatisticsModule.DATE_FORMAT.format(cal.getTime());
	}
}
