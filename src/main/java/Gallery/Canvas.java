package Gallery;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.SwingUtilities;

/**
 * Double-buffered panel that splits its area into navigator, ruler and image viewer. Repaints are
 * driven by AnimThread while anything animates.
 */
public class Canvas extends Panel implements MouseWheelListener, MouseMotionListener, MouseListener
{
	
	public static final long serialVersionUID = 3;

	/**
	 * A list of slide list items.
	 */
	private SlideList			imageList;
	/**
	 * The image loader thread.
	 */
	private LoaderThread 		imageLoader;
	/**
	 * When false, the viewer takes the whole screen region, and the navigator and ruler are
	 * neither drawn nor hit in clicks and cursor updates.
	 */
	private boolean				drawNavigator;
	/**
	 * A CanvasNavigator helper object to manage thumbnail navigation widget.
	 */
	private CanvasNavigator		navigatorWidget;
	/**
	 * A CanvasRuler helper object to manage navigator/viewer splitter widget.
	 */
	private CanvasRuler			rulerWidget;
	/**
	 * A CanvasImage helper object to manage main screen viewer widget.
	 */
	private CanvasImage			imageWidget;
	/**
	 * Off-screen buffer, recreated in update() whenever the panel size differs from dblBufSize.
	 */
	private Image				dblBufImage;
	private Graphics			dblBufGraph;
	private Dimension			dblBufSize;
	private AnimThread 			animThread;
	private	Cursor				cursorViewer,
								cursorNavigator,
								cursorRuler;
	/**
	 * The dragging flag, i.e.
	 * this is set to true when the user is currently (holding) dragging the ruler.
	 */
	private boolean				draggingRuler;
	/**
	 * The dragging flag, i.e.
	 * this is set to true when the user is currently (holding) dragging in the image viewer.
	 */
	private boolean				draggingViewer;
	
	
	public Canvas ( SlideList imageList, LoaderThread imageLoader ) {
		this.imageList = imageList;
		this.imageLoader = imageLoader;
		drawNavigator = true;
		draggingRuler = false;
		draggingViewer = false;
		
		rulerWidget = new CanvasRuler();
		imageWidget = new CanvasImage ( imageList );
		navigatorWidget = new CanvasNavigator ( imageList, imageLoader );
		
		// Starts at index 0 to match the initial current image of CanvasImage.
		navigatorWidget.setActiveImage ( 0 );
		
		addMouseListener ( this );
		addMouseWheelListener ( this );
		addMouseMotionListener ( this );
		addKeyListener(new KeyPressedListener());
		
		cursorViewer = new Cursor ( Cursor.DEFAULT_CURSOR );
		cursorNavigator = new Cursor ( Cursor.DEFAULT_CURSOR );
		cursorRuler = new Cursor ( Cursor.S_RESIZE_CURSOR );
		
		// The thread runs for the panel's lifetime; startAnim() forces the first repaints, and
		// update() switches them off once nothing is animating.
		animThread = new AnimThread ( this );
		animThread.start();
		startAnim();
	}
	
	public void setActiveImage ( int iImageNdx ) {
		navigatorWidget.setActiveImage ( iImageNdx );
		imageWidget.setImage ( iImageNdx );
	}
	
	public int getActiveImage() {
		return navigatorWidget.getActiveImage();
	}
	
	/*
	* Always reports that no animation is running.
	*/
	public boolean animRunning ( ) {
		return false;
	}

	public SlideList getSlideList ( ) {
		return this.imageList;
	}
	
	public void enableSliders ( boolean bDraw ) {
		imageWidget.setSliders ( bDraw );
	}
	
	public void enableTransitions ( boolean bShow ) {
		imageWidget.setTransitions ( bShow );
	}
	
	public void enableNavigator ( boolean bDraw ) {
		drawNavigator = bDraw;
	}
	
	public void createDblBuffer() {
		// createImage returns null while the panel is not displayable, so this may only run once
		// the panel is shown.
		dblBufImage = createImage ( getSize().width, getSize().height );
		dblBufGraph = dblBufImage.getGraphics();
		dblBufSize = new Dimension ( getSize().width, getSize().height );
	}
	
