/*
 * Builds the statistics module: a menu of five buttons, a StatsModel fed by the dates in
 * OptionsManager, a time scope and a length scope over that model, chart panels and a status
 * updater that observe the scopes, and the StatisticsPanel that shows them. Date changes go from
 * the Add and Remove buttons into OptionsManager, which the model observes. The model is given
 * both scopes through addScope. initComponents must run before the scope getters return anything
 * but null and before updateChartPanels is called, because updateChartPanels casts centerPanel to
 * StatisticsPanel.
 */
package org.fensalix.gstatz.statistics;

import com.toedter.calendar.JCalendar;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.fensalix.gstatz.Application;
import org.fensalix.gstatz.OptionsManager;
import org.fensalix.gstatz.ResourceManager;
import org.fensalix.gstatz.Utils;
import org.fensalix.gstatz.modules.AbstractModule;
import org.fensalix.gstatz.predict.Predictor;

public class StatisticsModule extends AbstractModule {
	private static final Log LOG = LogFactory.getLog(StatisticsModule.class);
    /**
     * Preferred size of the calendar in the Add date dialog.
     */
    private static final Dimension CAL_SIZE = new Dimension(300, 200);
    /**
     * Shared pattern for showing dates, as in the list-of-dates table: a four-digit year, then a
     * zero-padded month and day.
     */
    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    // statistics panel
    private JPanel normalChartPanS;
    /**
     * Both the normal and the histogram panels are built up front, and updateChartPanels picks
     * which pair is shown. The PanS panels follow the time scope and the PanL panels follow the
     * length scope.
     */
    private JPanel normalChartPanL;
    private JPanel histogramChartPanS;
    private JPanel histogramChartPanL;
    private StatusUpdater statusUpd;

    // model
    private StatsModel model;
    private Scope timeScope;
    private Scope lenScope;

    // predictor
    private Predictor predictor;


    {
        // Sets the name, version and priority inherited from AbstractModule before any constructor
        // body runs.
        name = ResourceManager.res("Statistics");
        version = "1.0";
        priority = HIGH_PRIORITY;
    }


    public StatusUpdater getStatusUpd() {
        return statusUpd;
    }

    public Scope getTimeScope() {
        return timeScope;
    }

    public Scope getLenScope() {
        return lenScope;
    }


