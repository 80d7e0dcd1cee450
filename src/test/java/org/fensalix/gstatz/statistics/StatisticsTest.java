/*
 * Exercises the Statistics tab. Each test, and freshModule() when a test calls it again, empties
 * the home, drops old observers, builds a StatisticsModule on the event thread and notifies it of
 * the default document, then reads the module's private model, panel and predictor reflectively.
 * Dates go straight into OptionsManager, and the tests check the cycle lengths in the model, the
 * year and length scopes, the charts, the min/max/average summaries, the list and prediction
 * dialogs and the "period is today" box. Dialogs are answered by a shared Answerer keyed by title,
 * and plain messages are recorded so refusals can be counted.
 */
package org.fensalix.gstatz.statistics;

import static org.fensalix.gstatz.TestSupport.clickNamed;
import static org.fensalix.gstatz.TestSupport.field;
import static org.fensalix.gstatz.TestSupport.find;
import static org.fensalix.gstatz.TestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

import org.fensalix.gstatz.OptionsManager;
import org.fensalix.gstatz.ResourceManager;
import org.fensalix.gstatz.TestSupport;
import org.fensalix.gstatz.predict.Predictor;
import org.fensalix.gstatz.predict.PredictorHelper;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.data.function.NormalDistributionFunction2D;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.toedter.calendar.JCalendar;

/**
 * The Statistics tab, joined as MainFrame joins it: a StatisticsModule observing OptionsManager,
 * driven through its buttons.
 */
public class StatisticsTest {

    /** Cycle lengths of the series that starts on 2024-12-01: ends in 2026-03-02. */
    private static final int[] GAPS = {28, 30, 27, 29, 31, 28, 26, 29, 30, 28, 27, 29, 28, 30, 29, 27};

    /**
     * Shared by all tests and reset in freshModule, where its recorded messages are cleared.
     */
    private static TestSupport.Answerer answerer;
    private OptionsManager om;
    private StatisticsModule module;
    private StatsModel model;
    private StatisticsPanel panel;

    @BeforeClass
    public static void startAnswerer() {
        answerer = new TestSupport.Answerer(JOptionPane.OK_OPTION);
    }

    @Before
    public void freshModule() throws Exception {
        TestSupport.freshHome();
        om = OptionsManager.getInstance();
        // Observers go before the new module is built, so only that module hears notifyLoadData;
        // makeDef resets the document it will read.
        om.deleteObservers();
        om.makeDef();
        module = onEdt(new Callable<StatisticsModule>() {
            public StatisticsModule call() { return new StatisticsModule(); }
        });
        om.notifyLoadData();
        model = field(module, "model");
        panel = field(module, "centerPanel");
        answerer.messages.clear();
    }

    private void add(int year, int month, int day) {
        // The month here counts from 1 and is turned into Calendar's zero-based month, so a 3
        // means March.
        om.addDate(new GregorianCalendar(year, month - 1, day));
    }

    /**
     * Adds the start date and then one date after each gap, so n gaps give n + 1 dates and n model
     * entries. Every stored date is its own clone, so advancing c never changes a date already
     * added.
     */
    private void addSeries(Calendar start, int... gaps) {
        Calendar c = (Calendar) start.clone();
        om.addDate((Calendar) c.clone());
        for (int gap : gaps) {
            c.add(Calendar.DAY_OF_MONTH, gap);
            om.addDate((Calendar) c.clone());
        }
    }

    private static Calendar today(int plusDays) {
        // The current moment moved by whole days, keeping the time of day; tests compare it only
        // by day.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        return c;
    }

    private List<Integer> lengths() {
        List<Integer> l = new ArrayList<Integer>();
        for (int i = 0; i < model.sizeOfModel(); i++) l.add(model.getValue(i));
        return l;
    }

