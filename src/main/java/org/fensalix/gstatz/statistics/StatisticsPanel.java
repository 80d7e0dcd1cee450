/*
 * Hosts the statistics view for a StatisticsModule. It has a top row with chart-mode radio buttons
 * and a today-period check box, a small-scale chart area with year buttons and a status field, a
 * large-scale chart area with zoom buttons, and a right-hand column holding two
 * StatisticsSummaryPanel instances. The constructor wires the summaries and the status field into
 * the owner's status updater, and the owner fills the chart areas through putToSmallScalePanel and
 * putToLargeScalePanel. Button handlers forward to the owner's time scope or length scope, while
 * the radio handlers flip the histograms flag and ask the owner to rebuild its charts. As an
 * Observer it resets the check box when a LOAD_ALL notification arrives.
 */
package org.fensalix.gstatz.statistics;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.fensalix.gstatz.NotifyInfo;
import org.fensalix.gstatz.OptionsManager;
import org.fensalix.gstatz.ResourceManager;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

class StatisticsPanel extends JPanel implements Observer {

    /**
     * Module whose scopes the buttons drive and whose status updater and updateChartPanels are
     * called from here.
     */
    private StatisticsModule owner;
    /**
     * Summary bound to the owner's time scope, shown in the upper-right slot and registered with
     * the status updater together with the small-scale status field.
     */
    private StatisticsSummaryPanel summaryForSS;
    /**
     * Summary bound to the owner's length scope, shown in the lower-right slot beside the zoomable
     * chart.
     */
    private StatisticsSummaryPanel summaryForLS;
    /**
     * Chart mode, where false means simple charts; in this class only the two radio handlers write
     * it.
     */
    private boolean histograms = false;

    /**
     * The radio handlers set the flag before calling owner.updateChartPanels, so a read during
     * that call already sees the new mode.
     */
    public boolean isHistograms() {
        return histograms;
    }


    /** Creates new form StatisticsPanel */
    public StatisticsPanel(StatisticsModule owner) {
        this.owner = owner;
        // Both summaries are built before the widgets so they exist when they are placed and
        // registered at the end of the constructor.
        summaryForSS = new StatisticsSummaryPanel(owner.getTimeScope());
        summaryForLS = new StatisticsSummaryPanel(owner.getLenScope());
        initComponents();
        // histograms is still false here, so a new panel always starts with the simple-chart
        // button selected.
        if(histograms)
            histogramsRatio.setSelected(true);
        else
            normalRatio.setSelected(true);
        // initComponents gave the summary holders an empty GroupLayout; switching to BorderLayout
        // lets a plain add put the summary in CENTER, filling the slot. This must come after
        // initComponents, which would otherwise set the GroupLayout again.
        summaryTop.setLayout(new BorderLayout());
        summaryTop.add(summaryForSS);
        summaryButtom.setLayout(new BorderLayout());
        summaryButtom.add(summaryForLS);

        // Same switch for the chart holders, so whatever putToSmallScalePanel or
        // putToLargeScalePanel adds fills its area.
        smallScaleCPH.setLayout(new BorderLayout());
        largeScaleCPH.setLayout(new BorderLayout());

        // From here the status updater gets the read-only field and the time-scope summary, and it
        // sets their contents. The length summary is registered alone because the large-scale area
        // has no status field.
        owner.getStatusUpd().setTimeStatuses(smallScaleStat, summaryForSS);
        owner.getStatusUpd().setLenStatuses(summaryForLS);

    }

