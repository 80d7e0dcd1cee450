package Gallery;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;

/**
 * A little helper object to display a credits "?" button (on the CanvasImage screen).
 * If this widget is displayed in the lower-left corner and the credits button is in ON state
 * some helper/credits text is drawn on the parent (as defined by the method draw) CanvasImage.
 *
 */
public class CanvasCredits
{
	/**
	 * The bounding rectangle of the trigger (at the bottom-left corner) for this CanvasCredits.
	 */
	protected Rectangle		mxRegion;
	/**
	 * The state of the credits ON/OFF button a.k.a. the visibility of the credits string.
	 */
	protected boolean		mbShowCredits;
	
	public CanvasCredits() {
		mbShowCredits = false;
		mxRegion = new Rectangle ( 0, 0, 0, 0 );
	}
	
	public void showCredits ( boolean bShow ) {
		this.mbShowCredits = bShow;
	}

	public boolean isVisible() {
		return mbShowCredits;
	}
	
	/**
	 * Edges are inclusive. The region is only set by draw(), so before the first draw only the
	 * point (0,0) hits.
	 */
	public boolean hitTest ( int x, int y ) {
		return ( x >= mxRegion.x && x <= mxRegion.x + mxRegion.width && y >= mxRegion.y && y <= mxRegion.y + mxRegion.height );
	}
	
	/**
	 * Draw method for button and text, to be called from the parent (CanvasImage)
	 * draw method.
	 *
	 * @param	o	an observer (should actually be the Canvas, but works with Panel also)
	 * @param	g	get graphic context
	 * @param	r	get region to draw on
	 */
	public void draw ( ImageObserver o, Graphics g, Rectangle r ) {
		Color xOrigCol;
		Rectangle xCreditRegion;
		
		xOrigCol = g.getColor();
		
		// draw "[?]" button
		
		mxRegion = new Rectangle ( r.x + 2, r.y + r.height - 13, 7, 11 );
		g.setColor ( Color.black );
		g.fillRect ( mxRegion.x, mxRegion.y, mxRegion.width, mxRegion.height );
		g.setColor ( Color.white );
		g.drawString ( "?", mxRegion.x, mxRegion.y + mxRegion.height - 1 );
		
		if ( mbShowCredits == true ) {	// draw text string if flag is set to true
			
			// draw shadowed gray box for string
			
			xCreditRegion = new Rectangle ( r.x + 15, r.y + r.height - 90, 170, 70 );
			g.setColor ( Color.black );
			g.fillRect ( xCreditRegion.x + 1, xCreditRegion.y + 1, xCreditRegion.width, xCreditRegion.height );
			g.setColor ( Color.gray );
			g.fillRect ( xCreditRegion.x - 1, xCreditRegion.y - 1, xCreditRegion.width, xCreditRegion.height );
			
			// draw text strings
			
			g.setColor ( Color.black );
			// Baselines sit 18, 33 and 63 px below the box top.
			g.drawString ( "Use the +/- keys to zoom", xCreditRegion.x + 7, xCreditRegion.y + 3 + 15 );
			g.drawString ( "and the arrow keys to move.", xCreditRegion.x + 7, xCreditRegion.y + 3 + 30 );
			g.drawString ( "(C) by Max Muster", xCreditRegion.x + 7, xCreditRegion.y + 3 + 60 );
		}
		
		g.setColor ( xOrigCol );
	}
}