	/**
	 * Overridden so AWT does not clear the screen before painting; clearing happens in the buffer
	 * and the finished frame is copied in one drawImage.
	 */
	public void update ( Graphics g ) {
		
		if ( dblBufImage == null )
			createDblBuffer();
		if ( dblBufSize.width != getSize().width || dblBufSize.height != getSize().height )
			createDblBuffer();
		dblBufGraph.setColor ( getBackground() );
		dblBufGraph.fillRect ( 0, 0, getSize().width, getSize().height );
		dblBufGraph.setColor ( getForeground() );
		paint ( dblBufGraph );
		g.drawImage ( dblBufImage, 0, 0, this );

		// stop repainting once nothing is animating and no image is loading
		if ( navigatorWidget.animRunning() == false &&
			 imageWidget.animRunning() == false &&
			 imageLoader.isLoading() == false )
		{
			// Checked after paint(), because CanvasImage.draw updates its animation flag during
			// the paint. Repaints also continue while the loader is still busy.
			stopAnim();
		}
	}
	
	public void paint ( Graphics g ) {
		// reserve place for 1 pixel frame
		
		Rectangle xFrameRegion = new Rectangle ( getSize() );
		// Inset by 1 on each side, then one pixel taller. Example: 400x300 gives (1,1,398,299),
		// which reaches the bottom frame row; the frame is drawn last and covers it.
		Rectangle xScreenRegion = new Rectangle ( xFrameRegion );
		xScreenRegion.grow ( -1, -1 );
		xScreenRegion.height++;
		
		// get regions for widgets
		
		Rectangle xViewerRegion = new Rectangle ( xScreenRegion );
		if ( drawNavigator ) {
			// The ruler position is a panel y coordinate. Example: position 100 and ruler height 5
			// put the viewer at y 105, with height 299-105 = 194.
			xViewerRegion.y = rulerWidget.getPosition() + rulerWidget.getHeight();
			xViewerRegion.height = xScreenRegion.height - xViewerRegion.y;
		}
		
		Rectangle xNavigatorRegion = new Rectangle ( xScreenRegion );
		if ( drawNavigator ) {
			xNavigatorRegion.y = xScreenRegion.y;
			xNavigatorRegion.height = rulerWidget.getPosition();
		}
		
		// draw widget contents
		
		imageWidget.draw ( this, (Graphics2D) g, xViewerRegion );
		
		if ( drawNavigator ) {
			navigatorWidget.draw ( this, g, xNavigatorRegion );
			rulerWidget.draw ( this, g, xScreenRegion );
		}
		
		// draw 1 pixel frame
		
		g.setColor ( Color.BLACK );
		// drawRect covers width+1 by height+1 pixels, hence the -1.
		g.drawRect ( xFrameRegion.x, xFrameRegion.y, xFrameRegion.width-1, xFrameRegion.height-1 );
		
		// prepare for next repaint if necessary, i.e. check for animated content
		
		if ( navigatorWidget.animRunning() ) {
					// Keeps the timer on while thumbnails still animate.
					startAnim();
		}
	}
	
	public void startAnim() {
		animThread.begin();
	}
	
	public void stopAnim() {
		animThread.end();
	}
	
	public void destroy() {
		// Stops repaint requests and ends the thread.
		if ( animThread != null ) {
			animThread.end();
			animThread.interrupt();
		}
	}
	
	/*
	* Switches to the previous image.
	*/
	public int prev() {
		int i = imageWidget.prevImage();	// switch to prev image in main canvas
		navigatorWidget.setActiveImage ( i );	// update the main navigator thumb-nail canvas
		startAnim();	// update the screen
		return i;
	}
	
	/*
	* Switches to the next image.
	*/
	public int next() {
		int i = imageWidget.nextImage();	// switch to next image in main canvas
		navigatorWidget.setActiveImage ( i );	// update the main navigator thumb-nail canvas
		startAnim();	// update the screen
		return i;
	}
	
	public void updateComment() {
		imageWidget.updateComment();
	}
	
	public void clearComment() {
		imageWidget.clearComment();
	}
	
	public String getCurrentComment() {
		// Reads the field directly; it is null after clearComment() until the next image draw
		// refills it.
		return imageWidget.mxImageComment.msComment;
	}
	
	//  callback methods for event handling
	
		public void mouseWheelMoved ( MouseWheelEvent e ) {
			// positive rotation: zoom in; otherwise: zoom out
			imageWidget.zoom ( ( 0 < e.getWheelRotation() ) );
			repaint();
		}

		public void mousePressed (MouseEvent e) {
			
			// check, which widget we are in
			
			if ( drawNavigator && rulerWidget.hitTest ( e.getX(), e.getY() ) ) {
				// The ruler is tested first, so it wins where it overlaps the navigator.
				draggingRuler = true;
			} else if ( drawNavigator && navigatorWidget.hitTest ( e.getX(), e.getY() ) ) {
				// ignore while dragging in navigator widget
			} else {
				draggingViewer = true;
				// Records the anchor, so later drag() calls move the image by the delta from it.
				imageWidget.dragStart ( e.getX(), e.getY() );
			}
		}
		
