/*
 * Builds histogram chart panels that redraw whenever the Scope they observe changes.
 * createBarChart makes an XY plot with a bar renderer, and addLineDataset then adds a line
 * renderer in a second slot, so the two calls must run in that order. On each update the panel
 * fills the bar slot with a 17-bin histogram of every entry's days. It fills the line slot with a
 * normal curve scaled to the entry count. Both scales return panels built the same way.
 */
package org.fensalix.gstatz.statistics;

import java.awt.Color;
import java.awt.Paint;
import java.util.Formatter;
import java.util.Iterator;
import java.util.Observable;

import org.fensalix.gstatz.ResourceManager;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.labels.XYToolTipGenerator;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYBarRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.function.Function2D;
import org.jfree.data.function.NormalDistributionFunction2D;
import org.jfree.data.general.DatasetUtilities;
import org.jfree.data.statistics.HistogramDataset;
import org.jfree.data.xy.XYDataset;
import org.jfree.ui.TextAnchor;

/*Tworzy modul do wykresu slupkowego.*/    
class HistogramCPFactory implements CPFactoryInterface {
    
    /**
     * Dataset and renderer share a slot index, so each fill method writes to the slot of its
     * matching renderer; swapping these values would draw the histogram with the line renderer.
     */
    private static final int LINE_INDEX = 0;
    private static final int BAR_INDEX = 1;
    private static final Paint 
                        BACK_PAINT = Color.WHITE
                        , BAR_PAINT = Color.GREEN
                        , LINE_PAINT = Color.BLUE;

    public HistogramCPFactory() {}
    
    
    @Override
        public ObserverChartPanel createSmallScale() {
                // The plot constructor puts the bar renderer in slot 0, and addLineDataset moves
                // it to slot 1 before placing the line renderer in slot 0.
                JFreeChart chart = createBarChart();
                addLineDataset(chart);
                return new HistogramObserverCP(chart);
        }
    
    @Override
        public ObserverChartPanel createLargeScale() {
                // Each call still builds a separate chart and panel.
                return createSmallScale();
        }
    
    /**
     * Tworzy wykres slupkowy i ustawia szablon renderera. 
     */
    private JFreeChart createBarChart() {
        final ValueAxis domainAxis = new NumberAxis();
        final ValueAxis rangeAxis = new NumberAxis();
        final XYBarRenderer renderer = new XYBarRenderer();
        renderer.setPaint(BAR_PAINT);
        renderer.setDrawBarOutline(false);
        
        // Positive item labels sit to the right of the bar (the 3 o'clock anchor) and negative
        // ones to the left.
        ItemLabelPosition position = new ItemLabelPosition(ItemLabelAnchor.OUTSIDE3, TextAnchor.CENTER_LEFT);
        renderer.setPositiveItemLabelPosition(position);
        position = new ItemLabelPosition(ItemLabelAnchor.OUTSIDE9, TextAnchor.CENTER_RIGHT);
        renderer.setNegativeItemLabelPosition(position);
        
        renderer.setBaseToolTipGenerator(new XYToolTipGenerator() {
            @Override
            public String generateToolTip(XYDataset dataset, int series, int item) {
                double x = dataset.getXValue(series, item);
                // Histogram bin counts are whole numbers, so y is truncated to int for %d; x is
                // the bin's x value, shown with two decimals.
                int y = (int) dataset.getYValue(series, item);
                Formatter format = new Formatter();
                // The resource pattern takes the count first and the x value second, matching the
                // argument order.
                format.format(ResourceManager.res("value:_%d_for:_%.2f"), y, x);
                return format.toString();
            }
        });

        // The plot starts with no dataset; datasets arrive only when update runs.
        final XYPlot plot = new XYPlot(null, domainAxis, rangeAxis, renderer);
        plot.setOrientation(PlotOrientation.VERTICAL);
        plot.setBackgroundPaint(BACK_PAINT);
        // Drawing at 60% opacity keeps the bars and the curve visible where they overlap.
        plot.setForegroundAlpha(0.6f);
        // The chart has no title, uses the default font and shows no legend.
        JFreeChart chart = new JFreeChart(null, null, plot, false);
        return chart;
    }
    
