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
import java.util.concurrent.Callable;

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
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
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

    /**
     * Answers every option pane that the program shows with the given value and records its
     * message.
     */
    public static class Answerer extends Thread {
        public final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
        private final Object answer;

        public Answerer(Object answer) {
            this.answer = answer;
            setDaemon(true);
            start();
        }

        public void run() {
            while (true) {
                for (Window w : Window.getWindows()) {
                    final JOptionPane pane = w.isShowing() ? find(w) : null;
                    if (pane != null && pane.getValue() == JOptionPane.UNINITIALIZED_VALUE) {
                        messages.add(String.valueOf(pane.getMessage()));
                        pane.setValue(answer);
                    }
                }
                try { sleep(50); } catch (InterruptedException ex) { return; }
            }
        }

        private static JOptionPane find(Container c) {
            for (Component child : c.getComponents()) {
                if (child instanceof JOptionPane) return (JOptionPane) child;
                if (child instanceof Container) {
                    JOptionPane p = find((Container) child);
                    if (p != null) return p;
                }
            }
            return null;
        }
    }
}