    @Override
    protected void initComponents() {
        // MENUPANEL ////////////////
        menuPanel = new Menu();
        // Opens a modal calendar dialog. Add leaves it open so several dates can be entered; Exit
        // and the window's close button dispose it. The trailing number is the button's
        // position, 0 to 4 here and below.
        menuPanel.addActionListenerForButton(new ActionListener() {
		    @Override
		    public void actionPerformed(ActionEvent e) {
		        // The dialog is modal, so setVisible at the end of this handler blocks until the
		        // dialog is closed.
		        final JDialog dialog = new JDialog(Application.getInstance().getFrame(), ResourceManager.res("Add_date"), true);
		        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                dialog.getContentPane().setLayout(new BorderLayout());

                final JCalendar calendar = new JCalendar();
            	calendar.setPreferredSize(CAL_SIZE);
            	dialog.getContentPane().add(calendar);

            	JPanel buttonPanel = new JPanel();
        		BoxLayout buttonPanelLay = new BoxLayout(buttonPanel, BoxLayout.X_AXIS);
        		buttonPanel.setLayout(buttonPanelLay);
        		buttonPanel.add(Box.createHorizontalGlue());

            	JButton butExit = new JButton(ResourceManager.res("Exit"));
        		butExit.addActionListener(new ActionListener() {
        		    @Override
                    public void actionPerformed(ActionEvent e) {
        		        // Hides and then disposes the dialog, which ends the modal loop so the
        		        // opening handler returns.
        		        dialog.setVisible(false);
                        dialog.dispose();
                    }
                });
        		buttonPanel.add(butExit);

        		JButton butAdd = new JButton(ResourceManager.res("Add"));
        		butAdd.addActionListener(new ActionListener() {
        		    @Override
                    public void actionPerformed(ActionEvent e) {

                        Calendar simDate = OptionsManager.getInstance().getSimulatedCalendar();
                        // While simulation is on, dates on or after the simulated day are refused.
                        // before() is false for the same day, so that day is refused too.
                        if(OptionsManager.getInstance().isSimulationOn() && !calendar.getCalendar().before(simDate)) {
                            String info = ResourceManager.res("You_must_turn_off_'Period_is_today',\n") +
                                    ResourceManager.res("if_you_want_to_add_date_in_the_same_day_as_today\n") +
                                    ResourceManager.res("or_after_today");
                            JOptionPane.showMessageDialog(null, info, ResourceManager.res("Can't_add_date"),
                                    JOptionPane.ERROR_MESSAGE);
                        } else {
                            // The date is stored in OptionsManager, whose observers include the
                            // model.
                            OptionsManager.getInstance().addDate(calendar.getCalendar());
                        }
                    }
                });
        		buttonPanel.add(butAdd);

        		dialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
                dialog.pack();
            	Utils.setWindowInCenter(dialog);
        		dialog.setResizable(false);
            	dialog.setVisible(true);
            }
		}, 0);

        menuPanel.addActionListenerForButton(new ActionListener() {
		    @Override
		    public void actionPerformed(ActionEvent e) {
		        // Like Add, this button refuses to change the stored dates while simulation is on.
		        if(OptionsManager.getInstance().isSimulationOn()) {
                    String info = ResourceManager.res("You_must_turn_off_'Period_is_today',\n") +
                        ResourceManager.res("if_you_want_to_remove_last_date\n");
                    JOptionPane.showMessageDialog(Application.getInstance().getFrame(), info,
                        ResourceManager.res("Can't_remove_date"), JOptionPane.ERROR_MESSAGE);

		        } else {
                    OptionsManager.getInstance().remLastDate();
		        }
		    }
		}, 1);

        menuPanel.addActionListenerForButton(new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent e) {
			    final JDialog dialog = new JDialog(Application.getInstance().getFrame(), ResourceManager.res("List_of_dates"), true);
			    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			    dialog.setLayout(new BorderLayout());

			    JPanel buttonPanel = new JPanel();
        		BoxLayout buttonPanelLay = new BoxLayout(buttonPanel, BoxLayout.X_AXIS);
        		buttonPanel.setLayout(buttonPanelLay);
        		buttonPanel.add(Box.createHorizontalGlue());

        		JButton butExit = new JButton(ResourceManager.res("Exit"));
        		butExit.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        dialog.setVisible(false);
                        dialog.dispose();
                    }
                });
        		buttonPanel.add(butExit);
        		dialog.add(buttonPanel, BorderLayout.SOUTH);

        		// One row per stored date, plus one row for the simulated day when simulation is
        		// on. For example, 3 dates with simulation give 4 rows.
        		int rowCount = OptionsManager.getInstance().dateLength();
		        if(OptionsManager.getInstance().isSimulationOn()) rowCount++;
			    // Gives a read-only view: isCellEditable returns false for every cell.
			    TableModel tableModel = new DefaultTableModel(rowCount, 3) {
			        @Override
			        public boolean isCellEditable(int row, int column) {
			        	return false;
			        }
			    };

			    Iterator<Calendar> iter = OptionsManager.getInstance().dateIter();
			    // Walks the model from its first entry. The first date has no earlier date, so
			    // column 2 starts at row 1, and each later row, the simulated one included, takes
			    // the next model entry in order.
			    Iterator<ModelEntry> modelIter = StatisticsModule.this.model.iterator(0, StatisticsModule.this.model.sizeOfModel());
			    int i = 0;
			    while(iter.hasNext()) {
			        Calendar cal = iter.next();
			        tableModel.setValueAt(i + 1, i, 0);
			        tableModel.setValueAt(DATE_FORMAT.format(cal.getTime()), i, 1);
			        if(i != 0) {
				        int days = modelIter.next().getDays();
				        tableModel.setValueAt(days, i, 2);
			        }
			        i++;
			    }
			    if(OptionsManager.getInstance().isSimulationOn()) {
			        Calendar cal = OptionsManager.getInstance().getSimulatedCalendar();
			        // After the loop, i equals the number of stored dates, which is the index of
			        // the extra row reserved above.
			        tableModel.setValueAt(i + 1, i, 0);
			        tableModel.setValueAt(DATE_FORMAT.format(cal.getTime()), i, 1);
			        if(i != 0) {
				        int days = modelIter.next().getDays();
				        tableModel.setValueAt(days, i, 2);
			        }
			    }

			    JTable table = new JTable(tableModel);
    			table.getColumnModel().getColumn(0).setHeaderValue(ResourceManager.res("ID"));
    			table.getColumnModel().getColumn(0).setPreferredWidth(10);
    			table.getColumnModel().getColumn(1).setHeaderValue(ResourceManager.res("Day"));
    			table.getColumnModel().getColumn(2).setHeaderValue(ResourceManager.res("Cycle_length"));

                dialog.add(new JScrollPane(table));
			    dialog.pack();
                // Replaces the packed size with a fixed 300 by 400.
                dialog.setSize(300, 400);
			    Utils.setWindowInCenter(dialog);
			    dialog.setVisible(true);
			}
		}, 2);

        menuPanel.addActionListenerForButton(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                // Reads the predictor field when the button is clicked. The field is therefore set
                // by then, even though initComponents creates it last.
                final JDialog dialog = new PredictDialog(Application.getInstance().getFrame(), predictor, model);
                dialog.setLocationRelativeTo(null);
                dialog.setVisible(true);
            }
        }, 3);


        menuPanel.addActionListenerForButton(new ActionListener() {
		    @Override
            public void actionPerformed(ActionEvent e) {
		        LOG.debug("Exit button pressed");
		        Application.getInstance().exit(Application.NORMAL_EXIT);
		    }
		}, 4);


        // MODEL ////////////////////
        model = new StatsModel();
        // The model observes OptionsManager, so changes to the stored dates reach it.
        OptionsManager.getInstance().addObserver(model);
        // Both scopes read the same model, so they are two different windows over one list of
        // entries.
        timeScope = new Scope(Scope.TIME_SCOPE, model);
        lenScope = new Scope(Scope.LEN_SCOPE, model);

        model.addScope(timeScope);
        model.addScope(lenScope);

        // CHART PANELS /////////////
        CPFactoryInterface factory = new NormalCPFactory();
        // For each factory, the small-scale panel observes the time scope and the large-scale
        // panel observes the length scope.
        ObserverChartPanel chartPanel = factory.createSmallScale();
        normalChartPanS = chartPanel.getPanel();
        timeScope.addObserver(chartPanel);

        chartPanel = factory.createLargeScale();
        normalChartPanL = chartPanel.getPanel();
        lenScope.addObserver(chartPanel);

        factory = new HistogramCPFactory();
        chartPanel = factory.createSmallScale();
        histogramChartPanS = chartPanel.getPanel();
        timeScope.addObserver(chartPanel);

        chartPanel = factory.createLargeScale();
        histogramChartPanL = chartPanel.getPanel();
        lenScope.addObserver(chartPanel);

        // STATUS UPD /////////////
        statusUpd = new StatusUpdater();
        // Observes both scopes, so it is notified whenever either window moves.
        timeScope.addObserver(statusUpd);
        lenScope.addObserver(statusUpd);

        // STATISTICS PANEL /////////////
        StatisticsPanel statsPanel = new StatisticsPanel(this);
        // centerPanel must hold this StatisticsPanel before updateChartPanels runs, because that
        // method casts it.
        centerPanel = statsPanel;
        OptionsManager.getInstance().addObserver(statsPanel);

        // Places the first pair of chart panels according to the panel's current histogram
        // setting.
        updateChartPanels();

        // PREDICTOR ////////////////
        predictor = new Predictor(model);
	}

    public void updateChartPanels() {
    	StatisticsPanel statPanel = (StatisticsPanel)centerPanel;
    	// Chooses the histogram pair or the normal pair. The pair not shown stays built and stays
    	// registered with its scope.
    	if(statPanel.isHistograms()) {
            statPanel.putToSmallScalePanel(histogramChartPanS);
            statPanel.putToLargeScalePanel(histogramChartPanL);
    	} else {
            statPanel.putToSmallScalePanel(normalChartPanS);
            statPanel.putToLargeScalePanel(normalChartPanL);
    	}
    }
}
