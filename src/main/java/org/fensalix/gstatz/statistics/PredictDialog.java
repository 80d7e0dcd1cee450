/*
 * Shows a modal dialog that lists predicted cycle lengths with the date each one falls on and its
 * accuracy, and tells whether today lies inside a window built from recent model values. The
 * constructor builds the widgets first, then stores the predictor and model, and only then fills
 * the fields, because filling reads both fields and writes into the widgets. Predictions are
 * wrapped to gain a date counted from the last date, or from the simulated date in simulation, and
 * stale ones are dropped. A read-only table model serves the rest, and the window step sets the
 * two text fields and may relabel the days-left label.
 */
package org.fensalix.gstatz.statistics;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Formatter;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.fensalix.gstatz.OptionsManager;
import org.fensalix.gstatz.ResourceManager;
import org.fensalix.gstatz.Utils;
import org.fensalix.gstatz.predict.PredictInfo;
import org.fensalix.gstatz.predict.Predictor;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Dialog with predictions.
 *
 */
public class PredictDialog extends JDialog {

	private static final Log LOG = LogFactory.getLog(PredictDialog.class);
	/**
	 * The window scan starts this many entries plus one before the end of the model, clamped at
	 * zero.
	 */
	private static final int PERIOD_FOR_PROFILIC = 10;
	private Predictor predictor;
	private StatsModel model;
    private JTextField daysLeft;
    private JLabel daysLeftLabel;
    private JButton jButton1;
    private JLabel jLabel1;
    private JScrollPane jScrollPane1;
    private JTextField pointOfCycle;
    private JLabel pointOfCycleLabel;
    private JTable tableOfPredicts;

	public PredictDialog(Frame parent, Predictor predictor, StatsModel model) {
		super(parent, true);// modal dialog
		// Must come before fillFields, which writes into tableOfPredicts, pointOfCycle, daysLeft
		// and daysLeftLabel created here.
		initComponents();

		this.predictor = predictor;
		this.model = model;

		fillFields();
	}

	private void fillFields() {
		PredictInfo[] predicts = predictor.predict();
		List<PredictInfoWithDate> predictList = new ArrayList<PredictInfoWithDate>(predicts.length);
		// filter display of expired days
		for (int i = 0; i < predicts.length; i++) {
			PredictInfoWithDate piwd = new PredictInfoWithDate(predicts[i]);
			// A prediction stays listed while its date plus two days is still after now. For
			// example, a date of yesterday gives tomorrow, so it is kept.
			if (StatsModel.calculateNDaysAfter(piwd.getDate(), 2).after(Calendar.getInstance()))
				predictList.add(piwd);
			else
				LOG.debug("filtered: " + piwd);
		}
		// The model answers every query from predictList directly, so the storage
		// DefaultTableModel keeps itself is never filled or read.
		tableOfPredicts.setModel(new DefaultTableModel() {

			// Column classes must match what getValueAt returns for the same column, since JTable
			// picks renderers by these classes.
			@Override
			public Class<?> getColumnClass(int i) {
				switch (i) {
				case 0:
					return Integer.class;
				case 1:
					return String.class;
				case 2:
					return Integer.class;
				case 3:
					return String.class;
				default:
					assert false;
				}
				return null;
			}

			@Override
			public int getColumnCount() {
				return 4;
			}

			@Override
			public String getColumnName(int i) {
				switch (i) {
				case 0:
					return ResourceManager.res("ID");
				case 1:
					return ResourceManager.res("Day");
				case 2:
					return ResourceManager.res("Cycle_length");
				case 3:
					return ResourceManager.res("Accuracy");
				default:
					assert false;
				}
				return null;
			}

			@Override
			public int getRowCount() {
				return predictList.size();
			}

			@Override
			public Object getValueAt(int row, int column) {
				PredictInfoWithDate piwd = predictList.get(row);
				switch (column) {
				case 0:
					// IDs are one-based row positions in the filtered list, not indexes into the
					// predictor's array.
					return row + 1;
				case 1:
					return StatisticsModule.DATE_FORMAT.format(piwd.getDate().getTime());
				case 2:
					return piwd.getValue();
				case 3:
					Formatter format = new Formatter();
					// Two decimals and a literal percent sign, so an accuracy of 87.5 is shown as
					// "87.50 %".
					return format.format("%.2f %%", Double.valueOf(piwd.getAccuracyPercent())).toString();
				default:
					assert false;
				}
				return null;
			}

			@Override
			public boolean isCellEditable(int i, int column) {
				return false;
			}
		});
		// Only a preferred width, so the table layout may still resize the ID column.
		tableOfPredicts.getColumnModel().getColumn(0).setPreferredWidth(10);
		fillDatasesAboutProfilic();
	}

