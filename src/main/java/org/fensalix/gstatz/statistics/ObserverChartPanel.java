package org.fensalix.gstatz.statistics;

import java.awt.Dimension;
import java.util.Observer;

import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

/**
 * Class for creating panel for graphics that are displayed on StatisticsModule.
 * 
 * One constructor puts the given chart (JFreeChart) into a panel - it is also
 * possible to pass a panel created in a more advanced way.
 * 
 */
public abstract class ObserverChartPanel implements Observer {

	protected static final Log LOG = LogFactory.getLog(ObserverChartPanel.class);
	
	private JFreeChart chart;
	
	private JPanel panel;

	protected JFreeChart getChart() {
		return chart;
	}

	public JPanel getPanel() {
		return panel;
	}
	/**
	 * Creates a panel for the JFreeChart object.
	 * 
	 * *NOTE:* objects passed in should already be fully initialized.
	 * @param chart the chart.
	 */
	protected ObserverChartPanel(JFreeChart chart) {
		// The chart must already be fully built; the panel renders it exactly as passed in.
		chart.setAntiAlias(true);
		this.chart = chart;
		panel = new ChartPanel(chart);
		// A zero preferred size leaves sizing to the enclosing layout instead of ChartPanel's
		// default.
		panel.setPreferredSize(new Dimension(0, 0));
	}
	
	/**
	 * Here chart stays null, so getChart() returns null for such subclasses.
	 */
	protected ObserverChartPanel(JPanel panel) {
		this.panel = panel;
		
	}
}
