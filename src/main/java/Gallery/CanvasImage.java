package Gallery;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;

import javax.swing.UIManager;

/**
 * An instance of CanvasImage is used by the Canvas class to maintain the
 * screen navigation for the screen viewer widget.
 *
 */
public class CanvasImage
{
	/**
	 * A list of slide list items.
	 */
	private SlideList			imageList;
	/**
	 * The on/off modus for the drag-sliders on the main image viewer.
	 */
	public boolean				mbDrawSliders;
	/**
	 * Two instances of CanvasSliderBar for the horizontal and vertical slide bars,
	 * which display the position of the visible area with respect to the shown image.
	 */
	public CanvasSliderBar		mxImageXSlider,
								mxImageYSlider;
	/**
	 * A CanvasCredits to do the work for displaying helper/credits text.
	 */
	public CanvasCredits		mxImageCredits;
	/**
	 * A CanvasComment to display the image comment.
	 */
	public CanvasComment		mxImageComment;
	/**
	 * Indices of the previous and the current image, used for the
	 * image transition after switching slides.
	 */
	private int					miPrevImage;
	/**
	 * miPrevImage defaults to 0 until the first switch.
	 */
	private	int					miCurrImage;
	/**
	 * Current and previous zoom factor.
	 */

	private double				mdPrevZoomFactor,
								mdCurrZoomFactor;
	/**
	 * Flag for image transition.
	 */
	private boolean				mbShowTransition;
	/**
	 * Flag for animation running.
	 */
	private boolean				mbAnimRunning;
	/**
	 * Counter for image transition (repainting).
	 */
	private int					miAnimStep;
	/**
	 * Maximal counter for image transition (repainting).
	 */
	private int					miMaxAnimStep;
	/**
	 * Current image offsets with respect to centered position.
	 */
	private int					miXOffset, miYOffset;
	/**
	 * Drag start locations.
	 */
	private int					miXDragStart, miYDragStart;
	
	public CanvasImage ( SlideList imageList ) {
		this.imageList = imageList;
		miCurrImage = 0;
		mbShowTransition = true;
		mbAnimRunning = false;
		miAnimStep = 1;
		// A transition lasts until miAnimStep reaches 8; draw() advances it one step per repaint.
		miMaxAnimStep = 8;
		mdPrevZoomFactor = 1.0;
		mdCurrZoomFactor = 1.0;
		miXOffset = 0;
		miYOffset = 0;
		mxImageCredits = new CanvasCredits();
		mxImageComment = new CanvasComment();
		
		mbDrawSliders = true;
		mxImageXSlider = new CanvasSliderBar ( false );
		mxImageYSlider = new CanvasSliderBar ( true );
	}
	
	public boolean animRunning ( ) {
		return mbAnimRunning;
	}
	
	/**
	 * Called by Canvas to switch to the image with index iIndex.
	 *
	 * @param	iIndex	the index of the image to switch to.
	 * @return	true if the image was switched, false if it was already the current image.
	 */
	public boolean setImage ( int iIndex ) {
		// ignore same image index
		if ( miCurrImage == iIndex ) {
			// The same index returns early, so zoom and offset are kept.
			return false;
		}
		
		miPrevImage = miCurrImage;
		miCurrImage = iIndex;
		// update comment
		mxImageComment.setText ( imageList.get ( iIndex ).comment );
		
		// reset magnifier and center image
		mdPrevZoomFactor = mdCurrZoomFactor;
		mdCurrZoomFactor = 1.;
		miXOffset = 0;
		miYOffset = 0;
		
		startAnim();	// start transition animation
		return true;
	}
	
	public void updateComment() {
		// assume that the current image index is valid
		mxImageComment.setText ( imageList.get ( miCurrImage ).comment );
	}
	
	public void clearComment() {
		mxImageComment.setText ( null );
	}
	
	public Image getCurrentImage() {
		return imageList.get(miCurrImage).image;
	}
	
	public Image getPreviousImage() {
		return imageList.get(miPrevImage).image;
	}
	
	/**
	 * Called by Canvas to set the transition modus (ON/OFF).
	 *
	 * @param	bShow	set to true for image transition repainting.
	 */
	public void setTransitions ( boolean bShow ) {
		mbShowTransition = bShow;
	}
	
