/*
 * Builds a minimal module from a green center panel and a SimpleMenu, both created in
 * initComponents, which the base constructor calls before placing them in the main panel.
 */
package org.fensalix.gstatz.modules.simple;

import java.awt.Color;

import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.fensalix.gstatz.modules.AbstractModule;

public class SimpleModule extends AbstractModule {

    private static final Log LOG = LogFactory.getLog(SimpleModule.class);

    {
        // Sets this module's own name once AbstractModule's constructor has run.
        name = "Simple";
    }

    /**
     * Both fields must be set here, because the base constructor asserts they are non-null and
     * uses them right after this call.
     */
    @Override
    protected void initComponents() {
        centerPanel = new JPanel();
        centerPanel.setBackground(Color.GREEN);

        menuPanel = new SimpleMenu();

        LOG.info("Simple module initialized");
    }

}
