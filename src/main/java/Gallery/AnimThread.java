package Gallery;

/**
 * This class serves as a periodical repaint timer to keep the animation running.
 * The thread also keeps an instance to the Viewer window which is supposed to do the repaint.
 */
public class AnimThread extends Thread
{	
	/**
	 * The Viewer window which will be asked to do the repaint.
	 */
	private Canvas	mxViewer;
	/**
	 * The working flag, i.e. the repaint is only done when the flag is true.
	 */
	private volatile boolean	mbDoWork;
	
	/**
	 * Creates an AnimThread.
	 *
	 * @param	xViewer	the Viewer window which will be asked to do the repaint.
	 */
	AnimThread ( Canvas xViewer )
	{
		mxViewer = xViewer;
		mbDoWork = false;
	}
	
	/**
	 * Starts the repaint thread. The interval is 30 msec.
	 * You can start or stop the thread with {@link #begin} and {@link #end}.
	 */
	public void run() {
		// Loops until interrupted; end() only stops the repaint requests, so the thread keeps
		// waking every 30 ms until Canvas.destroy() interrupts it.
		while ( true ) {	// repeat until interrupted
			if ( mbDoWork )
				mxViewer.repaint();
				
			// Sleeps whether or not the flag is set, so begin() takes effect within one tick; an
			// interrupt ends the thread.
			try { sleep ( 30 ); } catch ( InterruptedException e ) { return; }
		}
	}
	
	/**
	 * Starts the AnimThread.
	 */
	public void begin() {
		mbDoWork = true;
	}
	
	/**
	 * Stops the AnimThread, i.e. no more repaint request will be issued.
	 */
	public void end() {
		mbDoWork = false;
	}
}
