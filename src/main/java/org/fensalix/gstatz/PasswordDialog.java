/*
 * Builds a small login form and checks the typed password through AuthorizationManager. OK and
 * Enter share one handler; a match hides and disposes the dialog, then calls
 * Application.finishInitStep. The window-closed handler exits unless AuthorizationManager already
 * reports authorization done, so authorize must succeed before dispose runs. The change-password
 * button hands over to ChangePasswordDialog with this dialog as its owner.
 */
package org.fensalix.gstatz;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.layout.GroupLayout;

/**
 * Login dialog. Closing the window or pressing Cancel exits the application with status 0. A
 * correct password continues start-up.
 */
public class PasswordDialog extends JDialog {
    private static final Log LOG = LogFactory.getLog(PasswordDialog.class);

    /**
     * The parent frame becomes the dialog's owner; every component and listener is created here
     * before the dialog can be shown.
     */
    public PasswordDialog(Frame parent) {
        super(parent);
        initComponents();
    }

    private void initComponents() {
        // The five widgets are created first because the listeners and layout below refer to these
        // fields.
        jLabel1 = new JLabel();
        jPasswordField1 = new JPasswordField();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();

        // DISPOSE_ON_CLOSE makes the close button fire windowClosed, whose handler exits.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle(ResourceManager.res("Password"));
        setResizable(false);
        // Only windowClosed is handled; with DISPOSE_ON_CLOSE it fires after the close button and
        // after dispose in the OK handler alike.
        addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent evt) {
                formWindowClosed(evt);
            }
        });
        
        jLabel1.setText(ResourceManager.res("Enter_password:"));

        jPasswordField1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jPasswordField1ActionPerformed(evt);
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

        jButton3.setText(ResourceManager.res("Change_pass."));
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        // The layout is set on the content pane, so components added to the groups below become
        // its children.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The field prefers 273 pixels and stretches. The buttons sit right-aligned as OK, Cancel,
        // change password.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                    .addContainerGap()
                    .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPasswordField1, GroupLayout.DEFAULT_SIZE, 273, Short.MAX_VALUE)
                    .add(jLabel1)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, 
                    layout.createSequentialGroup()
                    .add(jButton1)
                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                    .add(jButton2)
                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                    .add(jButton3))).addContainerGap()));
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                    .addContainerGap()
                    .add(jLabel1)
                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                    .add(jPasswordField1, GroupLayout.PREFERRED_SIZE, 
                    GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 41, Short.MAX_VALUE)
                    .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jButton3)
                    .add(jButton2)
                    .add(jButton1)).addContainerGap()));
        // Centers a 297x150 window. On a 1920x1080 screen it sits at (811, 465), as integer
        // division drops the half pixel.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-297)/2, (screenSize.height-150)/2, 297, 150);
    }

    /**
     * Disposing the dialog after a correct password also closes it; start-up goes on then.
     */
    private void formWindowClosed(WindowEvent evt) {
        // The flag is read when the close event arrives, which is why the OK handler authorizes
        // before disposing.
        if(!AuthorizationManager.getInstance().isAuthDone())
            Application.getInstance().exit(Application.NORMAL_EXIT);
    }

    /**
     * Enter in the field acts like OK.
     */
    private void jPasswordField1ActionPerformed(ActionEvent evt) {
        // A null event is passed; the OK handler never reads its argument.
        jButton1ActionPerformed(null);
    }

    private void jButton3ActionPerformed(ActionEvent evt) {
        // This dialog is passed as the owner of the change-password dialog.
        ChangePasswordDialog changePass = new ChangePasswordDialog(this);
        changePass.setVisible(true);
        // Input here is disabled once the change dialog is shown.
        setEnabled(false);
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        Application.getInstance().exit(Application.NORMAL_EXIT);
    }

    /**
     * Empty input is ignored. A wrong password clears the field for another try.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        // The char array from getPassword is joined into a String one char at a time; an empty
        // field gives an empty array and so "".
        String password = "";
        for(char elem : jPasswordField1.getPassword())
            password += elem;
        if(password.equals(""))
            return;
        // The plain typed text is passed; AuthorizationManager decides whether it matches and
        // keeps the result for isAuthDone.
        if(AuthorizationManager.getInstance().authorize(password)) {
            setVisible(false);
            // dispose fires windowClosed, which finds authorization done and does not exit, so
            // finishInitStep below still runs.
            dispose();
            Application.getInstance().finishInitStep();
        } else {
            jPasswordField1.setText("");
        }
    }

    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JLabel jLabel1;
    private JPasswordField jPasswordField1;
}
