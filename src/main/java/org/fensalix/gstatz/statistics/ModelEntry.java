package org.fensalix.gstatz.statistics;

import java.util.Calendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * One file entry (1 month data).
 */
public class ModelEntry {
        private static final Log LOG = LogFactory.getLog(ModelEntry.class);     
        
        private Calendar startDate, endDate;
        private int days;

        public Calendar getStartDate() {
                return startDate;
        }

        public void setStartDate(Calendar startDate) {
                this.startDate = startDate;
                // Each setter recomputes days; an end before the start trips the assertion when
                // assertions are enabled.
                this.days = daysBetween(startDate, endDate);
        }

        public Calendar getEndDate() {
                return endDate;
        }

        public void setEndDate(Calendar endDate) {
                this.endDate = endDate;
                this.days = daysBetween(startDate, endDate);
        }

        public int getDays() {
                return days;
        }

        public ModelEntry(Calendar start, Calendar startOfNext) {
                super();
                this.startDate = start;
                // The end is the day before the next entry's start, and the day count includes
                // both ends.
                this.endDate = calculateEndDate(startOfNext);
                days = daysBetween(start, endDate);
        }
        
        /**Get number of a year which this object is assigned to (the year of the end date).*/
        public int getAssignedYear() {
                return endDate.get(Calendar.YEAR);
        }
        
        /**
         * Zero-based month of the end date, as Calendar.MONTH returns it.
         */
        public int getAssignedMonth() {
                return endDate.get(Calendar.MONTH);
        }        
        
        private Calendar calculateEndDate(Calendar startOfNext) {
                // For example, a next start at midnight of day 10 gives an end at midnight of day 9.
                return StatsModel.calculateDayBefore(startOfNext);
        }

        private int daysBetween(Calendar start, Calendar end) {
                assert end.after(start) || end.equals(start);
                long startMillis = start.getTimeInMillis();
                long endMillis = end.getTimeInMillis();
                // Inclusive count, so equal instants give 1; rounding absorbs the hour that a
                // daylight saving change adds or takes. For example, day 1 to day 31 gives 31.
                return (int) (Math.round((endMillis - startMillis) / 86400000.0) + 1);
        }
        
        @Override
        public String toString() {
                return "(" + days + "," + getAssignedYear() + ")";
        }
    
}
