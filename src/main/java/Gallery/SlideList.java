package Gallery;

import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

/**
 * The ordered list of slides shown by the Canvas widgets. All methods are synchronized, since the
 * LoaderThread fills in the images while the widgets read them.
 */
public class SlideList
{
	/**
	 * One slide: the decoded image (null until the LoaderThread has decoded it) and its comment.
	 */
	public static class Item
	{
		public Image	image;
		public String	comment;
	}
	
	private List<Item>	mxItems = new ArrayList<Item>();
	
	/**
	 * Returns the slide at iIndex, or an empty slide when the index is outside the list, as the
	 * widgets read index 0 of an empty list.
	 */
	public synchronized Item get ( int iIndex ) {
		if ( iIndex < 0 || iIndex >= mxItems.size() )
			return new Item();
		return mxItems.get ( iIndex );
	}
	
	public synchronized int size() {
		return mxItems.size();
	}
	
	/**
	 * Appends a slide without an image and returns it.
	 */
	public synchronized Item add ( String sComment ) {
		Item xItem = new Item();
		xItem.comment = sComment;
		mxItems.add ( xItem );
		return xItem;
	}
	
	public synchronized void remove ( int iIndex ) {
		mxItems.remove ( iIndex );
	}
	
	public synchronized void swap ( int i, int j ) {
		mxItems.set ( i, mxItems.set ( j, mxItems.get ( i ) ) );
	}
	
	public synchronized void clear() {
		mxItems.clear();
	}
}
