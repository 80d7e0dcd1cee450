/*
 * Main application window: a tabbed pane with one tab per module panel, plus File and Help menus.
 * The constructor builds the components, adds the statistics and gallery modules as tabs in that
 * order, and only then asks OptionsManager to load data. Closing the window and the Exit item both
 * go through Application.exit, which may ask about saving, can be cancelled, and itself hides and
 * disposes this frame when it goes ahead.
 */
package org.fensalix.gstatz;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.fensalix.gstatz.gallery.GalleryModule;
import org.fensalix.gstatz.modules.AbstractModule;
import org.fensalix.gstatz.statistics.StatisticsModule;
import org.jdesktop.layout.GroupLayout;

public class MainFrame extends JFrame {

  private static final Log LOG = LogFactory.getLog( MainFrame.class );
  
  public MainFrame() {
    initComponents();
    setPreferredSize( new Dimension( 600, 400 ) );
    
    addModule(new StatisticsModule());
    addModule(new GalleryModule());
    
    OptionsManager.getInstance().notifyLoadData();
  }
  
  /**
   * The assertions act only when assertions are enabled; otherwise a null module fails with a
   * NullPointerException at getMainPanel.
   */
  private void addModule( AbstractModule module ) {
	assert module != null;
	assert module.getMainPanel() != null;
    addTab( module.getMainPanel(), module.getName(), module.getPriority() );
  }
  
  /**
   * Tabs are appended in call order, and priority is only range-checked: an out-of-range value is
   * logged, but the tab is still added.
   */
  public void addTab( JPanel panel, String title, int priority ) {
	assert panel != null;
	if (priority > AbstractModule.HIGH_PRIORITY || priority < AbstractModule.LOW_PRIORITY ) LOG.error( "Priority must be set between 0 and 2" );
	jTabbedPane1.add( title, panel );
  }
  
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {
    jTabbedPane1 = new JTabbedPane();
    jMenuBar1 = new JMenuBar();
    jMenu1 = new JMenu();
    saveItem = new JMenuItem();
    jSeparator1 = new JSeparator();
    jMenuItem2 = new JMenuItem();
    jMenu2 = new JMenu();
    jMenuItem3 = new JMenuItem();

    // DO_NOTHING_ON_CLOSE leaves closing to formWindowClosing, so Cancel in Application.exit's
    // save prompt keeps the window open.
    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    setTitle("GStatz");
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        formWindowClosing(evt);
      }
    });

    // Mnemonic key codes are read by resource key through ResourceManager.resi, just as the texts
    // are read through res.
    jMenu1.setMnemonic(ResourceManager.resi("M_FILE"));
    jMenu1.setText(ResourceManager.res("File"));
    jMenu1.addMenuListener(new MenuListener() {
      public void menuCanceled(MenuEvent evt) {
      }
      public void menuDeselected(MenuEvent evt) {
      }
      public void menuSelected(MenuEvent evt) {
        jMenu1MenuSelected(evt);
      }
    });

    saveItem.setMnemonic(ResourceManager.resi("M_SAVE"));
    saveItem.setText(ResourceManager.res("Save"));
    saveItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        saveItemActionPerformed(evt);
      }
    });
    jMenu1.add(saveItem);
    jMenu1.add(jSeparator1);

    jMenuItem2.setMnemonic(ResourceManager.resi("M_EXIT"));
    jMenuItem2.setText(ResourceManager.res("Exit"));
    jMenuItem2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jMenuItem2ActionPerformed(evt);
      }
    });
    jMenu1.add(jMenuItem2);
    jMenuBar1.add(jMenu1);
    jMenu2.setMnemonic(ResourceManager.resi("M_HELP"));
    jMenu2.setText(ResourceManager.res("Help"));
    jMenuItem3.setMnemonic(ResourceManager.resi("M_ABOUT"));
    jMenuItem3.setText(ResourceManager.res("About"));
    jMenuItem3.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jMenuItem3ActionPerformed(evt);
      }
    });
    jMenu2.add(jMenuItem3);
    jMenuBar1.add(jMenu2);
    setJMenuBar(jMenuBar1);
    GroupLayout layout = new GroupLayout(getContentPane());
    getContentPane().setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(layout.createSequentialGroup()
        .addContainerGap()
        .add(jTabbedPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 681, Short.MAX_VALUE)
        .addContainerGap())
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(layout.createSequentialGroup()
        .addContainerGap()
        .add(jTabbedPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
        .addContainerGap())
    );
    // Centres a 705 by 452 window on the screen; on a 1280 by 1024 screen the top-left corner
    // lands at (287, 286).
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setBounds((screenSize.width-705)/2, (screenSize.height-452)/2, 705, 452);
  }// </editor-fold>//GEN-END:initComponents

  /**
   * Each time the File menu opens, Save is enabled only if OptionsManager reports unsaved changes.
   */
  private void jMenu1MenuSelected(MenuEvent evt) {//GEN-FIRST:event_jMenu1MenuSelected
    LOG.debug("menu selected");
    saveItem.setEnabled( OptionsManager.getInstance().isChanges() );
  }//GEN-LAST:event_jMenu1MenuSelected
  
  /**
   * Same path as the Exit item; Application.exit hides and disposes the frame, not this handler.
   */
  private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
    Application.getInstance().exit( Application.NORMAL_EXIT );
  }//GEN-LAST:event_formWindowClosing
  
  /**
   * Saves at once, with no prompt, and leaves the window open.
   */
  private void saveItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_saveItemActionPerformed
    OptionsManager.getInstance().save();
  }//GEN-LAST:event_saveItemActionPerformed
  
  /**
   * The about box combines fixed version text with localized author and dedication strings.
   */
  private void jMenuItem3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem3ActionPerformed
    JOptionPane.showMessageDialog(this, "GStatz v1.0\n" + ResourceManager.res("author") + ": jdoe (email: jdoe@mail.example)\n\n" + ResourceManager.res("DEDICATION"), "About", JOptionPane.INFORMATION_MESSAGE);
  }//GEN-LAST:event_jMenuItem3ActionPerformed
  
  private void jMenuItem2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem2ActionPerformed
    Application.getInstance().exit( Application.NORMAL_EXIT );
  }//GEN-LAST:event_jMenuItem2ActionPerformed
  
  // Variables declaration - do not modify//GEN-BEGIN:variables
  private JMenu jMenu1;
  private JMenu jMenu2;
  private JMenuBar jMenuBar1;
  private JMenuItem jMenuItem2;
  private JMenuItem jMenuItem3;
  private JSeparator jSeparator1;
  private JTabbedPane jTabbedPane1;
  private JMenuItem saveItem;
  // End of variables declaration//GEN-END:variables
  
}
