/*
 * Keeps an ordered list of ModelEntry intervals built from dates, updated by NotifyInfo events of
 * the GENERAL and DATES categories. A full load pairs consecutive dates; later additions append,
 * split or prepend intervals, and removals drop the last one. A lone date is held aside until a
 * second one arrives. Registered scopes get modelLoaded after a full load and changedEntry, with
 * an index counted from the end, after each single change. Year queries return index bounds that
 * suit the half-open ranges of iterator.
 */
package org.fensalix.gstatz.statistics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Observable;
import java.util.Observer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.fensalix.gstatz.NotifyInfo;
import org.fensalix.gstatz.predict.ModelForPredictioInterface;

/**
 * This class represents a statistical model
 * of intervals between dates.
 * Model is a list of {@link ModelEntry} elements;
 * registered {@link Scope} objects are notified of its changes.
 */
public class StatsModel implements Observer, ModelForPredictioInterface
{
    private static final Log LOG = LogFactory.getLog(StatsModel.class);

    public static Calendar calculateDayAter(Calendar day) {
        return calculateNDaysAfter(day, 1);
    }

    public static Calendar calculateDayBefore(Calendar day) {
        return calculateNDaysAfter(day, -1);
    }

    /**
     * Moves by calendar days, so a day across a daylight saving change keeps its time of day.
     */
    public static Calendar calculateNDaysAfter(Calendar day, int n) {
        // Clones first so the caller's calendar is unchanged; a negative n moves backwards, and
        // add handles month and year rollover.
        Calendar dayAfter = (Calendar)day.clone();
        dayAfter.add(Calendar.DAY_OF_MONTH, n);
        return dayAfter;
    }

    private List<ModelEntry> list = new ArrayList<ModelEntry>(1024);

    /**
     * Holds the single known date while no interval can be formed; insertDate pairs it with the
     * next date.
     */
    private Calendar onlyOneDate;

    /**
     * Scopes to notify; duplicates are kept and each one is notified.
     */
    private List<Scope> scopeList = new ArrayList<Scope>();

    private void setOnlyOneDate(Calendar onlyOneDate) {
        this.onlyOneDate = onlyOneDate;
        LOG.debug("Only one setted");
    }

    private void unsetOnlyOneDate() {
        this.onlyOneDate = null;
        LOG.debug("Only one unsetted");
    }

    public void update(Observable observable, Object arg)
    {
        // The assert runs only with assertions enabled; otherwise a wrong type fails at the cast.
        assert arg instanceof NotifyInfo;
        NotifyInfo notify = (NotifyInfo)arg;
        if(notify.getCategory() != NotifyInfo.Category.GENERAL &&
           notify.getCategory() != NotifyInfo.Category.DATES)
            return;
        LOG.debug("Handle notification of type: " + notify.getType());
        if(notify.getType() == NotifyInfo.Type.LOAD_ALL) {
            buildModel(notify.getLoadedDates());
            notifyModelLoaded();
        }
        else if(notify.getType() == NotifyInfo.Type.ADD_DATE) {
            insertDate(notify.getAddedDate());
        }
        else if(notify.getType() == NotifyInfo.Type.REM_LAST_DATE) {
            removeLastDate();
        }
        else if(notify.getType() == NotifyInfo.Type.TODAY_PERIOD) {
            LOG.debug("Today period is: " + notify.isTodayPeriodEnable());
            // Enabling adds the supplied date just like ADD_DATE; disabling removes the last
            // interval without checking which date it ends on.
            if(notify.isTodayPeriodEnable())
                insertDate(notify.getAddedDate());
            else
                removeLastDate();
        }
    }

    /**
     * Pairs each date with the next: dates a, b, c give (a, b) and (b, c), so neighbours share an
     * endpoint. Entries are appended to whatever the list already holds. A single date becomes
     * onlyOneDate; an empty array adds nothing.
     */
    private void buildModel(Calendar[] array) {
        Calendar before = null;
        for(Calendar cal: array)
        {
            if(before == null)
                before = cal;
            else
            {
                list.add(new ModelEntry(before, cal));
                before = cal;
            }

        }
        if(list.size() == 0 && before != null)
            setOnlyOneDate(before);
    }