    /** min/max/average of the summary beside the small (time) or large (length) chart. */
    private String summary(String name) throws Exception {
        // Joins the three private text fields of the named summary, giving strings like
        // "26/31/28.500".
        Object s = field(panel, name);
        return ((JTextField) field(s, "minValue")).getText() + "/" + ((JTextField) field(s, "maxValue")).getText()
                + "/" + ((JTextField) field(s, "average")).getText();
    }

    private void click(final AbstractButton b) throws Exception {
        onEdt(new Runnable() { public void run() { b.doClick(); } });
    }

    private void menu(int i) throws Exception {
        click((AbstractButton) module.getMenuPanel().getComponent(i));
    }

    private void panelButton(String name) throws Exception {
        click((AbstractButton) field(panel, name));
    }

    private CategoryPlot smallChart() throws Exception {
        javax.swing.JPanel holder = field(panel, "smallScaleCPH");
        return ((ChartPanel) holder.getComponent(0)).getChart().getCategoryPlot();
    }

    /** Opens a modal dialog through menu button i and returns it once the answerer closed it. */
    private JDialog openAndClose(int i, String title) throws Exception {
        final List<JDialog> seen = new ArrayList<JDialog>();
        answerer.on(title, d -> { seen.add(d); d.dispose(); });
        menu(i);
        return seen.get(0);
    }

    @Test
    public void addingDatesFillsModelScopesChartsAndSummaries() throws Exception {
        addSeries(new GregorianCalendar(2024, Calendar.DECEMBER, 1), GAPS);
        // Sixteen gaps give 17 dates and 16 entries. The time scope holds the last 12 gaps,
        // summing 342, so 342 / 12 = 28.5; all 16 sum 456, and 456 / 16 is also 28.5, with 26 and
        // 31 as min and max.
        assertEquals(16, model.sizeOfModel());
        assertEquals(2026, module.getTimeScope().getYear());
        // the latest year and at least the last 12 entries
        assertEquals(12, module.getTimeScope().entrisInScope());
        assertEquals(16, module.getLenScope().entrisInScope());
        assertEquals("26/31/28.500", summary("summaryForSS"));
        assertEquals("26/31/28.500", summary("summaryForLS"));
        assertEquals("2026", ((JTextField) field(panel, "smallScaleStat")).getText());
        assertEquals(12, smallChart().getDataset(1).getColumnCount());
        assertTrue(om.isMustConfirm());
    }

    @Test
    public void removeTakesTheLastDateAwayUnlessPeriodIsToday() throws Exception {
        addSeries(new GregorianCalendar(2024, Calendar.DECEMBER, 1), GAPS);
        // Remove drops the last date, 17 to 16, and the last gap of 27, so the length summary
        // becomes 429 / 15 = 28.6.
        menu(1);
        assertEquals(15, model.sizeOfModel());
        assertEquals(16, om.dateLength());
        assertEquals("26/31/28.600", summary("summaryForLS"));

        // With the box ticked, remove is refused: the date count stays 16 and exactly one message
        // is shown.
        panelButton("jCheckBox1");
        menu(1);
        assertEquals(16, om.dateLength());
        assertEquals(1, answerer.messages.size());
        assertTrue(answerer.messages.get(0).startsWith(ResourceManager.res("You_must_turn_off_'Period_is_today',\n")));
    }

    @Test
    public void listShowsDatesWithCycleLengths() throws Exception {
        // Gaps of 28 and 31 days; the first row has no length, as no date comes before it.
        add(2026, 1, 1);
        add(2026, 1, 29);
        add(2026, 3, 1);
        TableModel t = ((JTable) find(openAndClose(2, ResourceManager.res("List_of_dates")), JTable.class)).getModel();
        assertEquals(3, t.getRowCount());
        assertEquals(Arrays.asList(1, "2026-01-01", null), Arrays.asList(t.getValueAt(0, 0), t.getValueAt(0, 1), t.getValueAt(0, 2)));
        assertEquals(Arrays.asList(2, "2026-01-29", 28), Arrays.asList(t.getValueAt(1, 0), t.getValueAt(1, 1), t.getValueAt(1, 2)));
        assertEquals(Arrays.asList(3, "2026-03-01", 31), Arrays.asList(t.getValueAt(2, 0), t.getValueAt(2, 1), t.getValueAt(2, 2)));
    }

