/*
 * Keeps a half-open index window, iOfStart to iOfEnd, over a StatsModel's entries and tells its
 * observers when that window moves. A TIME_SCOPE instance selects a calendar year, while a
 * LEN_SCOPE instance selects the last length entries. Every change method ends in notifyObservers,
 * which recomputes the window from the current model before broadcasting.
 */
package org.fensalix.gstatz.statistics;

import java.util.Iterator;
import java.util.Observable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.fensalix.gstatz.Utils;

public class Scope extends Observable {
	private static final Log LOG = LogFactory.getLog(Scope.class);

	private static final int LEN_FOR_TIME_TYPE = 12;
	private static final int LEN_FOR_LEN_TYPE = 20;
	private static final int LEN_JUMP = 5;

	public static final int TIME_SCOPE = 0;
	public static final int LEN_SCOPE = 1;

	private int type;
	private StatsModel model;
	private int length;
	private int year;
	private int iOfStart;
	private int iOfEnd;


	public int getType() {
		return type;
	}

	public int getLength() {
		return length;
	}

	public int getYear() {
		return year;
	}


	public Scope(int type, StatsModel model) {
		this.type = type;
		this.model = model;

		if(type == TIME_SCOPE) {
			length = LEN_FOR_TIME_TYPE;
			year = Utils.YEAR;
		} else {
			assert type == LEN_SCOPE;
			length = LEN_FOR_LEN_TYPE;
		}
	}


	public void increaseLength() {
		assert type == LEN_SCOPE;
		// Grows only while the model holds more entries than the window, in steps of 5: with 30
		// entries a length of 20 becomes 25, then 30, then stops.
		if(model.sizeOfModel() > length) {
			length += LEN_JUMP;
			notifyObservers();
		}
	}

	public void decreaseLength() {
		assert type == LEN_SCOPE;

		// A maximized length is first brought back to the model size, or to 20 if that is smaller.
		// The recursive call then takes one step off it.
		if(length == Integer.MAX_VALUE) {
			if(model.sizeOfModel() > LEN_FOR_LEN_TYPE) {
				length = model.sizeOfModel();
			} else {
				length = LEN_FOR_LEN_TYPE;
			}
			decreaseLength();
		} else if(length - LEN_JUMP < LEN_FOR_LEN_TYPE) {
			if(length <= LEN_FOR_LEN_TYPE) return;
			length = LEN_FOR_LEN_TYPE;
			notifyObservers();
		} else {
			length -= LEN_JUMP;
			notifyObservers();
		}
	}

	public void maximizeLength() {
		assert type == LEN_SCOPE;

		// Integer.MAX_VALUE marks a maximized window. Observers are told only if the old length
		// hid some entries.
		if(length == Integer.MAX_VALUE) return;
		int oldLength = length;
		length = Integer.MAX_VALUE;
		if(oldLength < model.sizeOfModel()) notifyObservers();
	}


	public void shiftLeftYear() {
		assert type == TIME_SCOPE;
		if(model.sizeOfModel() == 0) return;

		// A year left beyond the model's range, for example after entries are removed, snaps to
		// the latest year instead of stepping.
		if(year > model.getLatestYear()) {
			year = model.getLatestYear();
		} else {
			if(year - 1 < model.getEarlierYear()) return;
			year = model.theYearBefore(year);
		}
		notifyObservers();
	}

	public void shiftRightYear() {
		assert type == TIME_SCOPE;
		if(model.sizeOfModel() == 0) return;

		if(year < model.getEarlierYear()) {
			year = model.getEarlierYear();
		} else {
			if(year + 1 > model.getLatestYear()) return;
			year = model.theYearAfter(year);
		}
		notifyObservers();
	}


	public int entrisInScope() {
		if(iOfStart < 0 || iOfEnd < 0) return 0;
		return iOfEnd - iOfStart;
	}