    private void addLineDataset(JFreeChart chart) {
        XYPlot plot = chart.getXYPlot();
        XYItemRenderer renderer = plot.getRenderer();
        // Re-registers the bar renderer at slot 1; slot 0 is then replaced by a renderer that
        // draws lines without shapes.
        plot.setRenderer(BAR_INDEX, renderer);          //domyslny renderer - dla slupkow
        renderer = new XYLineAndShapeRenderer(true, false);
        renderer.setPaint(LINE_PAINT);
        plot.setRenderer(LINE_INDEX, renderer);
    }
    
    /**
     * wyznacza wykres slupkowy.
     */
    private void fillBarDataset(XYPlot plot, Iterator<ModelEntry> iterator, int length) {
        // With no entries this empty dataset is still set, which clears the bars from an earlier
        // update.
        HistogramDataset dataset = new HistogramDataset();
        if (length > 0) {
                // The iterator must yield at most length entries, or the write goes past the
                // array's end.
                double[] daysArray = new double[length];
                int i = 0;            
                while (iterator.hasNext()) {
                        ModelEntry entry = iterator.next();
                        final int days = entry.getDays();
                        daysArray[i] = days;
                        i++;
                } 
                // HistogramDataset splits the range from the smallest to the largest value into 17
                // equal bins, so days 28 to 31 give bins 3/17 wide.
                final int BINS = 17;    
                dataset.addSeries("0", daysArray, BINS);
        }
        plot.setDataset(BAR_INDEX, dataset);
    }
    
    /**
     * wyznacza krzywa normalna.
     */
    private void fillLineDataset(XYPlot plot, Iterator<ModelEntry> iterator
                                , float averange, double stdDev, int length, int minValue, int maxValue) {
        XYDataset dataset = null;
        // The curve is sampled at 100 points from min−10 to max+10; for example, min 28 and max 31
        // give the range 18 to 41 in steps of 23/99.
        final int SAMPLES = 100, RESERVE = 10;
        // Equal values (a single one, say) have no deviation and so no curve.
        if (length > 0 && stdDev > 0) {
                Function2D fun = new MyFunction(averange, stdDev, length);
                dataset = DatasetUtilities.sampleFunction2D(fun, minValue - RESERVE, maxValue + RESERVE, SAMPLES, "0");
        }
        else if (length == 0) {
                dataset = DatasetUtilities.sampleFunction2D(new NormalDistributionFunction2D(0.0, 1.0)
                        , -5.0, 5.0, SAMPLES, "0");
        }
        plot.setDataset(LINE_INDEX, dataset);
    }
    
    /**
     * Represent histogram chart panel of Observer from Observer design pattern.
     */
    private class HistogramObserverCP extends ObserverChartPanel {
        
        public HistogramObserverCP(JFreeChart chart) {
            super(chart);
        }
        
        @Override
        public void update(Observable o, Object arg) {
            // Without assertions enabled, a non-Scope observable fails at the cast instead.
            assert o instanceof Scope;
            Scope scope = (Scope)o;
            XYPlot plot = getChart().getXYPlot();

            // ScopeUtils is an inner class, so it is created through this Scope instance and
            // computes its values over that scope.
            Scope.ScopeUtils utils = scope.new ScopeUtils();
            int length = scope.entrisInScope();
            float averange = utils.averange();
            double stdDev = utils.stdDev();
            int minValue = utils.minValue();
            int maxValue = utils.maxValue();
            // The bar fill is given a fresh iterator, and the line fill gets another of its own.
            fillBarDataset(plot, scope.iterator(), length);
            fillLineDataset(plot, scope.iterator(), averange, stdDev, length, minValue, maxValue);
        }       
    }
    
    /**
     * Normal distribution multiplied by the number of entries and by 2.7.
     */
    private static class MyFunction extends NormalDistributionFunction2D {
    
        private int length;

        public MyFunction(float averange, double sd, int length) {
            super(averange, sd);
            this.length = length;
        }

        @Override
        public double getValue(double x) {
            // The density is scaled by the entry count and 2.7; for example, mean 30, sd 1 and 12
            // entries give a peak of about 0.3989 × 12 × 2.7 ≈ 12.93.
            double retValue = super.getValue(x);
            return retValue * length * 2.7;
        }
    } 
}
