/*
 * Wraps a snapshot of a Calendar for display as a Roman month numeral. Equality, hashing and
 * ordering all follow the wrapped calendar. getInstance(cal) reuses wrappers from a cache keyed by
 * calendar, and that cache is emptied once it grows past 256 entries. The simulated variant always
 * builds a fresh, uncached wrapper.
 */
package org.fensalix.gstatz.statistics;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Wrapper used in JComboBox.
 *
 */
public class MonthWrapper implements Comparable {

    private static final Log LOG = LogFactory.getLog(MonthWrapper.class);
    private static final Map<Integer, String> monthsMap = new HashMap<Integer, String>(32);
    private static Map<Calendar, MonthWrapper> instanceMap = new HashMap<Calendar, MonthWrapper>(512);

    static {
        monthsMap.put(0, "I"); // January
        monthsMap.put(1, "II");
        monthsMap.put(2, "III");
        monthsMap.put(3, "IV");
        monthsMap.put(4, "V");
        monthsMap.put(5, "VI");
        monthsMap.put(6, "VII");
        monthsMap.put(7, "VIII");
        monthsMap.put(8, "IX");
        monthsMap.put(9, "X");
        monthsMap.put(10, "XI");
        monthsMap.put(11, "XII"); // December
    }
    private Calendar cal;
    private int month;
    private int year;
    private boolean simulated;

    public int getYear() {
        return year;
    }

    public boolean isSimulated() {
        return simulated;
    }

    private MonthWrapper(Calendar cal) {
        // Cloning means later changes to the caller's calendar do not alter this wrapper, and
        // month and year are read once here.
        this.cal = (Calendar) cal.clone();
        this.month = cal.get(Calendar.MONTH);
        this.year = cal.get(Calendar.YEAR);
    }

    private MonthWrapper(Calendar cal, boolean simulated) {
        this(cal);
        this.simulated = simulated;
    }

    public static MonthWrapper getInstance(Calendar cal) {
        MonthWrapper instance = instanceMap.get(cal);
        if (instance == null) {
            instance = new MonthWrapper(cal);
            instanceMap.put(cal, instance);
            // When the 257th entry is added, the whole cache is cleared, including the new
            // instance; it is still returned, and a later call builds an equal one.
            if (instanceMap.size() > 256) {
                LOG.debug("Memory optimalization");
                instanceMap.clear();
            }
        }
        return instance;
    }

    /**
     * Always creates a new instance.
     */
    public static MonthWrapper getInstance(Calendar cal, boolean simulated) {
        return new MonthWrapper(cal, simulated);
    }

    public int compareTo(Object o) {
        assert o instanceof MonthWrapper;
        MonthWrapper sec = (MonthWrapper) o;
        // Calendar.compareTo compares time in milliseconds, so wrappers sort chronologically.
        return cal.compareTo(sec.cal);
    }

    /**
     * Wrappers of equal calendars are equal, so the simulated bar's wrapper and the cached one of
     * the line and band name the same chart column.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof MonthWrapper && cal.equals(((MonthWrapper) o).cal);
    }

    @Override
    public int hashCode() {
        return cal.hashCode();
    }

    @Override
    public String toString() {
        // Maps the zero-based Calendar month to a numeral; for example, Calendar.MARCH (2) gives
        // "III".
        return monthsMap.get(month);
    }    
}
