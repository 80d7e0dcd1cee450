/*
 * A gallery module that builds the Gallery view and the Menu, and wires one listener to each menu
 * button. Edits go through OptionsManager; the view follows through the EventHandler registered at
 * the end, which receives OptionsManager's notifications. Add and edit-comment open blocking
 * dialogs on new threads, because their showDialog waits until the user answers. Add encrypts each
 * chosen image into ENC_PHOTOS, may delete the original, and records the stored name with its
 * comment.
 */
package org.fensalix.gstatz.gallery;

import Gallery.Gallery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.fensalix.gstatz.Application;
import org.fensalix.gstatz.OptionsManager;
import org.fensalix.gstatz.modules.AbstractModule;

public class GalleryModule extends AbstractModule {

	private final static Log LOG = LogFactory.getLog(GalleryModule.class);

	{
		name = org.fensalix.gstatz.ResourceManager.res("Gallery");
		version = "1.0";
		priority = MEDIUM_PRIORITY;
	}
	
	/**
	 * Stays null until the first accepted add; a null start directory opens the file chooser in
	 * the user's default directory.
	 */
	private File lastDirectory;
	@Override
	protected void initComponents() {
		
		final Gallery g = new Gallery();
		g.init();
		centerPanel = g;
		menuPanel = new Menu();

		// Listeners get indexes 0 to 6 in the same order Menu adds its seven buttons: Add, Remove,
		// Remove all photos, Move left, Move right, Edit comment, Exit.
		menuPanel.addActionListenerForButton(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				final JFileChooser fc = new JFileChooser(lastDirectory);
				fc.setMultiSelectionEnabled(true);
				fc.setFileFilter(new FileFilter() {
											@Override
											public boolean accept(File file) {
												// Directories are accepted so the user can browse
												// into them; files pass only with a lowercased .jpg,
												// .jpeg, .gif or .png ending, so "IMG.JPG" is shown.
												if (file.isDirectory()) {
													return true;
												}
												if (!file.getName().toLowerCase().endsWith(".jpg") &&
														!file.getName().toLowerCase().endsWith(".jpeg") &&
														!file.getName().toLowerCase().endsWith(".gif") &&
														!file.getName().toLowerCase().endsWith(".png")) {
													return false;
												}
												return true;
											}
											@Override
											public String getDescription() {
												return org.fensalix.gstatz.ResourceManager.res("Images_(*.jpg,_*.gif,_*.png)");
											}
								});

				int res = fc.showOpenDialog(Application.getInstance().getFrame());
				if (res != JFileChooser.APPROVE_OPTION) return;
				final File[] sel = fc.getSelectedFiles();
				boolean multiple = false;
				if (sel.length != 1) {
					multiple = true;
				}
				// With several files the comment field is disabled and stays empty, so every photo
				// gets a null comment rather than one shared text.
				final AddPhotoDialog addPhotoDialog = new AddPhotoDialog(Application.getInstance().getFrame(), !multiple);
				(new Thread() {
					@Override
					public void run() {
						// The dialog blocks until answered, so it runs on this new thread rather
						// than on the event thread.
						int res = addPhotoDialog.showDialog();
						if (res != AddPhotoDialog.OK) return;
						// The directory is remembered only when the add is accepted.
						lastDirectory = fc.getCurrentDirectory();
						OptionsManager.ENC_PHOTOS.mkdirs();
						for (File oneFile : sel) {
							String path = Encryptor.getInstance().encryptOneFile(oneFile);
							// A file that failed to encrypt is skipped: its source is kept and no
							// photo is recorded.
							if (path == null) continue;
							if (addPhotoDialog.removeSource()) if (!oneFile.delete()) LOG.error("Can't remove source file: " + oneFile.getPath());
							String comment = addPhotoDialog.getComment().trim();
							LOG.debug("comment: " + comment);
							// A blank or whitespace-only comment is stored as null.
							if (comment.length() == 0) comment = null;
							OptionsManager.getInstance().addPhoto(path, comment);
						}
					}
				}).start();
			}
		}, 0);

		menuPanel.addActionListenerForButton(new ActionListener() {
			public void actionPerformed(ActionEvent actionEvent) {
				// With no images there is no active photo to remove, so no prompt is shown.
				if (g.getImagesCount() == 0) return;
				int res = JOptionPane.showConfirmDialog(
						Application.getInstance().getFrame(), 
						org.fensalix.gstatz.ResourceManager.res("Are_you_sure_want_to_remove_active_photo?"),
						org.fensalix.gstatz.ResourceManager.res("Remove_photo"), JOptionPane.YES_NO_CANCEL_OPTION);
				// Only Yes removes; No, Cancel and closing the prompt all leave the photo.
				if (res == JOptionPane.YES_OPTION) OptionsManager.getInstance().remPhoto(g.getActiveImageIndex());
			}
		}, 1);

		menuPanel.addActionListenerForButton(new ActionListener() {
			public void actionPerformed(ActionEvent actionEvent) {
				if (g.getImagesCount() == 0) return;
				int res = JOptionPane.showConfirmDialog(
						Application.getInstance().getFrame(), 
						org.fensalix.gstatz.ResourceManager.res("Are_you_sure_want_to_remove_all_photos?"),
						org.fensalix.gstatz.ResourceManager.res("Remove_photo"), JOptionPane.YES_NO_CANCEL_OPTION);
				if (res == JOptionPane.YES_OPTION) OptionsManager.getInstance().remAllPhotos();
			}
		}, 2);

		menuPanel.addActionListenerForButton(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int from = g.getActiveImageIndex();
				// from is read before the move changes the active image; -1 means no move
				// happened, so nothing is swapped.
				int to = g.moveImageLeft();
				if (to != -1) OptionsManager.getInstance().swapPhotos(from, to);
			}
		}, 3);

		menuPanel.addActionListenerForButton(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int from = g.getActiveImageIndex();
				int to = g.moveImageRight();
				if (to != -1) OptionsManager.getInstance().swapPhotos(from, to);
			}
		}, 4);

		menuPanel.addActionListenerForButton(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (g.getImagesCount() == 0) return;
				String oldComment = g.getActiveComment();
				// A photo without a comment opens the dialog with an empty field.
				if (oldComment == null) oldComment = "";
				final EditCommentDialog editCommDialog = new EditCommentDialog(Application.getInstance().getFrame(), oldComment);
				(new Thread() {
					@Override
					public void run() {
						int res = editCommDialog.showDialog();
						if (res != EditCommentDialog.OK) return;
						String comment = editCommDialog.getComment().trim();
						LOG.debug("new comment: " + comment);
						if (comment.length() == 0) comment = null;
						// The active index is read when the user confirms, on this worker thread.
						OptionsManager.getInstance().editComment(g.getActiveImageIndex(), comment);
					}
				}).start();
			}
		}, 5);

		menuPanel.addActionListenerForButton(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				LOG.debug("Exit button pressed");
				Application.getInstance().exit(Application.NORMAL_EXIT);
			}
		}, 6);

		// Registered last, after every button is wired, so OptionsManager's notifications update
		// this Gallery.
		EventHandler handl = new EventHandler(g);
		OptionsManager.getInstance().addObserver(handl);
	}
}