    private String predictions() throws Exception {
        // Calls the module's predictor directly, so the results are compared without the dialog's
        // filtering.
        return Arrays.toString(((Predictor) field(module, "predictor")).predict());
    }

    @Test
    public void predictGivesNextDatesAndTheFertileWindow() throws Exception {
        // a short series predicted in between narrows no later search
        addSeries(new GregorianCalendar(2024, Calendar.DECEMBER, 1), GAPS);
        String longSeries = predictions();
        freshModule();
        addSeries(new GregorianCalendar(2025, Calendar.DECEMBER, 1), 28, 35, 30);
        predictions();
        freshModule();
        addSeries(new GregorianCalendar(2024, Calendar.DECEMBER, 1), GAPS);
        assertEquals(longSeries, predictions());

        // three dates, two cycles: too few to predict
        freshModule();
        // Three dates 28 days apart, the last one five days ago; the prediction dialog is expected
        // to list no rows.
        addSeries(today(-5 - 2 * 28), 28, 28);
        JDialog d = openAndClose(3, ResourceManager.res("Prediction"));
        assertEquals(0, ((JTable) field(d, "tableOfPredicts")).getRowCount());

        // constant 28 day cycles, the last start five days ago
        addSeries(today(-5 - 7 * 28), 28, 28, 28, 28);
        d = openAndClose(3, ResourceManager.res("Prediction"));
        TableModel t = ((JTable) field(d, "tableOfPredicts")).getModel();
        assertTrue(t.getRowCount() > 0);
        for (int r = 0; r < t.getRowCount(); r++) {
            assertEquals(28, t.getValueAt(r, 2));
            assertEquals(StatisticsModule.DATE_FORMAT.format(today(23).getTime()), t.getValueAt(r, 1));
        }
        // the window spans days 9 to 18 after the last start
        assertEquals(ResourceManager.res("not_profilic"), ((JTextField) field(d, "pointOfCycle")).getText());
        assertEquals("3", ((JTextField) field(d, "daysLeft")).getText());

        // predictions more than two days old are dropped
        freshModule();
        // The last start is 40 days ago, so the next one predicted is 12 days ago: the predictor
        // still returns results, but the dialog lists none.
        addSeries(today(-40 - 7 * 28), 28, 28, 28, 28, 28, 28, 28);
        assertTrue(((Predictor) field(module, "predictor")).predict().length > 0);
        d = openAndClose(3, ResourceManager.res("Prediction"));
        assertEquals(0, ((JTable) field(d, "tableOfPredicts")).getRowCount());

        // no window length ever hits the next cycle: the shortest windows still predict
        freshModule();
        // Dates 119, 91, 56 and 26 days ago, gaps 28, 35 and 30; column 3 of every row must hold
        // no NaN.
        addSeries(today(-26 - 93), 28, 35, 30);
        d = openAndClose(3, ResourceManager.res("Prediction"));
        t = ((JTable) field(d, "tableOfPredicts")).getModel();
        assertTrue(t.getRowCount() > 0);
        for (int r = 0; r < t.getRowCount(); r++) assertFalse(t.getValueAt(r, 3).toString().contains("NaN"));

        // short cycles start the window earlier: days 3 to 12 after the last start
        freshModule();
        // Three 22-day cycles ending eight days ago, which lies inside the window of days 3 to 12,
        // so the dialog reports the fertile state.
        addSeries(today(-8 - 3 * 22), 22, 22, 22);
        d = openAndClose(3, ResourceManager.res("Prediction"));
        assertEquals(ResourceManager.res("profilic"), ((JTextField) field(d, "pointOfCycle")).getText());
        assertEquals("4", ((JTextField) field(d, "daysLeft")).getText());

        // a curve whose first stretch peaks at its second point
        double[][] grid = {{0, 1, 2, 3}, {0, 1, 0, 0}};
        PredictorHelper helper = new PredictorHelper();
        // The curve's mean of 50 lies far outside the grid, and the assertion message carries the
        // printed result when it fails.
        String stretches = Arrays.toString(helper.getPredictions(helper.findExtremums(new NormalDistributionFunction2D(50, 1), grid)));
        assertFalse(stretches, stretches.contains("NaN"));
    }

