package org.fensalix.gstatz.statistics;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.Rectangle2D;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Random;

import org.fensalix.gstatz.OptionsManager;
import org.fensalix.gstatz.ResourceManager;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.CategoryToolTipGenerator;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.AbstractRenderer;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.BarRenderer3D;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.renderer.category.CategoryItemRendererState;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.LineRenderer3D;
import org.jfree.chart.renderer.category.StackedAreaRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.ui.TextAnchor;

/**
 * Builds the two cycle charts: a small-scale one with bars plus a moving-average line, and a
 * large-scale one with bars over a shaded band of normal lengths. Each panel refills its datasets
 * whenever the observed Scope changes.
 */
class NormalCPFactory implements CPFactoryInterface {
	/**
	 * The indices decide stacking. Under the plot's default reverse rendering order, higher
	 * indices are painted first, so the line at 0 ends up on top of the bars at 1.
	 */
	private static final int LINE_INDEX = 0; // line index.
	private static final int BAR_INDEX = 1; // bar index.
	/**
	 * The eraser must stay at a lower index than the area so it is painted after the band and
	 * covers its lower part with the background colour.
	 */
	private static final int AREA_ERASER_INDEX = 2;
	private static final int AREA_INDEX = 3;
	private static final Paint BACK_PAINT = Color.WHITE;
	private static final Paint AREA_PAINT = Color.ORANGE;

	public NormalCPFactory() {
	}

	/**
	 * The bars keep the renderer's default 3D offset; the line is then added at LINE_INDEX.
	 */
	public ObserverChartPanel createSmallScale() {
		JFreeChart chart = createBarChart(true);
		addLineDataset(chart, true);
		return new SmallScaleCP(chart);
	}

	public ObserverChartPanel createLargeScale() {
		// A shallower bar depth than the default, used for the large-scale chart.
		final int SMALL_OFFSET = 5;
		JFreeChart chart = createBarChart(SMALL_OFFSET);
		addAreaDataset(chart);
		return new LargeScaleCP(chart);
	}

	/**
	 * Create 3D bar chart without dataset.
	 * 
	 * @param offset
	 *            offset of the 3D bars.
	 * @return ready bar chart.
	 */
	private JFreeChart createBarChart(int offset) {
		return createBarChart(true, offset);
	}

	/**
	 * Create bar chart without dataset.
	 * 
	 * @param is3D
	 *            is chart 3D
	 * @return JFreeChart ready to draw.
	 */
	private JFreeChart createBarChart(boolean is3D) {
		// -1 is the sentinel for "use the renderer's default offset".
		return createBarChart(is3D, -1);
	}

	/**
	 * Create bar chart without dataset.
	 * 
	 * @param is3D
	 *            is chart 3D
	 * @param offset
	 *            offset of the 3D bars, -1 for the default one; ignored for 2D.
	 * @return JFreeChart ready to draw.
	 */
	private JFreeChart createBarChart(boolean is3D, int offset) {
		CategoryAxis categoryAxis = new CategoryAxis();
		ValueAxis valueAxis = new NumberAxis();
		BarRenderer barRenderer;
		if (is3D) {
			if (offset == -1) {
				barRenderer = new ColoringBarRenderer3D();
			} else {
				barRenderer = new ColoringBarRenderer3D(offset);
			}
		} else {
			barRenderer = new ColoringBarRenderer();
		}
			
		// positions of the item labels
		ItemLabelPosition position = new ItemLabelPosition(ItemLabelAnchor.OUTSIDE3, TextAnchor.CENTER_LEFT);
		barRenderer.setPositiveItemLabelPosition(position);
		// Negative values get their label on the left of the bar, mirroring the positive label on
		// the right.
		position = new ItemLabelPosition(ItemLabelAnchor.OUTSIDE9, TextAnchor.CENTER_RIGHT);
		barRenderer.setNegativeItemLabelPosition(position);

		barRenderer.setBaseToolTipGenerator(new CategoryToolTipGenerator() {
			public String generateToolTip(CategoryDataset categoryDataset, int row, int column) {
				// Column keys are always MonthWrapper. Values come back as Double because
				// addValue(double, ...) boxes the int day count.
				MonthWrapper columnKey = (MonthWrapper) categoryDataset.getColumnKey(column);
				Double value = (Double) categoryDataset.getValue(row, column);
				return ResourceManager.res("month:_") + columnKey.toString() + " " + columnKey.getYear()
						+ ResourceManager.res(",_cycle_length:_") + value.intValue();
			}
		});

		// creates plot object to enclose given axises and renderer.
		CategoryPlot plot = new CategoryPlot(new DefaultCategoryDataset(), categoryAxis, valueAxis,
				barRenderer);
		// changes orientation of dataset and chart
		plot.setOrientation(PlotOrientation.VERTICAL);
		// sets background color of drawing
		plot.setBackgroundPaint(BACK_PAINT);

		// creates chart without legend
		JFreeChart chart = new JFreeChart(null, null, plot, false);

		return chart;
	}