    private void insertDate(Calendar cal) {
        if(onlyOneDate != null)
        {
            ModelEntry newEntry;
            // The two dates are ordered so the interval runs forward; equal dates give an interval
            // that starts and ends on the same day.
            if(cal.after(onlyOneDate))
                newEntry = new ModelEntry(onlyOneDate, cal);
            else
                newEntry = new ModelEntry(cal, onlyOneDate);
            unsetOnlyOneDate();

            list.add(newEntry);

            notifyEntryChanged(newEntry);
        }
        else if(list.isEmpty())
            setOnlyOneDate(cal);

        else
        {
            ModelEntry last = list.get(list.size() - 1);
            // A date after the newest end starts on the day after that end: an end on day 10 and a
            // new date on day 15 give an interval from day 11 to day 15.
            if(last.getEndDate().before(cal)) {
                ModelEntry newEntry = new ModelEntry(calculateDayAter(last.getEndDate()), cal);
                list.add(newEntry);

                notifyEntryChanged(newEntry);
            }
            else {
                // Walks back from the newest entry, looking for one where start < cal <= end.
                ListIterator<ModelEntry> iter = list.listIterator(list.size());
                ModelEntry entry = null;
                while(iter.hasPrevious()) {
                    entry = iter.previous();
                    if((cal.equals(entry.getEndDate()) || cal.before(entry.getEndDate())) &&
                       cal.after(entry.getStartDate()))
                    {
                        // Split: the new entry takes start to cal and is inserted before the
                        // matched one, which now runs from cal to end. Only the shortened entry is
                        // reported.
                        ModelEntry newEntry = new ModelEntry(entry.getStartDate(), cal);
                        entry.setStartDate(cal);
                        iter.add(newEntry);

                        notifyEntryChanged(entry);
                        return;
                    }
                }
                // Reached when no entry matched. entry then holds the first element, so the new
                // interval runs from cal to that element's start and goes to index 0.
                ModelEntry newEntry = new ModelEntry(cal, entry.getStartDate());
                list.add(0, newEntry);

                notifyEntryChanged(newEntry);
            }
        }

    }

    /**
     * With neither a lone date nor any entry, list.remove(-1) throws IndexOutOfBoundsException.
     */
    private void removeLastDate() {
        if(onlyOneDate != null)
            unsetOnlyOneDate();

        else if(list.size() == 1) {
            // Dropping the only interval keeps its start as the lone date, so a later insertDate
            // can pair it again.
            setOnlyOneDate(list.get(0).getStartDate());
            ModelEntry removed = list.remove(0);

            notifyEntryChanged(removed);
        }
        else
        {
            ModelEntry removed = list.remove(list.size()-1);

            notifyEntryChanged(removed);
        }
    }

    public int getLatestYear() {
        // With assertions off, an empty list makes get throw IndexOutOfBoundsException.
        assert(!list.isEmpty());
        return list.get(list.size()-1).getAssignedYear();
    }

    public int getEarlierYear() {
        assert(!list.isEmpty());
        return list.get(0).getAssignedYear();
    }

    public int sizeOfModel() {
        return list.size();
    }

    /**
     * Returns the lowest index of the last run of entries with this year. For years [2005, 2006,
     * 2006, 2007] and 2006, the scan passes 2007, then marks the two 2006 entries, and at index 0
     * it returns 0 + 1 = 1. A run reaching index 0 returns 0, and an absent year returns -1.
     */
    public int firstWithYear(int year) {

        ListIterator<ModelEntry> iter = list.listIterator(list.size());
        boolean found = false;
        while(iter.hasPrevious()) {
            ModelEntry entry = iter.previous();
            if(found && entry.getAssignedYear() != year)
                return iter.nextIndex() + 1;
            if(entry.getAssignedYear() == year)
                found = true;
        }

        if(found)
            return 0;
        return -1;
    }

