/*
 * Modal dialog, opened over another dialog, that replaces the stored password. OK, or Enter in any
 * of the three fields, checks the old password through AuthorizationManager and requires the new
 * and retyped values to match and be at least four characters. It then saves the new hash,
 * disposes the parent dialog and calls Application.finishInitStep. Cancel closes only this dialog,
 * and closing it by any route enables the parent again.
 */
package org.fensalix.gstatz;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.layout.GroupLayout;

public class ChangePasswordDialog extends JDialog {

  private static final Log LOG = LogFactory.getLog(ChangePasswordDialog.class);
  
  /**
   * Placed 200 pixels right of and 50 below the parent's top-left corner; the parent must not be
   * null, because its location is read here.
   */
  public ChangePasswordDialog(Dialog parent) {
    super(parent, true);
    initComponents();
    setLocation( parent.getLocation().x+200, parent.getLocation().y+50 );
  }
	   
  @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {
    jLabel1 = new JLabel();
    jPasswordField1 = new JPasswordField();
    jLabel2 = new JLabel();
    jPasswordField2 = new JPasswordField();
    jLabel3 = new JLabel();
    jPasswordField3 = new JPasswordField();
    jButton1 = new JButton();
    jButton2 = new JButton();

    // DISPOSE_ON_CLOSE makes windowClosed fire, and that handler enables the parent again.
    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    setTitle(ResourceManager.res("Change_password"));
    setLocationByPlatform(true);
    setResizable(false);
    addWindowListener(new WindowAdapter() {
      public void windowClosed(WindowEvent evt) {
        formWindowClosed(evt);
      }
    });

    jLabel1.setText(ResourceManager.res("Old_password:"));

    jPasswordField1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jPasswordField1ActionPerformed(evt);
      }
    });

    jLabel2.setText(ResourceManager.res("New_password:"));

    jPasswordField2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jPasswordField2ActionPerformed(evt);
      }
    });

    jLabel3.setText(ResourceManager.res("Retype:"));

    jPasswordField3.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jPasswordField3ActionPerformed(evt);
      }
    });

    jButton1.setText(ResourceManager.res("OK"));
    jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton1ActionPerformed(evt);
      }
    });

    jButton2.setText(ResourceManager.res("Cancel"));
    jButton2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton2ActionPerformed(evt);
      }
    });

    GroupLayout layout = new GroupLayout(getContentPane());
    getContentPane().setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(layout.createSequentialGroup()
        .addContainerGap()
        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
            .add(jButton1)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jButton2))
          .add(jPasswordField1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
          .add(jLabel1)
          .add(jLabel2)
          .add(jLabel3)
          .add(jPasswordField2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
          .add(jPasswordField3, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE))
        .addContainerGap())
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(layout.createSequentialGroup()
        .addContainerGap()
        .add(jLabel1)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(jPasswordField1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(jLabel2)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(jPasswordField2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(jLabel3)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(jPasswordField3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 19, Short.MAX_VALUE)
        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
          .add(jButton2)
          .add(jButton1))
        .addContainerGap())
    );
    pack();
  }// </editor-fold>//GEN-END:initComponents

  /**
   * Casts the parent to JDialog, so this dialog must be created over a JDialog and not some other
   * Dialog.
   */
  private void formWindowClosed(WindowEvent evt) {//GEN-FIRST:event_formWindowClosed
    ((JDialog) this.getParent()).setEnabled(true);
  }//GEN-LAST:event_formWindowClosed

  /**
   * Enter in any field acts like OK; the OK handler never reads its event, so null is passed.
   */
  private void jPasswordField2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jPasswordField2ActionPerformed
    jButton1ActionPerformed(null);
  }//GEN-LAST:event_jPasswordField2ActionPerformed

  private void jPasswordField1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jPasswordField1ActionPerformed
    jButton1ActionPerformed(null);
  }//GEN-LAST:event_jPasswordField1ActionPerformed

  private void jPasswordField3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jPasswordField3ActionPerformed
    jButton1ActionPerformed(null);
  }//GEN-LAST:event_jPasswordField3ActionPerformed

  /**
   * Order matters: the old password is checked first, and a successful check sets authDone, which
   * setNewPass requires.
   */
  private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
    String password = "";
    // Rebuilds the old password as a String from the field's char array.
    for( char elem : jPasswordField1.getPassword() ) {
	  password += elem;
	}
    // An empty old password is ignored and does not count as a failed try.
    if (password.equals("")) return;
    // A wrong old password uses one of AuthorizationManager's shared tries and may end the
    // program; only the old field is cleared.
    if (!AuthorizationManager.getInstance().authorize(password)) {
      jPasswordField1.setText( "" );
      return;
    }
    // Compares the raw char arrays, so two empty new fields count as matching and are then
    // rejected by the length check.
    if (!Arrays.equals( jPasswordField2.getPassword(), jPasswordField3.getPassword() )) {
      LOG.error( "Retyped password not equal typed" );
      JOptionPane.showMessageDialog( null, ResourceManager.res("RETYPED_NOT_EQALSE"), ResourceManager.res("Error"), JOptionPane.ERROR_MESSAGE );
      jPasswordField2.setText( "" );
      jPasswordField3.setText( "" );
      return;
    }
    password = "";
    for( char elem : jPasswordField2.getPassword() ) {
	  password += elem;
	}
    // A too-short password leaves the old field filled, so the next OK checks the old password
    // again.
    if (!validateNewPassword(password)) return;
    AuthorizationManager.getInstance().setNewPass( password );
    ((JDialog) this.getParent()).dispose();
    Application.getInstance().finishInitStep();
  }//GEN-LAST:event_jButton1ActionPerformed

  /**
   * Checks length only: "abc" (3 characters) fails and "abcd" (4) passes. On failure both new
   * fields are cleared.
   */
  private boolean validateNewPassword( String newPassword ) {
	if (newPassword.length()<4) {
	  LOG.error( "Not validate password" );
      JOptionPane.showMessageDialog( null, ResourceManager.res("PASS_TOO_SHORT"), ResourceManager.res("Error"), JOptionPane.ERROR_MESSAGE );
      jPasswordField2.setText( "" );
      jPasswordField3.setText( "" );
      return false;
	}
	return true;
  }
  
  /**
   * Disposes only this dialog; windowClosed then enables the parent again.
   */
  private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
    this.dispose();
  }//GEN-LAST:event_jButton2ActionPerformed
  
  // Variables declaration - do not modify//GEN-BEGIN:variables
  private JButton jButton1;
  private JButton jButton2;
  private JLabel jLabel1;
  private JLabel jLabel2;
  private JLabel jLabel3;
  private JPasswordField jPasswordField1;
  private JPasswordField jPasswordField2;
  private JPasswordField jPasswordField3;
  // End of variables declaration//GEN-END:variables
  
}
