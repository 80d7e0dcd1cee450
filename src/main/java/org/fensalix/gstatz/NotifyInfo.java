/*
 * Message passed with change notifications: a Type, grouped into a Category, plus an untyped
 * content object whose shape depends on the type. Each accessor casts content to the shape it
 * expects, so callers must pick the accessor that matches getType. The wrong accessor fails with a
 * ClassCastException, or with an AssertionError where an assertion guards it and assertions are
 * enabled.
 */
package org.fensalix.gstatz;

import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.fensalix.gstatz.gsdata.GstatzDocument;
import org.fensalix.gstatz.gsdata.PhotoType;

public class NotifyInfo {

  private static final Log LOG = LogFactory.getLog( NotifyInfo.class );
  
  public enum Category {
    GENERAL,
    DATES,
    PHOTOS 
  }
  
  public enum Type {
    LOAD_ALL    ( Category.GENERAL ),
    EXIT        ( Category.GENERAL ),
    ADD_DATE    ( Category.DATES ),
    REM_LAST_DATE( Category.DATES ),
    TODAY_PERIOD( Category.DATES ),
    ADD_PHOTO   ( Category.PHOTOS ),
    REM_PHOTO   ( Category.PHOTOS ),
    REM_ALL_PHOTOS( Category.PHOTOS ),
    SWAP_PHOTOS ( Category.PHOTOS ),
    EDIT_COMM   ( Category.PHOTOS );
    
    /**
     * Set once per constant by the constructor; NotifyInfo.getCategory delegates here.
     */
    Category category;
    public Category getCategory() { return category; }
    
    Type( Category category ) {
      this.category = category;
    }
    
  } 
  
  private Object content;
  private Type type;

  public Type getType() { return type; }
  
  public NotifyInfo( Object content, Type type ) {
	this.content = content;
    this.type = type;
  }
  
  public Category getCategory() {
    return type.getCategory();
  }
  
  /**
   * Requires a GstatzDocument and throws NoSuchElementException for anything else. Missing dates
   * give an empty array. With simulation on, the simulated calendar is added last, so a document
   * with three dates yields four entries.
   */
  public Calendar[] getLoadedDates() throws NoSuchElementException {
	if (!(content instanceof GstatzDocument)) throw new NoSuchElementException();
	GstatzDocument doc = (GstatzDocument) content;
	Calendar[] datesArr = null;
    if (doc.getGstatz().getDates()==null) datesArr = new Calendar[0];
	else
	{
      datesArr = doc.getGstatz().getDates().getDateArray();
	}
	if ( isTodayPeriodEnable() ) {
      List<Calendar> datesList = Arrays.asList( datesArr );
	  // Arrays.asList returns a fixed-size list, so it is copied into a LinkedList before add.
	  datesList = new LinkedList<Calendar>(datesList);
      datesList.add(OptionsManager.getInstance().getSimulatedCalendar());
      datesArr = new Calendar[datesList.size()];
      datesList.toArray(datesArr);
	}
    return datesArr;
  }
  
  public Calendar getAddedDate() throws NoSuchElementException {
    return (Calendar) content;
  }
  
  public PhotoType[] getLoadedPhotos() {
    assert content instanceof GstatzDocument;
    GstatzDocument doc = (GstatzDocument) content;
    if (doc.getGstatz().getPhotos()==null) return new PhotoType[0];
    return doc.getGstatz().getPhotos().getPhotoArray();
  }
  
  /**
   * Index 0 holds the path and index 1 the comment.
   */
  public String[] getAddedPhoto() {
	assert content instanceof PhotoType;
    String[] arr = new String[2];
	arr[0] = ((PhotoType)content).getPath();
	arr[1] = ((PhotoType)content).getComment();
	return arr;
  }
  
  /**
   * For a removal, content is an Object array holding the path String and then the Integer index.
   */
  public String getRemovedPhotoPath() {
    return (String)((Object[])content)[0];
  }
  
  public int getRemovedPhotoIndex() {
    return (Integer)((Object[])content)[1];
  }
  
  /**
   * For a swap, content is an int pair: the source index, then the target index.
   */
  public int getFromIndex() {
	assert content instanceof int[];
    return ((int[])content)[0];
  }
  
  public int getToIndex() {
	assert content instanceof int[];
	return ((int[])content)[1];
  }
  
  public String getComment() {
	return (String) content;
  }
  
  /**
   * Reads OptionsManager on each call instead of a value stored with the event.
   */
  public boolean isTodayPeriodEnable() {
    return OptionsManager.getInstance().isSimulationOn();
  }
}
