/*
 * Tests the change-password dialog against the login dialog. Three refused attempts leave the
 * stored hash and the login dialog as they were. A valid change then closes the login dialog, and
 * after the options are reloaded the new hash is read from disk and authorizes the new password.
 */
package org.fensalix.gstatz;

import static org.fensalix.gstatz.TestSupport.field;
import static org.fensalix.gstatz.TestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

import org.junit.BeforeClass;
import org.junit.Test;

public class ChangePasswordTest {

    @BeforeClass
    public static void freshHome() {
        TestSupport.freshHome();
    }

    @Test
    public void refusalsThenNewPasswordSurvivesReload() throws Exception {
        // Answers each option pane with OK and records its message, so the modal refusals return
        // and their texts can be checked in order.
        TestSupport.Answerer answerer = new TestSupport.Answerer(JOptionPane.OK_OPTION);
        final PasswordDialog login = TestSupport.showLoginDialog();
        // The dialog is built on the event thread and given the login dialog.
        final ChangePasswordDialog change = onEdt(new Callable<ChangePasswordDialog>() {
            public ChangePasswordDialog call() {
                return new ChangePasswordDialog(login);
            }
        });
        // The fields and button are read by their private names through reflection, searching up
        // the class chain.
        final JPasswordField old = field(change, "jPasswordField1");
        final JPasswordField fresh = field(change, "jPasswordField2");
        final JPasswordField retype = field(change, "jPasswordField3");
        final JButton ok = field(change, "jButton1");
        String defaultHash = OptionsManager.getInstance().getCodedPass();

        // Fills the three fields and clicks OK on the event thread; onEdt waits until the click
        // has returned.
        class Attempt implements Runnable {
            String o, n, r;
            Attempt(String o, String n, String r) { this.o = o; this.n = n; this.r = r; }
            public void run() { old.setText(o); fresh.setText(n); retype.setText(r); ok.doClick(); }
        }
        onEdt(new Attempt("bad", "secret", "secret"));
        // The wrong old password clears the old field.
        assertEquals("", new String(old.getPassword()));
        // A mismatched retype and then a too-short new password are refused in turn.
        onEdt(new Attempt("gstatz", "secret", "secrex"));
        onEdt(new Attempt("gstatz", "abc", "abc"));
        assertEquals("[Bad password! 2 probes left., " + ResourceManager.res("RETYPED_NOT_EQALSE") + ", "
                + ResourceManager.res("PASS_TOO_SHORT") + "]", answerer.messages.toString());
        assertEquals("", new String(retype.getPassword()));
        assertEquals(defaultHash, OptionsManager.getInstance().getCodedPass());
        assertTrue(login.isDisplayable());

        onEdt(new Attempt("gstatz", "secret", "secret"));
        // Runs after any work the click queued on the event thread, so the login dialog's closing
        // has been handled before the check.
        onEdt(new Runnable() { public void run() { } });
        assertFalse(login.isDisplayable());

        // Reloading shows the new hash was saved, not only held in memory.
        OptionsManager.getInstance().load();
        assertFalse(defaultHash.equals(OptionsManager.getInstance().getCodedPass()));
        assertTrue(AuthorizationManager.getInstance().authorize("secret"));
        // The successful change showed no option pane.
        assertEquals(3, answerer.messages.size());
    }
}