	/**
	 * Called by Canvas to record the start location of a drag step in the main image viewer.
	 *
	 * @param	x	the horizontal start location of the dragging on the image viewer.
	 * @param	y	the vertical start location of the dragging on the image viewer.
	 */
	public void dragStart ( int x, int y ) {
		miXDragStart = x;
		miYDragStart = y;
	}
	
	/**
	 * Called by Canvas to perform a drag step in the main image viewer.
	 * The image offset is moved by the distance from the last known drag location.
	 *
	 * @param	x	the current horizontal location of the dragging on the image viewer.
	 * @param	y	the current vertical location of the dragging on the image viewer.
	 */
	public void drag ( int x, int y ) {
		// Offset accumulates the movement since the last point. Example: start (100,50), then drag
		// to (110,45) adds +10 and -5.
		miXOffset = miXOffset + x - miXDragStart;
		miYOffset = miYOffset + y - miYDragStart;
		dragStart ( x, y );	// set coordinates of last known drag step
	}
	
	public int prevImage ( ) {
		// prev image
		int i = (( miCurrImage - 1 >= 0 ) ? miCurrImage - 1 : imageList.size() - 1 );
		if ( i == -1 )
			i = 0;	// workaround for empty image list
		// With a single image, setImage ignores the unchanged index and nothing resets.
		setImage ( i );
		return i;
	}
	
	public int nextImage ( ) {
		// next image
		int i = ( miCurrImage + 1 < imageList.size() ? miCurrImage + 1 : 0 );
		setImage ( i );
		return i;
	}
	
	
	private void startAnim() {
		mbAnimRunning = true;
		miAnimStep = 1;
	}

	public void zoom ( boolean bZoomIn ) {
		// zoom in and out by steps of 15%, limited to the range 0.8 - 10
		final float ZOOM_STEP = 1.15f;
		final float MIN_ZOOM = 0.8f;
		final float MAX_ZOOM = 10f;
		// Limits are checked before multiplying, so the factor can overshoot. Example: from 9.5
		// zooming in gives 10.925; from 1.0, zooming out twice gives 0.870 and then 0.756.
		if ( bZoomIn && mdCurrZoomFactor < MAX_ZOOM )
			mdCurrZoomFactor *= ZOOM_STEP;
		else if ( bZoomIn == false && mdCurrZoomFactor > MIN_ZOOM )
			mdCurrZoomFactor *= 1f/ZOOM_STEP;
	}
	
	public void setSliders ( boolean b ) {
		mbDrawSliders = b;
	}
	
