/*
 * Checks passwords against the stored hash held by OptionsManager, replaces that hash, and records
 * whether a check has succeeded. Both authorize and setNewPass append authSalt and hash with SHA-1
 * hex through DigestUtils, so their results can be compared.
 */
package org.fensalix.gstatz;

import javax.swing.JOptionPane;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AuthorizationManager {

  private static final Log LOG = LogFactory.getLog(AuthorizationManager.class);

  private static AuthorizationManager INSTANCE;
  
  private final String authSalt = "salt";
  
  /**
   * Shared by every caller of authorize: the first wrong try reports 2 left, the second reports 1,
   * and the third ends the application.
   */
  private int probesLeft = 2;
  private boolean authDone = false;
  
  private AuthorizationManager(){}
  
  public static AuthorizationManager getInstance(){
    if (INSTANCE == null) synchronized (AuthorizationManager.class) {
      if (INSTANCE == null) INSTANCE = new AuthorizationManager();
    }
    return INSTANCE;
  }
  
  public boolean authorize( String password ) {
    assert password != null;
    String hash = DigestUtils.shaHex(password + authSalt);
    if (hash.equals(OptionsManager.getInstance().getCodedPass())) {
      authDone = true;
      return true;
    } else {
      if ( probesLeft == 0) {
        LOG.error( "Probes out - banned" );
        Application.getInstance().exit(Application.AUTHORIZATION_FAIL);
      } else {
        // Each wrong try waits two seconds before the message and the decrement, which slows
        // repeated guessing.
        try {
          Thread.sleep(2000);
        } catch (InterruptedException ex) {
          ex.printStackTrace();
        }
        JOptionPane.showMessageDialog( null, ResourceManager.res("Bad_password!\n") + probesLeft + ResourceManager.res("_probes_left."), 
          ResourceManager.res("Error"), JOptionPane.ERROR_MESSAGE );
	    --probesLeft;
      }
    }
    return false;
  }
  
  public void setNewPass( String newPassword ) {
	assert newPassword != null;
	// Refused unless an earlier authorize call succeeded in this run.
	if (!authDone) {
	  LOG.error( "Probe of walk around authorization - banned" );
	  return;
	}
	String hash = DigestUtils.shaHex(newPassword + authSalt);
	OptionsManager.getInstance().setCodedPass(hash);
	LOG.info( "Password changed" );
  }
  
  public boolean isAuthDone() {
    return authDone;
  }
  
}