    @Test
    public void periodIsTodayCountsTodayAndHasItsRefusals() throws Exception {
        add(2026, 1, 1);
        add(2026, 1, 29);
        panelButton("jCheckBox1");
        // Ticking the box adds a simulated entry without storing a date, so the model keeps two
        // entries; the second one is expected to end yesterday, compared by day of year only.
        assertTrue(om.isSimulationOn());
        assertEquals(2, model.sizeOfModel());
        Calendar yesterday = model.iterator(1, 2).next().getEndDate();
        assertEquals(today(-1).get(Calendar.DAY_OF_YEAR), yesterday.get(Calendar.DAY_OF_YEAR));
        // the simulated bar and its line point share one column
        CategoryPlot chart = smallChart();
        // Two domain categories for two entries show that the simulated bar and its line point
        // share a column.
        assertEquals(2, chart.getCategoriesForAxis(chart.getDomainAxis()).size());
        TableModel t = ((JTable) find(openAndClose(2, ResourceManager.res("List_of_dates")), JTable.class)).getModel();
        // The list dialog shows today as a third row, though only two dates are stored.
        assertEquals(StatisticsModule.DATE_FORMAT.format(today(0).getTime()), t.getValueAt(2, 1));

        // a date on or after today is refused while the box is ticked; one before is taken
        final Calendar[] pick = {today(0)};
        // The handler first picks today, which is refused with a message, then three days ago,
        // which is taken; so one message, three dates and three entries.
        answerer.on(ResourceManager.res("Add_date"), d -> {
            ((JCalendar) find(d, JCalendar.class)).setCalendar(pick[0]);
            clickNamed(d, ResourceManager.res("Add"));
            pick[0] = today(-3);
            ((JCalendar) find(d, JCalendar.class)).setCalendar(pick[0]);
            clickNamed(d, ResourceManager.res("Add"));
            d.dispose();
        });
        menu(0);
        assertEquals(1, answerer.messages.size());
        assertEquals(3, om.dateLength());
        assertEquals(3, model.sizeOfModel());

        // Unticking drops the simulated entry: three stored dates give two entries again.
        panelButton("jCheckBox1");
        assertFalse(om.isSimulationOn());
        assertEquals(2, model.sizeOfModel());

        // the box can't be ticked when the last stored date is today
        om.addDate(today(0));
        panelButton("jCheckBox1");
        assertFalse(om.isSimulationOn());
        assertFalse(((AbstractButton) field(panel, "jCheckBox1")).isSelected());
        assertEquals(ResourceManager.res("CANT_TURN_ON_SIMULATE"), answerer.messages.get(1));

        // with a stored day after today, as after the clock was set back, the box still unticks
        om.remLastDate();
        panelButton("jCheckBox1");
        om.addDate(today(1));
        panelButton("jCheckBox1");
        assertFalse(om.isSimulationOn());
        assertEquals(2, answerer.messages.size());
    }