    /**
     * Replaces the chart in the small-scale holder. validate lays out the new child once the panel
     * is showing, and repaint clears the old pixels; without them the old chart can stay on screen
     * until something else triggers layout.
     */
    public void putToSmallScalePanel(Component component) {
        smallScaleCPH.removeAll();
        smallScaleCPH.add(component);
        smallScaleCPH.validate();
        smallScaleCPH.repaint();
    }
    /**
     * Same replace, validate and repaint sequence for the large-scale holder.
     */
    public void putToLargeScalePanel(Component component) {
                largeScaleCPH.removeAll();
                largeScaleCPH.add(component);
                largeScaleCPH.validate();
                largeScaleCPH.repaint();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {

        // All widgets are created before any layout code, because the group layouts below refer to
        // several of them at once.
        normalRatio = new JRadioButton();
        histogramsRatio = new JRadioButton();
        smallScale = new JPanel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        smallScaleStat = new JTextField();
        smallScaleCPH = new JPanel();
        largeScale = new JPanel();
        jButton3 = new JButton();
        jButton4 = new JButton();
        jButton5 = new JButton();
        largeScaleCPH = new JPanel();
        summaryTop = new JPanel();
        summaryButtom = new JPanel();
        jCheckBox1 = new JCheckBox();

        setMinimumSize(new Dimension(500, 400));
        // The two radio buttons share no ButtonGroup; their handlers keep them exclusive by hand.
        normalRatio.setText(ResourceManager.res("Simple_charts")); // NOI18N
        normalRatio.setMargin(new Insets(0, 0, 0, 0));
        normalRatio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                normalRatioActionPerformed(evt);
            }
        });

        histogramsRatio.setText(ResourceManager.res("Histograms")); // NOI18N
        histogramsRatio.setMargin(new Insets(0, 0, 0, 0));
        histogramsRatio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                histogramsRatioActionPerformed(evt);
            }
        });

        smallScale.setBorder(BorderFactory.createEtchedBorder());

        // The buttons below the small-scale chart step the owner's time scope; their labels come
        // from the resource keys L and R.
        jButton1.setText(ResourceManager.res("L")); // NOI18N
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setText(ResourceManager.res("R")); // NOI18N
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        // Read-only; its text is supplied by the status updater registered in the constructor.
        smallScaleStat.setEditable(false);

        // Preferred size 407 by 140 for the chart holder; the constructor replaces this layout
        // with a BorderLayout, so these sizes only matter until then.
        GroupLayout smallScaleCPHLayout = new GroupLayout(smallScaleCPH);
        smallScaleCPH.setLayout(smallScaleCPHLayout);
        smallScaleCPHLayout.setHorizontalGroup(
            smallScaleCPHLayout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 407, Short.MAX_VALUE)
        );
        smallScaleCPHLayout.setVerticalGroup(
            smallScaleCPHLayout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 140, Short.MAX_VALUE)
        );

        GroupLayout smallScaleLayout = new GroupLayout(smallScale);
        smallScale.setLayout(smallScaleLayout);
        // Flexible gaps of at least 137 and 136 pixels centre the L button, the 39-pixel status
        // field and the R button under the chart, which spans the full width.
        smallScaleLayout.setHorizontalGroup(
            smallScaleLayout.createParallelGroup(GroupLayout.LEADING)
            .add(smallScaleLayout.createSequentialGroup()
                .addContainerGap(137, Short.MAX_VALUE)
                .add(jButton1)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(smallScaleStat, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jButton2)
                .addContainerGap(136, Short.MAX_VALUE))
            .add(smallScaleCPH, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The chart takes all spare height and the button row sits under it, aligned on the text
        // baseline.
        smallScaleLayout.setVerticalGroup(
            smallScaleLayout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, smallScaleLayout.createSequentialGroup()
                .add(smallScaleCPH, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(smallScaleLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jButton1)
                    .add(smallScaleStat, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jButton2)))
        );

        largeScale.setBorder(BorderFactory.createEtchedBorder());

        // Zoom buttons under the large-scale chart drive the owner's length scope.
        jButton3.setText(ResourceManager.res("Zoom_in")); // NOI18N
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jButton4.setText(ResourceManager.res("Zoom_out")); // NOI18N
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jButton5.setText(ResourceManager.res("Zoom_all")); // NOI18N
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        GroupLayout largeScaleCPHLayout = new GroupLayout(largeScaleCPH);
        largeScaleCPH.setLayout(largeScaleCPHLayout);
        largeScaleCPHLayout.setHorizontalGroup(
            largeScaleCPHLayout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 407, Short.MAX_VALUE)
        );
        largeScaleCPHLayout.setVerticalGroup(
            largeScaleCPHLayout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 139, Short.MAX_VALUE)
        );

        GroupLayout largeScaleLayout = new GroupLayout(largeScale);
        largeScale.setLayout(largeScaleLayout);
        // Flexible gaps of 62 and 63 pixels centre the three zoom buttons under the full-width
        // chart.
        largeScaleLayout.setHorizontalGroup(
            largeScaleLayout.createParallelGroup(GroupLayout.LEADING)
            .add(largeScaleLayout.createSequentialGroup()
                .addContainerGap(62, Short.MAX_VALUE)
                .add(jButton3)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jButton4)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jButton5)
                .addContainerGap(63, Short.MAX_VALUE))
            .add(largeScaleCPH, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        largeScaleLayout.setVerticalGroup(
            largeScaleLayout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, largeScaleLayout.createSequentialGroup()
                .add(largeScaleCPH, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(largeScaleLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jButton5)
                    .add(jButton4)
                    .add(jButton3)))
        );

        // Placeholder layouts for the summary slots with preferred size 59 wide; the constructor
        // replaces both with BorderLayout.
        GroupLayout summaryTopLayout = new GroupLayout(summaryTop);
        summaryTop.setLayout(summaryTopLayout);
        summaryTopLayout.setHorizontalGroup(
            summaryTopLayout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 59, Short.MAX_VALUE)
        );
        summaryTopLayout.setVerticalGroup(
            summaryTopLayout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 175, Short.MAX_VALUE)
        );

        GroupLayout summaryButtomLayout = new GroupLayout(summaryButtom);
        summaryButtom.setLayout(summaryButtomLayout);
        summaryButtomLayout.setHorizontalGroup(
            summaryButtomLayout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 59, Short.MAX_VALUE)
        );
        summaryButtomLayout.setVerticalGroup(
            summaryButtomLayout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 174, Short.MAX_VALUE)
        );

        // The text sits left of the box, and the zero border and margin let it fit the 15-pixel
        // height it is given in the top row.
        jCheckBox1.setText(ResourceManager.res("Period_is_today")); // NOI18N
        jCheckBox1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jCheckBox1.setHorizontalTextPosition(SwingConstants.LEFT);
        jCheckBox1.setMargin(new Insets(0, 0, 0, 0));
        jCheckBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontally, the top row pushes the check box right with a gap of at least 101 pixels.
        // The charts share the left column, and the summaries form a right column in a
        // non-resizable group, so extra width goes to the charts.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(normalRatio)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(histogramsRatio)
                        .addPreferredGap(LayoutStyle.RELATED, 101, Short.MAX_VALUE)
                        .add(jCheckBox1))
                    .add(GroupLayout.LEADING, largeScale, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(smallScale, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.TRAILING, false)
                    .add(summaryButtom, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(summaryTop, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        // Vertically, a fixed 4-pixel gap follows the top row; then the small-scale area shares a
        // row with summaryTop, and the large-scale area shares one with summaryButtom.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jCheckBox1, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                    .add(normalRatio)
                    .add(histogramsRatio))
                .add(4, 4, 4)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(smallScale, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(summaryTop, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(summaryButtom, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(largeScale, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Turning the today period on is refused when a last date exists and the simulated date is not
     * after it. In that case the box is unticked and an error dialog is shown. Otherwise, and
     * always when it is unticked, the current tick state is stored in the options. A null last
     * date always passes the check.
     */
    private void jCheckBox1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox1ActionPerformed
        // Both dates are read again on every click, so a changed simulated date counts on the next
        // attempt.
        Calendar lastDate = OptionsManager.getInstance().getLastDate();
        Calendar simDate = OptionsManager.getInstance().getSimulatedCalendar();
        // after is strict, so a simulated date equal to the last date is refused as well.
        if (jCheckBox1.isSelected() && lastDate != null && !simDate.after(lastDate)) {
            // Unticking through setSelected fires no ActionEvent, so this handler is not entered
            // again and the stored option keeps its previous value.
            jCheckBox1.setSelected(false);
            JOptionPane.showMessageDialog(this,
                    ResourceManager.res("CANT_TURN_ON_SIMULATE"),
                    ResourceManager.res("Simulation_disable"),
                    JOptionPane.ERROR_MESSAGE);
        }

        else OptionsManager.getInstance().setTodayPeriod(jCheckBox1.isSelected());

    }//GEN-LAST:event_jCheckBox1ActionPerformed

    /**
     * Zoom all asks the length scope for its maximum length.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        owner.getLenScope().maximizeLength();
    }//GEN-LAST:event_jButton5ActionPerformed

    /**
     * Zoom out maps to increaseLength, and zoom in, below, maps to decreaseLength.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        owner.getLenScope().increaseLength();
    }//GEN-LAST:event_jButton4ActionPerformed

    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        owner.getLenScope().decreaseLength();
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Both year buttons forward straight to the time scope with no range check here.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        owner.getTimeScope().shiftRightYear();
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        owner.getTimeScope().shiftLeftYear();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Without a ButtonGroup, a click on an already selected radio button clears it, so both states
     * are forced here.
     */
    private void histogramsRatioActionPerformed(ActionEvent evt) {//GEN-FIRST:event_histogramsRatioActionPerformed
        histogramsRatio.setSelected(true);
        normalRatio.setSelected(false);
        // The early return skips rebuilding the charts when the mode is unchanged.
        if(histograms) return;
        histograms = true;
        owner.updateChartPanels();
    }//GEN-LAST:event_histogramsRatioActionPerformed

    /**
     * Mirrors the histogram handler for the simple-chart mode.
     */
    private void normalRatioActionPerformed(ActionEvent evt) {//GEN-FIRST:event_normalRatioActionPerformed
        histogramsRatio.setSelected(false);
        normalRatio.setSelected(true);
        if(!histograms) return;
        histograms = false;
        owner.updateChartPanels();
    }//GEN-LAST:event_normalRatioActionPerformed


    /**
     * The cast expects every notification to carry a NotifyInfo; any other argument raises
     * ClassCastException. Only LOAD_ALL touches the check box, and setSelected raises no
     * ActionEvent, so the loaded value is not written back to the options.
     */
    public void update(Observable observable, Object arg) {
        NotifyInfo info = (NotifyInfo)arg;
        if(info.getType() == NotifyInfo.Type.LOAD_ALL)
            jCheckBox1.setSelected(info.isTodayPeriodEnable());
    }


        // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JCheckBox jCheckBox1;
    private JPanel largeScale;
    /**
     * Holder for the large-scale chart, filled by putToLargeScalePanel.
     */
    private JPanel largeScaleCPH;
    private JRadioButton normalRatio;
    private JRadioButton histogramsRatio;
    private JPanel smallScale;
    /**
     * Holder for the small-scale chart, filled by putToSmallScalePanel.
     */
    private JPanel smallScaleCPH;
    private JTextField smallScaleStat;
    private JPanel summaryButtom;
    private JPanel summaryTop;
    // End of variables declaration//GEN-END:variables


    }
