/*
 * Observes notifications and turns the GENERAL and PHOTOS categories into changes on the Gallery
 * view. Load-all and add-photo notifications become path and comment arrays handed to the
 * gallery's loader thread; remove, remove-all and edit-comment notifications call the matching
 * Gallery methods. Exit and swap notifications need no work here; for swaps, GalleryModule has
 * already moved the image in the view before calling swapPhotos.
 */
package org.fensalix.gstatz.gallery;

import Gallery.Gallery;
import Gallery.LoaderThread;

import java.util.Observable;
import java.util.Observer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.fensalix.gstatz.NotifyInfo;
import org.fensalix.gstatz.gsdata.PhotoType;

public class EventHandler implements Observer {
	
	private final static Log LOG = LogFactory.getLog(EventHandler.class);
	
	private LoaderThread lt; 
	private Gallery gallery;

	/**
	 * The loader thread is fetched once here and reused for every load.
	 */
	public EventHandler(Gallery gallery) {
		this.gallery = gallery;
		lt = gallery.getLoaderThread();
	}
	
	public void update(Observable o, Object arg) {
		// The assert only runs when assertions are enabled; otherwise a wrong argument fails at
		// the cast below.
		assert (arg instanceof NotifyInfo);
		
		NotifyInfo notify = (NotifyInfo)arg;
		
		// Notifications from every other category are ignored.
		if (!(notify.getCategory() == NotifyInfo.Category.GENERAL) && 
				!(notify.getCategory() == NotifyInfo.Category.PHOTOS)) return;  			
		
		LOG.debug("Handle notification of type: " + notify.getType());
		
		if (notify.getType() == NotifyInfo.Type.LOAD_ALL) {
			PhotoType[] photos = notify.getLoadedPhotos();
			String[] paths = new String[photos.length];
    		String[] comms = new String[photos.length];
    		// paths and comms are parallel: entry i of each comes from photo i, so the loader gets
    		// each path with its own comment.
    		for (int i=0; i<photos.length; i++) { 
    			paths[i] = photos[i].getPath();
    			comms[i] = photos[i].getComment();
    		}
    		lt.start(paths, comms);
    		
		} else if (notify.getType() == NotifyInfo.Type.EXIT) {
			// nothing
			
		} else if (notify.getType() == NotifyInfo.Type.ADD_PHOTO) {
    		// The added photo arrives as a two-element array, path first and comment second.
    		String[] arr = notify.getAddedPhoto();
    		String[] paths = {arr[0]};
    		String[] comms = {arr[1]};
    		lt.start(paths, comms);
    		
    	} else if (notify.getType() == NotifyInfo.Type.REM_PHOTO) {
    		gallery.removeImage(notify.getRemovedPhotoIndex());
    		
    	} else if (notify.getType() == NotifyInfo.Type.REM_ALL_PHOTOS) {
    		gallery.removeAllImages();
    		
    	} else if (notify.getType() == NotifyInfo.Type.SWAP_PHOTOS) {
    		// nothing
    		
    	} else if (notify.getType() == NotifyInfo.Type.EDIT_COMM) {
    		gallery.editActiveComment(notify.getComment());
    		
    	} else assert false; 
	}
}
