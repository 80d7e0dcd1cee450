/*
 * Supplies a blue menu panel with no buttons for the simple module; the base panel's constructor
 * calls initComponents, so the colour is set during construction.
 */
package org.fensalix.gstatz.modules.simple;

import java.awt.Color;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.fensalix.gstatz.modules.AbstractMenuPanel;

public class SimpleMenu extends AbstractMenuPanel {

    private static final Log LOG = LogFactory.getLog(SimpleMenu.class);

    @Override
    protected void initComponents() {
        setBackground(Color.BLUE);

        LOG.info("Simple menu is initialized");
    }

}
