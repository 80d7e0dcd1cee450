package org.fensalix.gstatz;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Helpers for the tests: a fresh data directory under user.home (which the build points into
 * target/), access to the dialogs' fields, and an answerer for the program's option panes.
 */
public class TestSupport {

    /** Deletes ~/.gstatz, so that OptionsManager starts with the default document. */
    public static void freshHome() {
        delete(new File(System.getProperty("user.home"), ".gstatz"));
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null)
            for (File c : children) delete(c);
        f.delete();
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException ex) {
                if (c.getSuperclass() == null) throw ex;
            }
        }
    }

    /** The login dialog, shown as Application shows it. */
    public static PasswordDialog showLoginDialog() throws Exception {
        return onEdt(new Callable<PasswordDialog>() {
            public PasswordDialog call() {
                PasswordDialog d = new PasswordDialog(null);
                d.setVisible(true);
                return d;
            }
        });
    }

    public static <T> T onEdt(final Callable<T> c) throws Exception {
        final List<T> result = new ArrayList<T>();
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    result.add(c.call());
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }
        });
        return result.get(0);
    }

    public static void onEdt(Runnable r) throws Exception {
        EventQueue.invokeAndWait(r);
    }

    /** The first component of the type inside c, depth first. */
    public static <T> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) return type.cast(child);
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the buttons inside c that show the text. */
    public static void clickNamed(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof JButton && text.equals(((JButton) child).getText())) ((JButton) child).doClick();
            else if (child instanceof Container) clickNamed((Container) child, text);
        }
    }

    /**
     * Answers every option pane that the program shows with the given value and records its
     * message; other dialogs are handed once to the action registered for their title.
     */
    public static class Answerer extends Thread {
        public final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
        public volatile Object answer;
        private final Map<String, Consumer<JDialog>> actions = new ConcurrentHashMap<String, Consumer<JDialog>>();
        private final Set<Window> handled = Collections.newSetFromMap(new WeakHashMap<Window, Boolean>());

        public void on(String title, Consumer<JDialog> action) {
            actions.put(title, action);
        }

        public Answerer(Object answer) {
            this.answer = answer;
            setDaemon(true);
            start();
        }

        public void run() {
            while (true) {
                for (Window w : Window.getWindows()) {
                    final JOptionPane pane = w.isShowing() ? find(w, JOptionPane.class) : null;
                    if (pane != null && !handled.contains(w)) {
                        // answered on the event thread, after the pane's own reset on showing
                        handled.add(w);
                        messages.add(String.valueOf(pane.getMessage()));
                        final Object value = answer;
                        EventQueue.invokeLater(new Runnable() {
                            public void run() { pane.setValue(value); }
                        });
                    } else if (pane == null && w.isShowing() && w instanceof JDialog && !handled.contains(w)
                            && actions.containsKey(((JDialog) w).getTitle())) {
                        handled.add(w);
                        final JDialog d = (JDialog) w;
                        EventQueue.invokeLater(new Runnable() {
                            public void run() { actions.get(d.getTitle()).accept(d); }
                        });
                    }
                }
                try { sleep(50); } catch (InterruptedException ex) { return; }
            }
        }
    }
}