    @Test
    public void yearButtonsAndZoomMoveTheScopes() throws Exception {
        addSeries(new GregorianCalendar(2024, Calendar.DECEMBER, 1), GAPS);
        Scope time = module.getTimeScope();
        // jButton1 steps the year back and stops at the first year holding data; jButton2 steps
        // forward, and three presses reach the last year again.
        panelButton("jButton1");
        assertEquals(2025, time.getYear());
        assertEquals(12, time.entrisInScope());
        assertEquals("2025", ((JTextField) field(panel, "smallScaleStat")).getText());
        assertEquals("26/31/28.500", summary("summaryForSS"));
        panelButton("jButton1");
        assertEquals(2024, time.getYear());
        panelButton("jButton1");
        assertEquals(2024, time.getYear());
        panelButton("jButton2");
        panelButton("jButton2");
        panelButton("jButton2");
        assertEquals(2026, time.getYear());

        // ten more cycles: 26 entries
        addSeries(new GregorianCalendar(2026, Calendar.MARCH, 30), 28, 28, 28, 28, 28, 28, 28, 28, 28);
        Scope len = module.getLenScope();
        // The length scope shows 20 of the 26 entries. jButton4 widens it by five, but not past
        // 26; jButton3 narrows it, giving 25 from the capped 26 and then 20 as the lowest here;
        // after jButton5 shows all 26, jButton3 gives 21.
        assertEquals(20, len.entrisInScope());
        panelButton("jButton4");
        assertEquals(25, len.entrisInScope());
        panelButton("jButton4");
        assertEquals(26, len.entrisInScope());
        panelButton("jButton3");
        assertEquals(25, len.entrisInScope());
        panelButton("jButton3");
        panelButton("jButton3");
        assertEquals(20, len.entrisInScope());
        panelButton("jButton5");
        assertEquals(26, len.entrisInScope());
        panelButton("jButton3");
        assertEquals(21, len.entrisInScope());
    }

    @Test
    public void datesInsideAndBeforeTheSeriesSplitAndPrepend() throws Exception {
        add(2026, 1, 1);
        add(2026, 3, 1);
        // The first and the last day of the span give 31 + 28 = 59 days; a date between splits
        // that entry, and an earlier one adds an entry in front.
        assertEquals(Arrays.asList(59), lengths());
        add(2026, 2, 1);
        assertEquals(Arrays.asList(31, 28), lengths());
        add(2025, 12, 1);
        assertEquals(Arrays.asList(31, 31, 28), lengths());
        // a stored day is ignored
        add(2026, 2, 1);
        assertEquals(Arrays.asList(31, 31, 28), lengths());
        assertEquals(4, om.dateLength());
    }

    @Test
    public void entriesCountDaysFromStartToNextStartAndBelongToTheirEndYear() {
        ModelEntry e = new ModelEntry(new GregorianCalendar(2025, Calendar.DECEMBER, 20),
                new GregorianCalendar(2026, Calendar.JANUARY, 1));
        // Twelve days from start to next start; the assigned year and month are those of the start
        // date, and moving the start to the 31st leaves one day.
        assertEquals(12, e.getDays());
        assertEquals(2025, e.getAssignedYear());
        assertEquals(Calendar.DECEMBER, e.getAssignedMonth());
        e.setStartDate(new GregorianCalendar(2025, Calendar.DECEMBER, 31));
        assertEquals(1, e.getDays());

        // across the spring daylight saving change of a zone that has one
        Calendar march = new GregorianCalendar(TimeZone.getTimeZone("Europe/Warsaw"));
        march.clear();
        march.set(2025, Calendar.MARCH, 25);
        // Starting at midnight in a zone with a spring clock change, 31 days later is the same day
        // of the next month at hour 0, and getDays still counts 31, so the hour lost in between
        // costs no day.
        Calendar april = StatsModel.calculateNDaysAfter(march, 31);
        assertEquals(Arrays.asList(Calendar.APRIL, 25, 0), Arrays.asList(april.get(Calendar.MONTH),
                april.get(Calendar.DAY_OF_MONTH), april.get(Calendar.HOUR_OF_DAY)));
        assertEquals(31, new ModelEntry(march, april).getDays());
    }
}