	/**
	 * Derives a fertile window from the shortest and longest of the recent values. With 28 for
	 * both, it spans days 9 to 18 after the reference date. With min 26 and max 31 it spans days
	 * 7 to 21.
	 */
	private void fillDatasesAboutProfilic() {
		int min = Integer.MAX_VALUE;
		int max = Integer.MIN_VALUE;
		// With an empty model both text fields keep the "-" set in initComponents.
		if (model.sizeOfModel() < 1)
			return;

		// With 5 entries n would be -6, so it is clamped and the scan covers the whole model.
		int n = model.sizeOfModel() - PERIOD_FOR_PROFILIC - 1;
		if (n < 0)
			n = 0;

		Iterator<Integer> iter = model.getIterator(n, model.sizeOfModel());
		while (iter.hasNext()) {
			int i = iter.next();
			min = Math.min(min, i);
			max = Math.max(max, i);
		}

		// The bounds move by the distance from 28, the start following the shortest value and the
		// end following the longest.
		int start = 9 + (min - 28);
		int end = 18 + (max - 28);
		LOG.debug("proific= <" + start + ", " + end + ">");

		Calendar from = OptionsManager.getInstance().getLastDate();
		// in simulation count from the simulated date
		if (OptionsManager.getInstance().isSimulationOn()) {
			from = OptionsManager.getInstance().getSimulatedCalendar();
			System.out.println("" + from);
		}
		Calendar startCal = StatsModel.calculateNDaysAfter(from, start);
		// Using end + 1 keeps the whole last window day inside the range. Now is outside only when
		// it lies before startCal or after endCal.
		Calendar endCal = StatsModel.calculateNDaysAfter(from, end + 1);
		if (Calendar.getInstance().before(startCal) || Calendar.getInstance().after(endCal)) {
			// not profilic days
			pointOfCycle.setText(ResourceManager.res("not_profilic"));
			if (Calendar.getInstance().before(startCal)) {
				// Before the window, the field shows the days still to go until it opens, and the
				// default label text stays.
				daysLeft.setText("" + (Utils.daysBetween(Calendar.getInstance(), startCal)));
			} else {
				// After the window, one is added so that the first day after endCal counts as day
				// 1 of the not-prolific stretch.
				daysLeft.setText("" + (Utils.daysBetween(endCal, Calendar.getInstance())+1));
				daysLeftLabel.setText(ResourceManager.res("Which_not_profilic_day:"));
			}

		} else {
			// profilic days
			pointOfCycle.setText(ResourceManager.res("profilic"));
			// Inside the window, the field shows the days from now until endCal, which is one day
			// past the last window day.
			daysLeft.setText("" + (Utils.daysBetween(Calendar.getInstance(), endCal)));
			daysLeftLabel.setText(ResourceManager.res("Profilic_days_left:"));
		}
	}

    private void initComponents() {
        jButton1 = new JButton();
        jLabel1 = new JLabel();
        pointOfCycleLabel = new JLabel();
        daysLeftLabel = new JLabel();
        daysLeft = new JTextField();
        pointOfCycle = new JTextField();
        jScrollPane1 = new JScrollPane();
        tableOfPredicts = new JTable();

        // Closing from the window frame disposes of the dialog, the same as the exit button does.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setTitle(ResourceManager.res("Prediction"));
        jButton1.setText(ResourceManager.res("Exit"));
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jLabel1.setText(ResourceManager.res("Next_period_date:"));

        pointOfCycleLabel.setText(ResourceManager.res("You_are_in_point_of_cycle:"));

        // This default text fits only the before-window case; the other two branches replace it.
        daysLeftLabel.setText(ResourceManager.res("Not_prolific_days_left:"));

        daysLeft.setEditable(false);
        daysLeft.setHorizontalAlignment(SwingConstants.RIGHT);
        daysLeft.setText("-");

        pointOfCycle.setEditable(false);
        pointOfCycle.setHorizontalAlignment(SwingConstants.RIGHT);
        pointOfCycle.setText("-");

        jScrollPane1.setViewportView(tableOfPredicts);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, jScrollPane1, GroupLayout.DEFAULT_SIZE, 359, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, jLabel1)
                    .add(jButton1)
                    .add(GroupLayout.LEADING, layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(pointOfCycleLabel)
                            .add(daysLeftLabel))
                        .addPreferredGap(LayoutStyle.RELATED, 28, Short.MAX_VALUE)
                        .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(daysLeft)
                            .add(pointOfCycle, GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE))))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel1)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(pointOfCycleLabel)
                    .add(pointOfCycle, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(daysLeftLabel)
                    .add(daysLeft, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED, 72, Short.MAX_VALUE)
                .add(jButton1)
                .addContainerGap())
        );
        pack();
    }

    /**
     * Hides the dialog and then releases its resources; a modal dialog returns control to its
     * caller once it is hidden.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
		setVisible(false);
		dispose();
	}
}
