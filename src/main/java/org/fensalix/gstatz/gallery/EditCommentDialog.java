/*
 * A modal dialog for editing one photo comment, prefilled with the old text, that a caller thread
 * can block on until the user answers. showDialog shows the dialog through invokeLater and waits
 * on the dialog's monitor while lock is true; OK, Cancel, Enter in the field and the close box set
 * result and call freeLock to wake it. The caller then reads the edited text with getComment.
 * Enter disposes the dialog, while OK and Cancel only hide it.
 */
package org.fensalix.gstatz.gallery;

import java.awt.EventQueue;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.fensalix.gstatz.ResourceManager;

@SuppressWarnings("serial")
public class EditCommentDialog extends javax.swing.JDialog {
    
	private final static Log LOG = LogFactory.getLog(EditCommentDialog.class);
	
    public final static int OK = 0, CANCEL = 1;
    private int result = -1;
    	
    private boolean lock;
    
    /**
     * oldComment goes straight into the text field; GalleryModule turns a null comment into ""
     * before calling this.
     */
    public EditCommentDialog(java.awt.Frame parent, String oldComment) {
    	super(parent, true);
        initComponents();
        jTextField1.setText(oldComment);
    }
    
    /**
     * Returns OK or CANCEL once a handler runs; must be called off the event dispatch thread,
     * because the handlers that end the wait run on that thread.
     */
    public int showDialog() {
    	EventQueue.invokeLater(new Runnable() {
    		public void run() {
    			setLocationRelativeTo(null);
    			setVisible(true);
    		}
    	});
    	
    	lock = true;
    	
    	synchronized(this) {
    		try {
				// Re-checks the flag so only freeLock, not a spurious wakeup, ends the wait; on
				// interruption result may still be -1.
				while (lock) {
					wait();
				}
			} catch (InterruptedException ex) {
				LOG.error(ex.getMessage());
			}
    	}
    	
    	return result;
    }    
    
    private void freeLock() {
    	// Cleared before notifyAll so the thread woken in showDialog finds lock false.
    	lock = false;
    	synchronized(this) {
    		notifyAll();
    	}
    }
     
    /**
     * Read by the caller after showDialog returns; the field keeps its text after the dialog is
     * hidden.
     */
    public String getComment() {
    	return jTextField1.getText();
    }
    
    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(ResourceManager.res("Edit_comment"));
        // The title-bar close box is routed to the Cancel handler so a waiting showDialog always
        // gets an answer.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                jButton2ActionPerformed(null);
            }
        });

        jLabel1.setText("New comment:");

        // Enter in the field accepts the edit like OK.
        jTextField1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });

        jButton1.setText("OK");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setText("Cancel");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(jLabel1)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jTextField1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE))
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(jButton1)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jButton2)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jLabel1)
                    .add(jTextField1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 54, Short.MAX_VALUE)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jButton2)
                    .add(jButton1))
                .addContainerGap())
        );
        pack();
    }

    private void jTextField1ActionPerformed(java.awt.event.ActionEvent evt) {
       result = OK;
       freeLock();
       setVisible(false);
       dispose();
    }

    /**
     * Sets result before freeLock so the waiting thread reads OK; this path hides the dialog
     * without disposing it.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
      result = OK;
      freeLock();
      setVisible(false);
    }

    /**
     * Same path as OK with CANCEL; also used by the close box with a null event.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
       result = CANCEL;
       freeLock();
       setVisible(false);
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JTextField jTextField1;

}
