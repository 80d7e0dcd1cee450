package Gallery;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;

/**
 * An instance of CanvasSliderBar is used by CanvasImage to show which part of a zoomed image is
 * in view, along the bottom (horizontal) or the right (vertical) edge of the viewer.
 */
public class CanvasSliderBar
{
	private static final int	THICKNESS = 5;
	
	private boolean				mbVertical;
	private boolean				mbShowSlider;
	/**
	 * The image size and its hidden parts before and after the visible area.
	 */
	private int					miTotal, miBefore, miAfter;
	
	public CanvasSliderBar ( boolean bVertical ) {
		mbVertical = bVertical;
		mbShowSlider = false;
	}
	
	public void showSlider ( boolean bShow ) {
		mbShowSlider = bShow;
	}
	
	public void setPosition ( int iTotal, int iBefore, int iAfter ) {
		miTotal = iTotal;
		miBefore = iBefore;
		miAfter = iAfter;
	}
	
	/**
	 * Draws the bar and its thumb, only when shown.
	 *
	 * @param	o	an observer (should actually be the Canvas, but works with Panel also)
	 * @param	g	get graphic context
	 * @param	r	get region to draw on
	 */
	public void draw ( ImageObserver o, Graphics g, Rectangle r ) {
		if ( !mbShowSlider || miTotal <= 0 )
			return;
		Color c = g.getColor();
		int iLength = ( mbVertical ? r.height : r.width );
		int iStart = iLength * miBefore / miTotal;
		int iThumb = Math.max ( iLength * ( miTotal - miBefore - miAfter ) / miTotal, 1 );
		g.setColor ( Color.lightGray );
		if ( mbVertical ) {
			g.fillRect ( r.x + r.width - THICKNESS, r.y, THICKNESS, r.height );
			g.setColor ( Color.darkGray );
			g.fillRect ( r.x + r.width - THICKNESS, r.y + iStart, THICKNESS, iThumb );
		} else {
			g.fillRect ( r.x, r.y + r.height - THICKNESS, r.width, THICKNESS );
			g.setColor ( Color.darkGray );
			g.fillRect ( r.x + iStart, r.y + r.height - THICKNESS, iThumb, THICKNESS );
		}
		g.setColor ( c );
	}
}