	/**
	 * Moves the bar dataset and renderer from index 0 to BAR_INDEX, then reuses index 0 for the
	 * line. Index 0 must be read before it is overwritten.
	 */
	private void addLineDataset(JFreeChart chart, boolean is3D) {
		CategoryPlot plot = (CategoryPlot) chart.getPlot();
		CategoryDataset dataset = plot.getDataset();
		CategoryItemRenderer renderer = plot.getRenderer();
		plot.setDataset(BAR_INDEX, dataset);
		plot.setRenderer(BAR_INDEX, renderer);

		plot.setDataset(LINE_INDEX, new DefaultCategoryDataset());
		CategoryItemRenderer lineRenderer = null;
		if (is3D) {
			lineRenderer = new LineRenderer3D();
		} else {
			lineRenderer = new LineAndShapeRenderer(true, false);
		}
		plot.setRenderer(LINE_INDEX, lineRenderer);

	}

	/**
	 * Like addLineDataset, this first frees index 0 by moving the bars to BAR_INDEX, then adds the
	 * band and its eraser.
	 */
	private void addAreaDataset(JFreeChart chart) {
		CategoryPlot plot = (CategoryPlot) chart.getPlot();
		CategoryDataset dataset = plot.getDataset();
		CategoryItemRenderer renderer = plot.getRenderer();

		plot.setDataset(BAR_INDEX, dataset);
		plot.setRenderer(BAR_INDEX, renderer);

		StackedAreaRenderer areaRenderer = new StackedAreaRenderer();
		areaRenderer.setPaint(AREA_PAINT);

		plot.setDataset(AREA_INDEX, new DefaultCategoryDataset());
		plot.setRenderer(AREA_INDEX, areaRenderer);

		StackedAreaRenderer eraserRenderer = new StackedAreaRenderer();
		eraserRenderer.setPaint(BACK_PAINT);

		plot.setDataset(AREA_ERASER_INDEX, new DefaultCategoryDataset());
		plot.setRenderer(AREA_ERASER_INDEX, eraserRenderer);
	}

	/**
	 * One series (row key 0) with one column per entry, keyed by its month. If two entries yield
	 * equal keys, the later value replaces the earlier one.
	 */
	private void fillBarDataset(DefaultCategoryDataset dataset, Iterator<ModelEntry> iterator) {
		dataset.clear();

		MonthWrapper mw;
		// an entry ending on the day before the simulated date is marked as simulated
		Calendar simDateDayBef = StatsModel.calculateDayBefore(OptionsManager.getInstance()
				.getSimulatedCalendar());

		while (iterator.hasNext()) {
			ModelEntry entry = iterator.next();
			int days = entry.getDays();
			Calendar entryEndDate = entry.getEndDate();
			// Only the year and day of year are compared, so the time of day does not matter. The
			// flagged wrapper is drawn white by the helper.
			if (OptionsManager.getInstance().isSimulationOn()
					&& entryEndDate.get(Calendar.YEAR) == simDateDayBef.get(Calendar.YEAR)
					&& entryEndDate.get(Calendar.DAY_OF_YEAR) == simDateDayBef.get(Calendar.DAY_OF_YEAR)) {
				mw = MonthWrapper.getInstance(entry.getEndDate(), true);
			} else {
				mw = MonthWrapper.getInstance(entry.getEndDate());
			}
			dataset.addValue(days, Integer.valueOf(0), mw);
		}
	}