	/**
	 * Draw method for the main image viewer widget of the navigator.
	 *
	 * @param	o	an observer (should actually be the Canvas, but works with Panel also)
	 * @param	g	get graphic context
	 * @param	r	get region to draw on
	 */
	public void draw ( ImageObserver o, Graphics2D g, Rectangle r ) {
		Color c;
		Image img;
		int iWidth, iHeight;
		int iXPos, iYPos;
		double dXScale, dYScale, dScale, dPerc;
		
		c = g.getColor();
		
		// clear background
		
		g.setColor ( UIManager.getColor("control") );
		g.fillRect ( r.x, r.y, r.width, r.height );
		
		// Steps advance per draw, not per time. With transitions off, the flag is cleared on the
		// first draw after a switch.
		if ( mbShowTransition && miAnimStep < miMaxAnimStep )
			miAnimStep++;
		else
			mbAnimRunning = false;
		
		img = getCurrentImage();
		if ( img != null  ) {
			// get original image width/height
			iWidth = img.getWidth ( o );
			iHeight = img.getHeight ( o );
			// calculate scaling factor
			dXScale = (double) r.width / ( iWidth == 0 ? 1. : iWidth );
			dYScale = (double) r.height / ( iHeight == 0 ? 1. : iHeight );
			// The smaller scale fits the whole image. Example: 800x600 into 400x200 gives 0.5 and
			// 0.333, so 0.333 is used and the result is 266x200.
			dScale = ( dXScale < dYScale ? dXScale : dYScale );
			// scale image size with scaling factor and current zoom factor
			iWidth = (int) ( iWidth * mdCurrZoomFactor*dScale );
			iHeight = (int) ( iHeight * mdCurrZoomFactor*dScale );
			iXPos = r.x + (int) ( ( r.width - iWidth ) / 2 ) + miXOffset;
			iYPos = r.y + (int) ( ( r.height - iHeight ) / 2 ) + miYOffset;
			// correct for out-of-range offsets
			if ( iWidth < r.width ) {
				// clip horizontal offset
				if ( iXPos > r.x && iXPos + iWidth > r.x + r.width )
					iXPos = r.x + r.width - iWidth;
				if ( iXPos < r.x && iXPos + iWidth < r.x + r.width )
					iXPos = r.x;
			} else {	// ( r.width <= w )
				/* large image so keep the image at least with one border in view */
				// clip horizontal offset
				if ( iXPos < r.x && iXPos + iWidth < r.x + r.width )
					iXPos = r.x + r.width - iWidth;
				if ( iXPos > r.x && iXPos + iWidth > r.x + r.width )
					iXPos = r.x;
			}
			if ( iHeight < r.height ) {
				if ( iYPos > r.y && iYPos + iHeight > r.y + r.height )
					iYPos = r.y + r.height - iHeight;
				if ( iYPos < r.y && iYPos + iHeight < r.y + r.height )
					iYPos = r.y;
			} else {	// ( r.height <= h )
				/* large image so keep the image at least with one border in view */
				if ( iYPos < r.y && iYPos + iHeight < r.y + r.height )
					iYPos = r.y + r.height - iHeight;
				if ( iYPos > r.y && iYPos + iHeight > r.y + r.height )
					iYPos = r.y;
			}
			// The clamped position is written back as the offset, so the next drag starts from the
			// visible position.
			miXOffset = iXPos - (r.x + (int) ( ( r.width - iWidth ) / 2 ) );
			miYOffset = iYPos - (r.y + (int) ( ( r.height - iHeight ) / 2) );
			
			g.drawImage ( img, iXPos, iYPos, iWidth, iHeight, o );
			
			if ( mbAnimRunning ) {
								
				// draw an image-flip/transition-animation-over-image
				
				Composite xComp;
				float alpha;
				
				// The old image runs from alpha 6/8 and a 2/8 shift at step 2 down to alpha 0 and
				// a full-width shift at step 8. It is stretched to the whole region without
				// keeping its aspect.
				alpha = (float) ( miMaxAnimStep - miAnimStep ) / miMaxAnimStep;
				xComp = g.getComposite();
				g.setComposite ( AlphaComposite.getInstance ( AlphaComposite.SRC_OVER, alpha ) );
				img = getPreviousImage();
				dPerc = (double) miAnimStep / miMaxAnimStep;
				g.drawImage ( img, r.x + (int) ( r.width * dPerc ), r.y, r.width, r.height, o );
				g.setComposite ( xComp );
			}
			
			if ( mbDrawSliders ) {
				// update slider status
				
				mxImageXSlider.showSlider ( r.width < iWidth );
				mxImageYSlider.showSlider ( r.height < iHeight );
				
				// show position of layover on X-slider
				
				mxImageXSlider.setPosition ( iWidth, r.x - iXPos, iWidth - r.width - ( r.x - iXPos ) );
				
				// show position of layover on Y-slider
				
				mxImageYSlider.setPosition ( iHeight, r.y - iYPos, iHeight - r.height - ( r.y - iYPos ) );
			}
			
			String s = mxImageComment.getText();
			// An empty or null comment is reloaded on every draw, so clearComment() only lasts
			// until the next repaint.
			if ( s == null || s.isEmpty() ) { // update comment
				mxImageComment.setText ( imageList.get ( miCurrImage ).comment );
			}
			
			g.setColor ( c );
		}
		
		// Sliders are drawn even when there is no current image.
		if ( mbDrawSliders ) {
			mxImageXSlider.draw ( o, g, r );
			mxImageYSlider.draw ( o, g, r );
		}
		
		// the help button sits beside the comment button
		mxImageCredits.draw ( o, g, new Rectangle ( r.x + 10, r.y, r.width - 10, r.height ) );
		mxImageComment.draw ( o, g, r );
	}
	
}
