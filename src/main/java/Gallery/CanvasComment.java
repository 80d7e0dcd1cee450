package Gallery;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;

/**
 * A little helper object to display the comment (on the CanvasImage screen) and a "ON/OFF" button.
 * If the comment button is in ON state the content of msComment is drawn (at the bottom)
 * on the parent (as defined by the method draw) CanvasImage.
 *
 */
public class CanvasComment
{
	/**
	 * The bounding rectangle of the trigger (at the bottom-left corner) for this CanvasComment.
	 */
	protected Rectangle		mxRegion;
	/**
	 * The state of the comment ON/OFF button a.k.a. the visibility of the comment for the active image.
	 */
	protected boolean		mbShowComment;
	/**
	 * The current comment.
	 */
	protected String		msComment;
	
	public CanvasComment() {
		mbShowComment = false;
		msComment = "";
		mxRegion = new Rectangle ( 0, 0, 0, 0 );
	}
	
	public void showComment ( boolean bShow ) {
		this.mbShowComment = bShow;
	}
	
	public void setText ( String sComment ) {
		msComment = sComment;
	}
	
	public String getText() {
		return msComment;
	}
	
	public boolean isVisible() {
		return mbShowComment;
	}
	
	/**
	 * Edges are inclusive, so the area is width+1 by height+1. The test is always false without a
	 * comment. The region is only set by draw(), so before the first draw it is a point at the
	 * origin.
	 */
	public boolean hitTest ( int x, int y ) {
		// hit test for the comment button, only when there is a comment
		return (	x >= mxRegion.x && x <= mxRegion.x + mxRegion.width &&
					y >= mxRegion.y && y <= mxRegion.y + mxRegion.height &&
					msComment != null && !msComment.isEmpty() );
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
		if ( msComment != null && !msComment.isEmpty() ) {	// draw button only if there is a comment
			
			Color xOrigCol;
			
			xOrigCol = g.getColor();
			
			// draw comment button
			
			mxRegion = new Rectangle ( r.x + 2, r.y + r.height - 13, 7, 11 );
			g.setColor ( Color.black );
			g.fillRect ( mxRegion.x, mxRegion.y, mxRegion.width, mxRegion.height );
			g.setColor ( Color.white );
			g.fillRect ( mxRegion.x+1, mxRegion.y+2, 5, 1 );
			g.fillRect ( mxRegion.x+1, mxRegion.y+4, 5, 1 );
			g.fillRect ( mxRegion.x+1, mxRegion.y+6, 5, 1 );
			g.fillRect ( mxRegion.x+1, mxRegion.y+8, 5, 1 );
			
			if ( mbShowComment == true ) {	// draw text string if flag is set to true
				
				// draw black background for center
				
				g.setColor ( Color.black );
				// With the example above, the width is 398-1-3-10 = 384, so the bar runs from x 12
				// to 396.
				g.fillRect ( mxRegion.x+9, mxRegion.y, r.width-r.x - mxRegion.x - 10, mxRegion.height );
				
				// adjust x position of string to center
				g.setColor ( Color.white );
				int iBoxLeft = mxRegion.x + 9;
				int iBoxWidth = r.width - r.x - mxRegion.x - 11;
				
				int iTextWidth = g.getFontMetrics().stringWidth ( msComment );
				
				// Centred in the box. When the text is wider than the box, the offset goes
				// negative and the text spills past both sides equally. The baseline sits 2 px
				// above the button bottom.
				g.drawString ( msComment, iBoxLeft + ( iBoxWidth - iTextWidth ) / 2, mxRegion.y + mxRegion.height - 2 );
			}
			
			// Restores the caller's colour, since the parent keeps drawing with the same context.
			g.setColor ( xOrigCol );
		}
	}
}
