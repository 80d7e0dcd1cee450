package org.fensalix.gstatz;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.Calendar;

public class Utils {

    /**
     * Read from the user.home property, so the data directory follows it.
     */
    public static final String USER_HOME = System.getProperty("user.home");

    public static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    public static void setWindowInCenter(Window window) {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        window.setLocation((screenSize.width-window.getWidth())/2, (screenSize.height-window.getHeight())/2);
    }

    /**
     * Whole days from the first to the second; a partial day is dropped.
     */
    public static int daysBetween(Calendar from, Calendar to) {
        return (int) ((to.getTimeInMillis() - from.getTimeInMillis()) / 86400000L);
    }

    private Utils() { }
}
