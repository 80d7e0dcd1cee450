/*
 * A menu panel of seven buttons labelled through ResourceManager; GalleryModule attaches its
 * listeners by indexes 0 to 6.
 */
package org.fensalix.gstatz.gallery;

import javax.swing.JButton;

import org.fensalix.gstatz.modules.AbstractMenuPanel;

public class Menu extends AbstractMenuPanel {
	@Override
	protected void initComponents() {
        // This order of adds is the order GalleryModule's listener indexes follow.
        add(new JButton(org.fensalix.gstatz.ResourceManager.res("Add")));
        add(new JButton(org.fensalix.gstatz.ResourceManager.res("Remove")));
        add(new JButton(org.fensalix.gstatz.ResourceManager.res("Remove_all_photos")));
        add(new JButton(org.fensalix.gstatz.ResourceManager.res("Move_left")));
        add(new JButton(org.fensalix.gstatz.ResourceManager.res("Move_right")));
        add(new JButton(org.fensalix.gstatz.ResourceManager.res("Edit_comment")));
        add(new JButton(org.fensalix.gstatz.ResourceManager.res("Exit")));
	}	
}
