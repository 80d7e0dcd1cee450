package Gallery;

import java.io.File;
import java.io.InputStream;
import java.util.LinkedList;

import javax.imageio.ImageIO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.fensalix.gstatz.OptionsManager;
import org.fensalix.gstatz.gallery.Encryptor;

/**
 * Decrypts and decodes the photos in the background, one after another, and asks the Canvas to
 * repaint as each one is ready.
 */
public class LoaderThread extends Thread
{
	private final static Log LOG = LogFactory.getLog(LoaderThread.class);
	
	private SlideList			imageList;
	private Canvas				mxCanvas;
	/**
	 * Slides waiting for their images, with the paths of their encrypted files.
	 */
	private LinkedList<SlideList.Item>	mxPending = new LinkedList<SlideList.Item>();
	private LinkedList<String>			mxPendingPaths = new LinkedList<String>();
	/**
	 * True while a taken slide is still being decoded.
	 */
	private boolean				mbWorking;
	
	public LoaderThread ( SlideList imageList ) {
		this.imageList = imageList;
		setDaemon ( true );
	}
	
	void setCanvas ( Canvas xCanvas ) {
		mxCanvas = xCanvas;
	}
	
	/**
	 * Appends a slide for each path, in order, and queues its file (under
	 * OptionsManager.ENC_PHOTOS) for decoding.
	 */
	public synchronized void start ( String[] paths, String[] comments ) {
		for ( int i = 0; i < paths.length; i++ ) {
			mxPending.add ( imageList.add ( comments[i] ) );
			mxPendingPaths.add ( paths[i] );
		}
		notifyAll();
		repaintCanvas();
	}
	
	public synchronized boolean isLoading() {
		return mbWorking || !mxPending.isEmpty();
	}
	
	public void run() {
		while ( true ) {
			SlideList.Item xItem;
			String sPath;
			synchronized ( this ) {
				mbWorking = false;
				while ( mxPending.isEmpty() ) {
					try { wait(); } catch ( InterruptedException e ) { return; }
				}
				mbWorking = true;
				xItem = mxPending.removeFirst();
				sPath = mxPendingPaths.removeFirst();
			}
			xItem.image = load ( sPath );
			if ( xItem.image == null )
				LOG.error ( "Can't load photo " + sPath );
			synchronized ( this ) {
				mbWorking = false;
			}
			repaintCanvas();
		}
	}
	
	private java.awt.Image load ( String sPath ) {
		InputStream is = Encryptor.getInstance().decryptOneFile ( new File ( OptionsManager.ENC_PHOTOS, sPath ) );
		if ( is == null )
			return null;
		try {
			try {
				return ImageIO.read ( is );
			} finally {
				is.close();
			}
		} catch ( Exception ex ) {
			LOG.error ( ex.getMessage() );
			return null;
		}
	}
	
	/**
	 * Also asks for one repaint of its own: an update() already running may have painted before
	 * the image was set and then, seeing nothing loading, cancel this startAnim().
	 */
	private void repaintCanvas() {
		if ( mxCanvas != null ) {
			mxCanvas.startAnim();
			mxCanvas.repaint();
		}
	}
}
