package org.fensalix.gstatz.modules;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JPanel;

/**
 *
 * Abstract menu panel - which contains buttons for handling functionality of
 * related module.
 */
public abstract class AbstractMenuPanel extends JPanel {

    private List<AbstractButton> butList = new LinkedList<AbstractButton>();

    /**
     * Sets grid layout and preffered size. Calls initComponents()
     * method (abstract).
     */
    protected AbstractMenuPanel() {
        // Ten rows in one column, so buttons stack vertically and each takes a tenth of the
        // height.
        setLayout(new GridLayout(10, 1));
        setPreferredSize(new Dimension(120, Integer.MAX_VALUE));
        // Called from this constructor, so it runs before any subclass field initializers. butList
        // is already set here, so add() calls inside initComponents are recorded.
        initComponents();
    }

    /**
     * Add a component to menu. If this component is button, it will be saved in
     * button list.
     *
     * @param component a System class parameter
     * @return Component the added component
     * @see add
     */
    @Override
    public final Component add(Component component) {
        super.add(component);
        if (component instanceof AbstractButton) {
            butList.add((AbstractButton) component);
        }
        return component;
    }

    /**
     * Add an ActionListener to button number "i" from button list.
     *
     * @param listener an ActionListener to be added to button
     * @param i index of button from button list
     * @see addActionListener
     */
    public final void addActionListenerForButton(ActionListener listener, int i) {
        // i counts only buttons, in the order they were added, not all components. An index out of
        // range throws IndexOutOfBoundsException.
        butList.get(i).addActionListener(listener);
    }

    /**
     * initialises components on panel (abstract method)
     */
    protected abstract void initComponents();

}
