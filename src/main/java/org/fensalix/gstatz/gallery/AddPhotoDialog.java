/*
 * A modal dialog that asks for an optional comment and whether to delete the source file, and lets
 * a caller thread block until the user answers. showDialog schedules the dialog on the event
 * dispatch thread and then waits on the dialog's own monitor while lock is true. OK, Cancel, Enter
 * in the comment field and the window close box each set result, clear lock through freeLock and
 * dispose the dialog, which wakes the waiting caller. After that, removeSource and getComment read
 * the state the user left in the widgets.
 */
package org.fensalix.gstatz.gallery;

import java.awt.EventQueue;

import javax.swing.BorderFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("serial")
public class AddPhotoDialog extends javax.swing.JDialog {
    
    private final static Log LOG = LogFactory.getLog(AddPhotoDialog.class);
    
    public final static int OK = 0, CANCEL = 1;
    /**
     * Holds -1 until a handler sets OK (0) or CANCEL (1); showDialog returns whatever it holds
     * when the wait ends.
     */
    private int result = -1;
    
    /**
     * Shared between the thread waiting in showDialog and the event thread that runs the handlers;
     * true means no answer yet.
     */
    private boolean lock;
    
    /**
     * When enableComm is false the comment field is disabled, so getComment returns the empty text
     * the new field starts with.
     */
    public AddPhotoDialog(java.awt.Frame parent, boolean enableComm) {
    	super(parent, true);
        initComponents();
        if (!enableComm) {
        	jTextField1.setEnabled(false);
        }
    }
    
    /**
     * Blocks until the user answers, so it must run off the event dispatch thread: the dialog is
     * shown by an invokeLater task and the handlers that end the wait also run on that thread,
     * which a blocked event thread could never reach.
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
				// The loop re-checks lock after each wakeup, so a spurious wakeup does not end the
				// wait early.
				while (lock) {
					wait();
				}
			} catch (InterruptedException ex) {
				// If interrupted, the wait ends and result is returned as it stands, -1 when no
				// handler has run yet.
				LOG.error(ex.getMessage());
			}
    	}
    	
    	return result;
    }
    
    private void freeLock() {
    	// The flag is cleared before notifyAll, so the woken thread sees lock false and leaves its
    	// loop.
    	lock = false;
    	synchronized(this) {
    		notifyAll();
    	}
    }
    
    /**
     * True when the "Remove source file" box was ticked; still readable after the dialog is
     * disposed.
     */
    public boolean removeSource() {
    	return jCheckBox1.isSelected();
    }
    
    public String getComment() {
    	return jTextField1.getText();
    }
    
    private void initComponents() {
        jTextField1 = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jCheckBox1 = new javax.swing.JCheckBox();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Add photo");
        // Closing the window from its title bar counts as Cancel, so a caller blocked in
        // showDialog is still released.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                jButton2ActionPerformed(null);
            }
        });
        setResizable(false);
        // Pressing Enter in the comment field accepts the dialog just as OK does.
        jTextField1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });

        jLabel1.setText("Comment:");

        jCheckBox1.setText("Remove source file");
        jCheckBox1.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
        jCheckBox1.setMargin(new java.awt.Insets(0, 0, 0, 0));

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

        // The label and comment field share the top row, the checkbox sits below them, and the two
        // buttons are aligned to the right edge at the bottom.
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
                        .add(jTextField1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 273, Short.MAX_VALUE))
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(jButton1)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jButton2))
                    .add(jCheckBox1))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jLabel1)
                    .add(jTextField1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jCheckBox1)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 37, Short.MAX_VALUE)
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
     * result is set before freeLock so the woken caller reads CANCEL rather than -1.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
       result = CANCEL;
       freeLock();
       setVisible(false);
       dispose();
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
       result = OK;
       freeLock();
       setVisible(false);
       dispose();
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JTextField jTextField1;

}