	/**
	 * Fills line dataset (moving average of up to three entries).
	 * 
	 * @param dataset
	 */
	private void fillLineDataset(DefaultCategoryDataset dataset, Iterator<ModelEntry> iterator) {
		dataset.clear();

		int oldDays = -1;
		int olderDays = -1;
		int days = -1;
		int i = 0;
		while (iterator.hasNext()) {
			ModelEntry entry = iterator.next();
			days = entry.getDays();
			int value;
			if (i > 1) {
				assert oldDays > 0;
				assert olderDays > 0;
				value = (days + oldDays + olderDays) / 3;
			} else if (i == 1) {
				assert oldDays > 0;
				value = (days + oldDays) / 2;
			} else {
				assert i == 0;
				value = days;
			}
			dataset.addValue(value, Integer.valueOf(0), MonthWrapper.getInstance(entry.getEndDate()));
			i++;
			// Shift olderDays before oldDays, otherwise both would hold the same value.
			olderDays = oldDays;
			oldDays = days;
		}
	}

	/**
	 * Fills dataset which gives normal length of cycle: a band around the
	 * average, whose upper bound is the area dataset and whose lower bound is
	 * the eraser dataset painted over it.
	 * 
	 * @param dataset
	 * @param average
	 */
	private void fillAreaDataset(DefaultCategoryDataset dataset, DefaultCategoryDataset eraserDataset,
			Iterator<ModelEntry> iterator, float average) {
		dataset.clear();
		eraserDataset.clear();

		int oldHi = (int) average;
		int oldLow = oldHi - 1;
		int hi = oldHi;
		int low = oldLow;
		int days = -1;
		while (iterator.hasNext()) {
			ModelEntry entry = iterator.next();
			days = entry.getDays();

			if (days > average) {
				hi = days;
			} else {
				low = days - 1;
			}

			hi = (hi + oldHi) / 2;
			low = (low + oldLow) / 2;
			dataset.addValue(hi, Integer.valueOf(0), MonthWrapper.getInstance(entry.getEndDate()));
			eraserDataset.addValue(low, Integer.valueOf(0), MonthWrapper.getInstance(entry.getEndDate()));
			oldHi = hi;
			oldLow = low;
		}
	}

	// inner classes
	private class SmallScaleCP extends ObserverChartPanel {

		/**
		 * Creates a panel for the JFreeChart object.
		 * 
		 * *NOTE:* objects passed in should already be fully initialized.
		 * 
		 * @param chart
		 *            the chart.
		 */
		public SmallScaleCP(JFreeChart chart) {
			super(chart);
		}

		/**
		 * Method that is called when observed object is changed.
		 * 
		 * @param o
		 *            usually Scope.
		 * @param arg
		 *            extra parameter, unused.
		 */
		@SuppressWarnings("unchecked")
		public void update(Observable o, Object arg) {
			// Each fill gets its own fresh iterator because both datasets walk the whole scope.
			assert o instanceof Scope;
			Scope scope = (Scope) o;
			CategoryPlot plot = (CategoryPlot) getChart().getPlot();
			DefaultCategoryDataset dataset = (DefaultCategoryDataset) plot.getDataset(BAR_INDEX);
			DefaultCategoryDataset lineDataset = (DefaultCategoryDataset) plot.getDataset(LINE_INDEX);

			fillBarDataset(dataset, scope.iterator());
			fillLineDataset(lineDataset, scope.iterator());
		}
	}

	private class LargeScaleCP extends ObserverChartPanel {

		/**
		 * Creates a panel for the JFreeChart object.
		 * 
		 * *NOTE:* objects passed in should already be fully initialized.
		 * 
		 * @param chart
		 *            the chart.
		 */
		public LargeScaleCP(JFreeChart chart) {
			super(chart);
		}

