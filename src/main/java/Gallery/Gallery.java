package Gallery;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The photo viewer panel: a Canvas over a SlideList that a LoaderThread fills. The slide
 * operations keep the Canvas on the right slide and comment.
 */
public class Gallery extends JPanel
{
	public static final long serialVersionUID = 2;
	
	private SlideList		imageList;
	private LoaderThread	imageLoader;
	private Canvas			canvas;
	
	/**
	 * Creates the slide list, the loader and the canvas, which fills the panel.
	 */
	public void init() {
		imageList = new SlideList();
		imageLoader = new LoaderThread ( imageList );
		canvas = new Canvas ( imageList, imageLoader );
		imageLoader.setCanvas ( canvas );
		imageLoader.start();
		setLayout ( new BorderLayout() );
		add ( canvas, BorderLayout.CENTER );
	}
	
	public LoaderThread getLoaderThread() {
		return imageLoader;
	}
	
	public int getImagesCount() {
		return imageList.size();
	}
	
	public int getActiveImageIndex() {
		return canvas.getActiveImage();
	}
	
	public String getActiveComment() {
		return imageList.get ( getActiveImageIndex() ).comment;
	}
	
	/**
	 * Removes a slide. A slide before the active one shifts it down; the active last slide passes
	 * to the new last one.
	 */
	public void removeImage ( int iIndex ) {
		int iActive = getActiveImageIndex();
		imageList.remove ( iIndex );
		if ( iIndex < iActive || iActive >= imageList.size() )
			iActive--;
		showImage ( Math.max ( iActive, 0 ) );
	}
	
	public void removeAllImages() {
		imageList.clear();
		showImage ( 0 );
	}
	
	/**
	 * A null comment clears the comment of the active slide.
	 */
	public void editActiveComment ( String sComment ) {
		imageList.get ( getActiveImageIndex() ).comment = sComment;
		showImage ( getActiveImageIndex() );
	}
	
	/**
	 * Swaps the active slide with its left neighbour; it stays active.
	 *
	 * @return	its new index, or -1 when it is the first one.
	 */
	public int moveImageLeft() {
		return moveImage ( -1 );
	}
	
	/**
	 * Swaps the active slide with its right neighbour; it stays active.
	 *
	 * @return	its new index, or -1 when it is the last one.
	 */
	public int moveImageRight() {
		return moveImage ( 1 );
	}
	
	private int moveImage ( int iStep ) {
		int iActive = getActiveImageIndex();
		int iTo = iActive + iStep;
		if ( iTo < 0 || iTo >= imageList.size() )
			return -1;
		imageList.swap ( iActive, iTo );
		showImage ( iTo );
		return iTo;
	}
	
	private void showImage ( int iIndex ) {
		canvas.setActiveImage ( iIndex );
		canvas.updateComment();
		canvas.startAnim();
	}
}
