/*
 * Tests the login dialog. An empty click shows nothing, a wrong password is refused with a
 * countdown message and a cleared field, and the default password completes authorization and
 * closes the dialog.
 */
package org.fensalix.gstatz;

import static org.fensalix.gstatz.TestSupport.field;
import static org.fensalix.gstatz.TestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

import org.junit.BeforeClass;
import org.junit.Test;

public class LoginTest {

    @BeforeClass
    public static void freshHome() {
        TestSupport.freshHome();
    }

    @Test
    public void wrongPasswordIsRefusedAndDefaultOneLogsIn() throws Exception {
        // OK answers the refusal pane, so the modal pane closes and the click returns.
        TestSupport.Answerer answerer = new TestSupport.Answerer(JOptionPane.OK_OPTION);
        final PasswordDialog dialog = TestSupport.showLoginDialog();
        final JPasswordField field = field(dialog, "jPasswordField1");
        final JButton ok = field(dialog, "jButton1");

        // empty input is ignored
        onEdt(new Runnable() { public void run() { ok.doClick(); } });
        assertTrue(answerer.messages.isEmpty());

        onEdt(new Runnable() { public void run() { field.setText("wrong"); ok.doClick(); } });
        assertEquals("[Bad password! 2 probes left.]", answerer.messages.toString());
        assertEquals("", new String(field.getPassword()));
        // A refused attempt leaves authorization undone.
        assertFalse(AuthorizationManager.getInstance().isAuthDone());

        // The dialog closes on the right password; its close must not end the program, which
        // would end this JVM too.
        onEdt(new Runnable() { public void run() { field.setText("gstatz"); ok.doClick(); } });
        assertTrue(AuthorizationManager.getInstance().isAuthDone());
        // Runs after work the click queued on the event thread, so the dialog's closing has been
        // handled before the check.
        onEdt(new Runnable() { public void run() { } });
        assertFalse(dialog.isDisplayable());
    }
}