    /**
     * Returns one past the newest entry with this year, an exclusive end for iterator. For [2005,
     * 2006, 2006, 2007] and 2006 it stops at index 2 and returns 3; an absent year returns -1.
     */
    public int lastWithYear(int year) {

        ListIterator<ModelEntry> iter = list.listIterator(list.size());
        while(iter.hasPrevious()) {
            ModelEntry entry = iter.previous();
            if(entry.getAssignedYear() == year)
                return iter.nextIndex() + 1;
        }
        return -1;
    }

    /**
     * Year of the entry just before the first entry with presentYear: for [2005, 2006, 2007] and
     * 2006 it gives 2005. If presentYear is first, it gives 0; if presentYear is absent, it gives
     * the last entry's year.
     */
    public int theYearBefore(int presentYear) {

        ListIterator<ModelEntry> iter = list.listIterator(0);
        int year = 0;
        while(iter.hasNext()) {
            int entryYear = iter.next().getAssignedYear();
            if(entryYear == presentYear)
                break;
            year = entryYear;
        }
        return year;
    }

    /**
     * Mirror scan from the end: for [2005, 2006, 2007] and 2006 it gives 2007, and
     * Integer.MAX_VALUE if presentYear is the newest.
     */
    public int theYearAfter(int presentYear) {

        ListIterator<ModelEntry> iter = list.listIterator(list.size());
        int year = Integer.MAX_VALUE;
        while(iter.hasPrevious()) {
            int entryYear = iter.previous().getAssignedYear();
            if(entryYear == presentYear)
                break;
            year = entryYear;
        }
        return year;
    }

    /**
     * Start index of the newest fromEnd entries: size 10 and fromEnd 3 give 7, fromEnd at or above
     * the size gives 0, and an empty list gives -1.
     */
    public int firstFromEnd(int fromEnd) {
        if(fromEnd < list.size())
            return list.size() - fromEnd;
        else if(list.size() != 0)
            return 0;
        else
            return -1;
    }

    /**
     * Covers the half-open range s to e; only s >= 0 and e <= size are checked here.
     */
    public Iterator<ModelEntry> iterator(final int s, final int e) {
        if(s < 0 || e > list.size())
            throw new IndexOutOfBoundsException("Bad bounds");
        return new Iterator<ModelEntry>()
        {
            private ListIterator<ModelEntry> listIter = list.listIterator(s);

            public boolean hasNext() {
                if(listIter.nextIndex() != e)
                    return true;
                else
                    return false;
            }
            public ModelEntry next() {
                return listIter.next();
            }
            public void remove() {
                throw new UnsupportedOperationException("This list is read only");
            }
        };
    }

    public void addScope(Scope scope) {
        scopeList.add(scope);
    }

    public void remScope(Scope scope) {
        scopeList.remove(scope);
    }

    private void notifyModelLoaded() {
        for(Scope scope: scopeList)
            scope.modelLoaded();
    }

    /**
     * Converts the position to an index counted from the end, so with 5 entries index 3 becomes 1.
     * An entry no longer in the list, as after a removal, gives -1 from indexOf and is reported as
     * 0.
     */
    private void notifyEntryChanged(ModelEntry entry) {
        int i = list.indexOf(entry);
        if(i < 0)
            i = 0;
        else
            i = -i + list.size() - 1;
        for(Scope scope: scopeList)
            scope.changedEntry(i, entry.getAssignedYear());
    }

    @Override
    public String toString() {
        return "StatsModel: " + Arrays.toString(list.toArray());
    }

    public int getValue(int num) {
        return list.get(num).getDays();
    }

    /**
     * Same range rules as iterator, yielding each entry's day count.
     */
    public Iterator<Integer> getIterator(int start, int end) {
        final Iterator<ModelEntry> iter = iterator(start, end);
        return  new Iterator<Integer>() {
            public boolean hasNext() {return iter.hasNext();}
            public Integer next() {return iter.next().getDays();}
            public void remove() {iter.remove();} // the underlying iterator is read only
        };
    }
}