		public void mouseReleased (MouseEvent e) {
			draggingRuler = false;
			draggingViewer = false;
		}
		
		public void mouseClicked (MouseEvent e) {
			
			// check, which widget we are in
			
			if ( drawNavigator && navigatorWidget.hitTest ( e.getX(), e.getY() ) ) {
				
				int i = navigatorWidget.getImage ( e.getX(), e.getY() );
				// A negative index means the click hit no thumbnail.
				if ( i >= 0 ) {
					// setImage returns false for the image already shown, so nothing is restarted.
					if ( imageWidget.setImage ( i ) ) {
						navigatorWidget.setActiveImage ( i );
						startAnim();
					}
				}
			} else if ( SwingUtilities.isLeftMouseButton(e) ) {
				// mouse button left: toggle to previous
				prev();
			} else if ( SwingUtilities.isRightMouseButton(e) ) {
				// mouse button right: toggle to next
				next();
			}
		}
		
		public void mouseEntered (MouseEvent e) {
		}
		
		public void mouseExited (MouseEvent e) {
		}
		
		public void mouseMoved ( MouseEvent e ) {
			Cursor xC;
			
			// set cursor for current widget
			
			if ( drawNavigator && navigatorWidget.hitTest ( e.getX(), e.getY() ) ) {
				xC = cursorNavigator;
			} else if ( drawNavigator && rulerWidget.hitTest ( e.getX(), e.getY() ) ) {
				xC = cursorRuler;
			} else {
				xC = cursorViewer;
			}
			// Cursor is set only on change, not on every move.
			if ( getCursor() != xC ) {
				setCursor ( xC );
			}
			
			// check for credits popup
			
			if ( imageWidget.mxImageCredits.hitTest ( e.getX(), e.getY() ) ) {
				// The popups repaint only when their visibility flips, not on every mouse move.
				if ( imageWidget.mxImageCredits.isVisible() == false ) {
					imageWidget.mxImageCredits.showCredits ( true );
					repaint();
				}
			} else {
				if ( imageWidget.mxImageCredits.isVisible() == true ) {
					imageWidget.mxImageCredits.showCredits ( false );
					repaint();
				}
			}
			
			// check for comment popup
			
			if ( imageWidget.mxImageComment.hitTest ( e.getX(), e.getY() ) ) {
				if ( imageWidget.mxImageComment.isVisible() == false ) {
					imageWidget.mxImageComment.showComment ( true );
					repaint();
				}
			} else {
				if ( imageWidget.mxImageComment.isVisible() == true ) {
					imageWidget.mxImageComment.showComment ( false );
					repaint();
				}
			}
		}
		
		public void mouseDragged ( MouseEvent e ) {
			
			if ( draggingRuler ) {
				// The ruler follows the mouse y directly; startAnim lets the timer repaint the new
				// layout.
				rulerWidget.setPosition ( e.getY() );
				startAnim();
			} else if ( drawNavigator && navigatorWidget.hitTest ( e.getX(), e.getY() ) ) {
				// ignore while dragging in navigator widget
			} else {
				imageWidget.drag ( e.getX(), e.getY() );
				repaint();
			}
		}
		
		class KeyPressedListener extends KeyAdapter{
		    public void keyPressed(KeyEvent e){
		        if(e.getKeyChar()=='-'){
					imageWidget.zoom (false);
					repaint();
		        }else if(e.getKeyChar()=='+'){
					imageWidget.zoom(true);
					repaint();
		        }else if(e.getKeyCode() ==  KeyEvent.VK_LEFT ){
					// Arrow keys fake a 10 pixel drag from the origin. Left adds +10 to the x
					// offset, moving the image right.
					imageWidget.dragStart(0,0);
					imageWidget.drag(10,0);
					repaint();
		        }else if(e.getKeyCode() ==  KeyEvent.VK_RIGHT ){
					imageWidget.dragStart(0,0);
					imageWidget.drag(-10,0);
					repaint();
		        }else if(e.getKeyCode() ==  KeyEvent.VK_UP ){
					imageWidget.dragStart(0,0);
					imageWidget.drag(0,10);
					repaint();
		        }else if(e.getKeyCode() ==  KeyEvent.VK_DOWN ){
					imageWidget.dragStart(0,0);
					imageWidget.drag(0,-10);
					repaint();
		        }
		    }
		}
}
