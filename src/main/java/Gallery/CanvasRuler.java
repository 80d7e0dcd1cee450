package Gallery;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;

/**
 * An instance of CanvasRuler is used by the Canvas class as the splitter between the thumbnail
 * strip above it and the image viewer below it.
 */
public class CanvasRuler
{
	private static final int	HEIGHT = 6;
	
	/**
	 * The y of the ruler, which is also the height of the thumbnail strip.
	 */
	private int					miPosition;
	/**
	 * The region of the last draw, which bounds the position and the hit test.
	 */
	private Rectangle			mxRegion;
	
	public CanvasRuler() {
		miPosition = 80;
		mxRegion = new Rectangle ( 0, 0, 0, 0 );
	}
	
	public int getPosition() {
		return miPosition;
	}
	
	public int getHeight() {
		return HEIGHT;
	}
	
	/**
	 * Keeps the ruler inside the panel as far as it was drawn last.
	 */
	public void setPosition ( int iPosition ) {
		miPosition = Math.max ( mxRegion.y, Math.min ( iPosition, mxRegion.y + mxRegion.height - HEIGHT ) );
	}
	
	public boolean hitTest ( int x, int y ) {
		return ( x >= mxRegion.x && x < mxRegion.x + mxRegion.width && y >= miPosition && y < miPosition + HEIGHT );
	}
	
	/**
	 * Draw method for the ruler.
	 *
	 * @param	o	an observer (should actually be the Canvas, but works with Panel also)
	 * @param	g	get graphic context
	 * @param	r	get region to draw on (the whole screen region)
	 */
	public void draw ( ImageObserver o, Graphics g, Rectangle r ) {
		mxRegion = new Rectangle ( r );
		Color c = g.getColor();
		g.setColor ( Color.lightGray );
		g.fillRect ( r.x, miPosition, r.width, HEIGHT );
		g.setColor ( Color.darkGray );
		g.drawLine ( r.x, miPosition, r.x + r.width - 1, miPosition );
		g.drawLine ( r.x, miPosition + HEIGHT - 1, r.x + r.width - 1, miPosition + HEIGHT - 1 );
		g.setColor ( c );
	}
}