	public Iterator<ModelEntry> iterator() {
		if(entrisInScope() == 0) {
			return new Iterator<ModelEntry>() {
				public void remove() {
					throw new UnsupportedOperationException();
				}

				public ModelEntry next() {
					throw new IndexOutOfBoundsException();
				}

				public boolean hasNext() {
					return false;
				}
			};
		}

		return model.iterator(iOfStart, iOfEnd);
	}


	public void modelLoaded() {
		if(type == TIME_SCOPE && model.sizeOfModel() != 0) {
			year = model.getLatestYear();
		}
		notifyObservers();
	}


	public void changedEntry(int indexFromEnd, int assignedYear) {
		// Notifies only when the change can touch the window: an entry of the shown year, an
		// emptied model, or an entry within the last length entries while the latest year or a
		// length scope is shown.
		if(type == TIME_SCOPE) {
			if(assignedYear == year) {
				notifyObservers();
			} else if(model.sizeOfModel() == 0) {
				notifyObservers();
			} else if(year == model.getLatestYear() && indexFromEnd < length) {
				notifyObservers();
			}
		} else {
			assert type == LEN_SCOPE;
			if(indexFromEnd < length) notifyObservers();
		}
	}


	@Override
	public void notifyObservers(Object arg) {
		if(model.sizeOfModel() == 0) {
			iOfStart = -1;
			iOfEnd = -1;
			LOG.debug("Some scope info about model empty");
		} else if(type == TIME_SCOPE) {
			if(year > model.getLatestYear()) {
				shiftLeftYear();
				return;
			} else if(year < model.getEarlierYear()) {
				shiftRightYear();
				return;
			} else if(year == model.getLatestYear()) {
				iOfEnd = model.sizeOfModel();
				int firstWithYear = model.firstWithYear(year);
				int firstFromEnd = model.firstFromEnd(length);
				// Takes the earlier of the two start indices, so the latest year's window covers
				// the whole year and also at least length trailing entries.
				if(firstWithYear <= firstFromEnd) {
					iOfStart = firstWithYear;
				} else {
					iOfStart = firstFromEnd;
				}
			} else {
				iOfStart = model.firstWithYear(year);
				iOfEnd = model.lastWithYear(year);
			}
			LOG.debug("TimeScope from: " + iOfStart + " to: " + (iOfEnd - 1));
		} else {
			assert type == LEN_SCOPE;
			iOfEnd = model.sizeOfModel();
			iOfStart = model.firstFromEnd(length);
			LOG.debug("LenScope from: " + iOfStart + " to: " + (iOfEnd - 1));
		}

		setChanged();
		super.notifyObservers(arg);
	}


	public class ScopeUtils {
		public float averange() {
			// Each ScopeUtils method returns -1 for an empty window.
			if(entrisInScope() == 0) return -1;

			int sum = 0;
			Iterator<ModelEntry> iter = iterator();
			while(iter.hasNext()) {
				sum += iter.next().getDays();
			}

			return (float)sum / (iOfEnd - iOfStart);
		}

		public int minValue() {
			if(entrisInScope() == 0) return -1;

			Iterator<ModelEntry> iter = iterator();

			int min = iter.next().getDays();
			while(iter.hasNext()) {
				int present = iter.next().getDays();
				if(present < min) min = present;
			}
			return min;
		}

		public int maxValue() {
			if(entrisInScope() == 0) return -1;

			Iterator<ModelEntry> iter = iterator();

			int max =iter.next().getDays();
			while(iter.hasNext()) {
				int present = iter.next().getDays();
				if(present > max) max = present;
			}
			return max;
		}

		/**
		 * Population standard deviation, dividing by the entry count: days 28 and 30 give a mean
		 * of 29 and sqrt((1 + 1) / 2) = 1.
		 */
		public double stdDev() {
			int length = entrisInScope();
			if(length == 0) return -1;

			Iterator<ModelEntry> iter = iterator();

			double sd = 0;
			float av = averange();
			while(iter.hasNext()) {
				int days = iter.next().getDays();
				sd += (days - av) * (days - av);
			}
			sd = Math.sqrt(sd / length);
			return sd;
		}
	}
}