		/**
		 * Method that is called when observed object is changed.
		 * 
		 * @param o
		 *            usually Scope.
		 * @param arg
		 *            extra parameter, unused.
		 */
		@SuppressWarnings("unchecked")
		public void update(Observable o, Object arg) {
			assert o instanceof Scope;
			Scope scope = (Scope) o;
			CategoryPlot plot = (CategoryPlot) getChart().getPlot();
			DefaultCategoryDataset dataset = (DefaultCategoryDataset) plot.getDataset(BAR_INDEX);
			DefaultCategoryDataset areaDataset = (DefaultCategoryDataset) plot.getDataset(AREA_INDEX);
			DefaultCategoryDataset areaEraserDataset = (DefaultCategoryDataset) plot.getDataset(AREA_ERASER_INDEX);
			fillBarDataset(dataset, scope.iterator());

			// The band is centred on the average of the current scope, recomputed on every update.
			float averange = scope.new ScopeUtils().averange();

			fillAreaDataset(areaDataset, areaEraserDataset, scope.iterator(), averange);
		}
	}

	/**
	 * Class for rendering of bar chart in 2D.
	 */
	private static class ColoringBarRenderer extends BarRenderer {
		private ColoringBarRenderersHelper helper = new ColoringBarRenderersHelper(this);

		@Override
		public void drawItem(Graphics2D g2, CategoryItemRendererState state, Rectangle2D dataArea, CategoryPlot plot,
				CategoryAxis domainAxis, ValueAxis rangeAxis, CategoryDataset dataset, int row, int column, int pass) {
			// The helper sets the paint before super draws, so each bar gets its own year's
			// colour.
			helper.drawItem(g2, state, dataArea, plot, domainAxis, rangeAxis, dataset, row, column, pass);
			super.drawItem(g2, state, dataArea, plot, domainAxis, rangeAxis, dataset, row, column, pass);
		}
	}

	/**
	 * Class for rendering of bar chart in 3D.
	 */
	private static class ColoringBarRenderer3D extends BarRenderer3D {

		private ColoringBarRenderersHelper helper = new ColoringBarRenderersHelper(this);

		public ColoringBarRenderer3D() {
			super();
		}

		public ColoringBarRenderer3D(int offset) {
			// The same value is used for both the x and the y offset of the 3D effect.
			super(offset, offset);
		}

		@Override
		public void drawItem(Graphics2D g2, CategoryItemRendererState state, Rectangle2D dataArea, CategoryPlot plot,
				CategoryAxis domainAxis, ValueAxis rangeAxis, CategoryDataset dataset, int row, int column, int pass) {
			helper.drawItem(g2, state, dataArea, plot, domainAxis, rangeAxis, dataset, row, column, pass);
			super.drawItem(g2, state, dataArea, plot, domainAxis, rangeAxis, dataset, row, column, pass);
		}
	}

	/**
	 * Helper for coloring bars.
	 */
	private static class ColoringBarRenderersHelper {
		/**
		 * Static, so every helper and both charts share one colour per year for as long as the
		 * class is loaded.
		 */
		static Map<Integer, Color> colorMap = new HashMap<Integer, Color>(128);
		Random random = new Random();
		private AbstractRenderer renderer;

		public ColoringBarRenderersHelper(AbstractRenderer renderer) {
			this.renderer = renderer;
		}

		public void drawItem(Graphics2D g2, CategoryItemRendererState state, Rectangle2D dataArea, CategoryPlot plot,
				CategoryAxis domainAxis, ValueAxis rangeAxis, CategoryDataset dataset, int row, int column, int pass) {

			MonthWrapper columnKey = (MonthWrapper) dataset.getColumnKey(column);
			Color color = null;
			if (columnKey.isSimulated()) {
				color = Color.WHITE;
			} else {
				int year = columnKey.getYear();
				color = colorMap.get(year);
				if (color == null) {
					// A random colour with alpha 130, so overlapping bars stay partly visible. It
					// is chosen once per year and then reused.
					color = new Color(random.nextInt(256), random.nextInt(256), random.nextInt(256), 130);
					colorMap.put(year, color);
				}
			}
			// Passing false fires no change event; during drawing, a change event would request
			// another redraw.
			renderer.setPaint(color, false);
		}
	}
}
