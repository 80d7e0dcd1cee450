package Gallery;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;

import javax.swing.UIManager;

/**
 * An instance of CanvasNavigator is used by the Canvas class to draw the thumbnail strip above
 * the ruler. The strip scrolls step by step to keep the active thumbnail in view.
 */
public class CanvasNavigator
{
	/**
	 * Space around each thumbnail.
	 */
	private static final int	GAP = 4;
	
	private SlideList			imageList;
	private int					miActiveImage;
	/**
	 * The region of the last draw, used by the hit tests.
	 */
	private Rectangle			mxRegion;
	/**
	 * Current and wanted scroll offset of the strip, in pixels.
	 */
	private int					miOffset, miTargetOffset;
	
	/**
	 * The loader is not needed here: Canvas itself keeps repainting while it is loading.
	 */
	public CanvasNavigator ( SlideList imageList, LoaderThread imageLoader ) {
		this.imageList = imageList;
		mxRegion = new Rectangle ( 0, 0, 0, 0 );
	}
	
	public void setActiveImage ( int iIndex ) {
		miActiveImage = iIndex;
	}
	
	public int getActiveImage() {
		return miActiveImage;
	}
	
	/**
	 * True while the strip is still scrolling towards the active thumbnail.
	 */
	public boolean animRunning() {
		return miOffset != miTargetOffset;
	}
	
	public boolean hitTest ( int x, int y ) {
		return mxRegion.contains ( x, y );
	}
	
	/**
	 * @return	the index of the thumbnail under the point, or -1 for none.
	 */
	public int getImage ( int x, int y ) {
		if ( !hitTest ( x, y ) || cellSize() <= 0 )
			return -1;
		int iPos = x - mxRegion.x + miOffset - GAP;
		int i = iPos / ( cellSize() + GAP );
		if ( iPos < 0 || iPos % ( cellSize() + GAP ) >= cellSize() || i >= imageList.size() )
			return -1;
		return i;
	}
	
	/**
	 * Thumbnails are squares as high as the strip less the gaps.
	 */
	private int cellSize() {
		return mxRegion.height - 2 * GAP;
	}
	
	/**
	 * Draw method for the thumbnail strip.
	 *
	 * @param	o	an observer (should actually be the Canvas, but works with Panel also)
	 * @param	g	get graphic context
	 * @param	r	get region to draw on
	 */
	public void draw ( ImageObserver o, Graphics g, Rectangle r ) {
		mxRegion = new Rectangle ( r );
		int iCell = cellSize();
		if ( iCell <= 0 )
			return;
		int iCount = imageList.size();
		
		// centre the active thumbnail as far as the strip allows, and move one half of the way
		// there on each draw
		int iStripWidth = GAP + iCount * ( iCell + GAP );
		int iTarget = GAP + miActiveImage * ( iCell + GAP ) + iCell / 2 - r.width / 2;
		miTargetOffset = Math.max ( 0, Math.min ( iTarget, iStripWidth - r.width ) );
		miOffset += ( miTargetOffset - miOffset ) / 2;
		if ( Math.abs ( miTargetOffset - miOffset ) < 2 )
			miOffset = miTargetOffset;
		
		Color c = g.getColor();
		Graphics gc = g.create ( r.x, r.y, r.width, r.height );
		// clear the strip, as a zoomed image below may reach into it
		gc.setColor ( UIManager.getColor ( "control" ) );
		gc.fillRect ( 0, 0, r.width, r.height );
		for ( int i = 0; i < iCount; i++ ) {
			int x = GAP + i * ( iCell + GAP ) - miOffset;
			if ( x + iCell < 0 || x > r.width )
				continue;
			Image img = imageList.get ( i ).image;
			gc.setColor ( Color.gray );
			gc.fillRect ( x, GAP, iCell, iCell );
			if ( img != null ) {
				// fit the image into the cell, keeping its aspect
				int iWidth = Math.max ( img.getWidth ( o ), 1 );
				int iHeight = Math.max ( img.getHeight ( o ), 1 );
				double dScale = Math.min ( (double) iCell / iWidth, (double) iCell / iHeight );
				int w = (int) ( iWidth * dScale );
				int h = (int) ( iHeight * dScale );
				gc.drawImage ( img, x + ( iCell - w ) / 2, GAP + ( iCell - h ) / 2, w, h, o );
			}
			if ( i == miActiveImage ) {
				gc.setColor ( Color.red );
				gc.drawRect ( x - 2, GAP - 2, iCell + 3, iCell + 3 );
			}
		}
		gc.dispose();
		g.setColor ( c );
	}
}
