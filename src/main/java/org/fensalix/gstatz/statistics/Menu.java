/*
 * Fills the statistics menu with five buttons, in the order Add, Remove, List, Predict and Exit,
 * each labelled through a ResourceManager.res lookup.
 */
package org.fensalix.gstatz.statistics;

import javax.swing.JButton;

import org.fensalix.gstatz.ResourceManager;
import org.fensalix.gstatz.modules.AbstractMenuPanel;

/**
 * Menu for statistics' scene.
 */
public class Menu extends AbstractMenuPanel {
    
    @Override
    protected void initComponents() {
        add(new JButton(ResourceManager.res("Add")));
        add(new JButton(ResourceManager.res("Remove")));
        add(new JButton(ResourceManager.res("List")));
        add(new JButton(ResourceManager.res("Predict")));
        add(new JButton(ResourceManager.res("Exit")));
    }

}
