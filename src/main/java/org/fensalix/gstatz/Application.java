/*
 * Starts the program as one shared instance, checks the password from a -p or --password argument
 * or through a password dialog, then opens the main window and holds the main thread until exit is
 * requested. The main thread waits on lock while lockBool is true, and finishInitStep and exit
 * clear the flag and wake it, so each wait ends only when one of them runs or the thread is
 * interrupted. After the last wait, options are notified of the exit and the process ends with
 * exitStatus.
 */
package org.fensalix.gstatz;

import java.awt.EventQueue;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Application {

  private static final Log LOG = LogFactory.getLog(Application.class);
  /**
   * Created on the first getInstance call and reused after that.
   */
  private static Application INSTANCE;
  
  private final Object lock = new Object();
  private boolean lockBool = false;
  private boolean isRunned = false;
  
  private boolean initFinished = false; 
  
  public static final int NORMAL_EXIT = 0;
  public static final int AUTHORIZATION_FAIL = 1;
  public static final int RUNTIME_ERROR = 2;
  public static final int BY_DISPOSE_LOCK_BROKEN = 3;
  
  /**
   * Exit code passed to System.exit at the end of run; exit overwrites it with the caller's
   * status.
   */
  private int exitStatus = NORMAL_EXIT;

  private MainFrame frame;
  
  public MainFrame getFrame() {
	return frame;
}

public static void main(String[] args) {
	try {
      getInstance().run(args);
	} catch (RuntimeException ex) {
	  LOG.fatal( "Rutime in main", ex );
	  System.exit(RUNTIME_ERROR);
	}
  }
  
  private Application(){}
  
  public static Application getInstance(){
	if (INSTANCE == null) synchronized (Application.class) {
	  if (INSTANCE == null) INSTANCE = new Application();
	}
	return INSTANCE;
  }
  
  /**
   * Only the first call goes on; isRunned also tells exit whether a main thread is waiting on the
   * lock.
   */
  private void run(String[] args){
	if (isRunned) { // prevent one more run of Application
	  LOG.error("Probe of double run: Only one instance of program could be runned");
	  return;
	}
	isRunned = true;
	
	LOG.info("-- GStatz start --");
	
	// args control
    if (args.length == 2 && (args[0].equals("-p") || args[0].equals("--password"))
    		&& AuthorizationManager.getInstance().authorize(args[1])) {
      finishInitStep();
    } else {
      EventQueue.invokeLater(new Runnable() {
        public void run() {
          JDialog dialog = new PasswordDialog(null);
          dialog.setVisible(true);
        }
      });
      LOG.debug("Pause main thread after init");
      // The loop re-checks the flag, so a spurious wake-up does not let the thread continue before
      // finishInitStep or exit clears it.
      lockBool = true;
      synchronized (lock) {
        try {
          while (lockBool) { lock.wait(); }
        } catch (InterruptedException ex) { LOG.fatal("Lock broken", ex); }
      }
    }
    // initFinished without authDone means finishInitStep ran with no successful authorize, so the
    // run ends with AUTHORIZATION_FAIL instead of opening the frame.
    if (initFinished && !AuthorizationManager.getInstance().isAuthDone()) {
      LOG.error("Probe of walk around authorization - banned");
      exit(AUTHORIZATION_FAIL);
    } else if (initFinished) {
      LOG.info("Init state finished");
      // set before the frame thread starts, as its exit() may come first
      lockBool = true;
      // This stays the exit code only if the wait below ends through an interrupt instead of a
      // call to exit.
      exitStatus = BY_DISPOSE_LOCK_BROKEN;
      //Create and show mainFrame
      new Thread(new Runnable() {
        public void run() {
      	  try {
      		frame = new MainFrame();
            frame.setVisible(true);
      	  } catch (RuntimeException re) {
            LOG.fatal( "Rutime in mainFrame", re );
            exit(RUNTIME_ERROR);
          }
        }
      } ).start();
      LOG.debug("Pause main thread after mainFrame setVisible(true)");
          
      synchronized (lock) {
        try {
          while (lockBool) { lock.wait(); }
        } catch (InterruptedException ex) { LOG.fatal("Lock broken", ex); }
	  }
	}
    // Reached after exit, after an interrupted wait, or when the password wait ended without
    // initFinished.
    OptionsManager.getInstance().notifyExit();
    LOG.info("-- GStatz end with end code: " + exitStatus + " --");
    System.exit(exitStatus);
  }
  
  public void finishInitStep() {
	initFinished = true;
	lockBool = false;
    synchronized (lock) {
      lock.notifyAll();
	}
  }
  
  /**
   * If run never started, no thread waits on the lock, so the process ends at once. Cancel in the
   * save prompt returns before exitStatus or the lock change, so the program keeps running. Yes
   * saves and then exits, and No exits without saving. When no prompt is required, pending changes
   * are saved without asking.
   */
  public void exit( int status ) {
	if (!isRunned) {
	  LOG.warn("Application hasn't been runned - exiting anyway");
	  System.exit(status);
	}
	if ( OptionsManager.getInstance().isMustConfirm() ) {
	  int res = JOptionPane.showConfirmDialog(null, ResourceManager.res("You_have_done_some_changes._Save_them?"), 
		  ResourceManager.res("Confirm_save"), JOptionPane.YES_NO_CANCEL_OPTION);
	  if (res == JOptionPane.YES_OPTION) OptionsManager.getInstance().save();
	  else if (res == JOptionPane.CANCEL_OPTION) return;
	} else if (OptionsManager.getInstance().isChanges()) {
	  OptionsManager.getInstance().save();
	}
	if (frame != null) {
	  frame.setVisible(false);
	  frame.dispose();
	}
	exitStatus = status;
	lockBool = false;
	synchronized (lock) { lock.notifyAll(); }
  }
  
}
