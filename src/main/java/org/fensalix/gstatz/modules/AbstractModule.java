package org.fensalix.gstatz.modules;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Abstract module for software.
 */
public abstract class AbstractModule implements Comparable<AbstractModule> {

    private static final Log LOG = LogFactory.getLog(AbstractModule.class);

    public static final int HIGH_PRIORITY = 2;
    public static final int MEDIUM_PRIORITY = 1;
    public static final int LOW_PRIORITY = 0;

    /**
     * Each module sets its own in an instance initializer, which runs after the constructor below.
     */
    protected String name = "unnamed";
    protected String version = "";
    protected int priority = MEDIUM_PRIORITY;

    private JPanel mainPanel;
    protected JPanel centerPanel;
    protected AbstractMenuPanel menuPanel;

    /**
     * Gets a menu panel
     *
     * @return the menu panel
     * @see menuPanel
     */
    public final AbstractMenuPanel getMenuPanel() {
        return menuPanel;
    }

    /**
     * Is called by Container to retrive a main panel, which is connected menu
     * panel with JScrollPane(at the center).
     *
     * @return the main panel
     * @see mainPanel
     */
    public final JPanel getMainPanel() {
        return mainPanel;
    }

    /**
     * returns name of this module.
     *
     * @return name of the module
     * @see name
     */
    public String getName() {
        return name;
    }

    /**
     * returns priority of this module.
     *
     * @return priority of the module
     * @see priority
     */
    public int getPriority() {
        return priority;
    }

    /**
     * returns version of this module.
     *
     * @return version
     * @see version
     */
    public String getVersion() {
        return version;
    }

    /**
     * Creates a main panel and scrool panel, sets main panel layout to
     * BorderLayout, adds from west a menu panel and from the center a scrool
     * panel containing panel named centerPanel. initComponents() is called
     * first of all.
     */
    protected AbstractModule() {
        // Must run first and must assign menuPanel and centerPanel. The asserts below check this
        // only when assertions are enabled.
        initComponents();
        mainPanel = new JPanel();
        mainPanel.setLayout(new BorderLayout());

        assert menuPanel != null;
        mainPanel.add(menuPanel, BorderLayout.WEST);

        assert centerPanel != null;
        JScrollPane scroolPanel = new JScrollPane(centerPanel);
        // Adding with no constraint puts the scroll pane in BorderLayout's CENTER.
        mainPanel.add(scroolPanel);
    }

    /**
     * initialises components on the panel (abstract method)
     */
    protected abstract void initComponents();

    /**
     * Compares a module by it's priority, name and version
     *
     * @param plugin a plugin which is used to compare
     * @return plugin's compared resoult
     */
    public final int compareTo(AbstractModule plugin) {
        // Orders by priority ascending (LOW first), then by name, then by version, both compared
        // as strings.
        if (getPriority() == plugin.getPriority()) {
            if (getName().equals(plugin.getName())) {
                return getVersion().compareTo(plugin.getVersion());
            } else {
                return getName().compareTo(plugin.getName());
            }
        } else {
            // Subtraction cannot overflow for priorities in the 0..2 range of the constants above.
            return getPriority() - plugin.getPriority();
        }
    }

}
