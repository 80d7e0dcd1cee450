/*
 * Shows the minimum, maximum and average of one Scope in three read-only fields, each stacked
 * under its label. The values are pulled on demand, so nothing changes until updateStatus is
 * called. That call asks a ScopeUtils bound to the scope and treats an average of -1 as no data.
 */
package org.fensalix.gstatz.statistics;

import java.util.Formatter;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.fensalix.gstatz.ResourceManager;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

class StatisticsSummaryPanel extends JPanel {

    private Scope scope;
    /** Creates new form StatisticsSummaryPanel */
    public StatisticsSummaryPanel(Scope scope) {
        this.scope = scope;
        // Inner-class instance created on this scope, so every query reads that scope.
        utils = scope.new ScopeUtils();
        initComponents();
    }

    public void updateStatus() {
        float aver = utils.averange();
        // -1 is compared exactly as a sentinel; when it matches, all three fields show a dash and
        // min and max are never queried.
        if(aver == -1) {
            average.setText("-");
            minValue.setText("-");
            maxValue.setText("-");
            return;
        }
        // The Formatter uses the default locale, so an average of 12.5 prints as 12.500, with that
        // locale's decimal separator.
        Formatter format = new Formatter();
        format.format("%.3f", aver);
        average.setText(format.toString());
        // Min and max use plain string conversion, without the three-decimal rounding applied to
        // the average.
        minValue.setText("" + utils.minValue());
        maxValue.setText("" + utils.maxValue());
    }

    /**
     * Package-private; assigned in the constructor before initComponents builds the fields.
     */
    Scope.ScopeUtils utils;

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {

        minValue = new JTextField();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        maxValue = new JTextField();
        jLabel3 = new JLabel();
        average = new JTextField();

        minValue.setEditable(false);

        jLabel1.setText( ResourceManager.res("Min._value:")); // NOI18N

        jLabel2.setText(ResourceManager.res("Max._value:")); // NOI18N

        maxValue.setEditable(false);

        jLabel3.setText(ResourceManager.res("Average:")); // NOI18N

        average.setEditable(false);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Labels and fields share one column; the fields prefer 68 pixels but stretch with the
        // panel.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(jLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(jLabel3)
            .add(jLabel1)
            .add(maxValue, GroupLayout.DEFAULT_SIZE, 68, Short.MAX_VALUE)
            .add(minValue, GroupLayout.DEFAULT_SIZE, 68, Short.MAX_VALUE)
            .add(average, GroupLayout.DEFAULT_SIZE, 68, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(jLabel1)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(minValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jLabel2)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(maxValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jLabel3)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(average, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents


        // Variables declaration - do not modify//GEN-BEGIN:variables
    private JTextField average;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JTextField maxValue;
    private JTextField minValue;
    // End of variables declaration//GEN-END:variables

    }
