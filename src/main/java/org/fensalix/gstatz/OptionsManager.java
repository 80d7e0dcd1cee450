/*
 * Keeps the program's persistent data (password hash, a sorted list of dates, an ordered list of
 * photos with comments, and props) in one XMLBeans document that is loaded from and written back
 * to a file under the user's home directory. Each mutator edits the document and then calls
 * notifyObservers with a NotifyInfo that carries the change, so views stay in step. The same call
 * sets the changes and mustConfirm flags, and only save clears them. save also deletes the
 * encrypted files of photos that are no longer referenced, using a set of paths that load,
 * addPhoto and save keep current.
 */
package org.fensalix.gstatz;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlDate;
import org.apache.xmlbeans.XmlOptions;
import org.fensalix.gstatz.gsdata.DatesType;
import org.fensalix.gstatz.gsdata.GStatzType;
import org.fensalix.gstatz.gsdata.GstatzDocument;
import org.fensalix.gstatz.gsdata.PhotoType;
import org.fensalix.gstatz.gsdata.PhotosType;
import org.fensalix.gstatz.gsdata.PropType;
import org.fensalix.gstatz.gsdata.PropsType;

/*
* It work in nearly singleton style
*/
public class OptionsManager extends Observable {
    private static final Log LOG = LogFactory.getLog(OptionsManager.class);
    private static OptionsManager INSTANCE;
    
    public static final File GSHOME_DIR = new File(Utils.USER_HOME, ".gstatz");
    private static final File DATA_FILE = new File(GSHOME_DIR, "data.xml");
    public static final File ENC_PHOTOS = new File(GSHOME_DIR, "photos-enc");
    private static final String defPass = ResourceManager.res("DEFAULT_HASH");
    private static final String version = "1.0";
    
    /**
     * Created by load or makeDef before any other method runs; every accessor reaches into it
     * through getGstatz().
     */
    private GstatzDocument doc;
    /**
     * Photo paths referenced at the last load or save, or added since. save deletes the encrypted
     * files of those no longer referenced.
     */
    private Set<String> existOnStartPhotos = new HashSet<String>();
    /**
     * Set by any notification except LOAD_ALL, EXIT included; cleared only by a save that
     * succeeds.
     */
    private boolean changes;
    /**
     * Set only for added dates and removed dates or photos, which are the edits that need
     * confirming.
     */
    private boolean mustConfirm;

    /**
     * load runs while existOnStartPhotos is still empty, so a save made inside load deletes no
     * photo files.
     */
    private OptionsManager() {
        load();
        Iterator<PhotoType> it = photoIter();
        while(it.hasNext()) {
            PhotoType photo = it.next();
            existOnStartPhotos.add(photo.getPath());
        }
     }
    
    public static OptionsManager getInstance(){
        if(INSTANCE == null)
            INSTANCE = new OptionsManager();
        return INSTANCE;
    }
    
    private void createExistOnStartPhotos() {
        existOnStartPhotos = new HashSet<String>();
        Iterator<PhotoType> it = photoIter();
        while(it.hasNext()) {
            PhotoType photo = it.next();
            existOnStartPhotos.add(photo.getPath());
        }
    }
    
    public boolean isChanges() {
        return changes;
    }

    public boolean isMustConfirm() {
        return mustConfirm;
    }

    @Override
    public void notifyObservers(Object arg) {
        // Observable delivers nothing unless its changed flag is set, and super.notifyObservers
        // clears that flag again.
        setChanged();
        super.notifyObservers(arg);
        // The flags are updated after observers run, so an observer that reads isChanges sees the
        // value from before this edit.
        NotifyInfo ni = (NotifyInfo)arg;
        if(ni.getType() != NotifyInfo.Type.LOAD_ALL)
            changes = true;
        switch(ni.getType()) {
            case ADD_DATE :
            case REM_LAST_DATE :
            case REM_PHOTO :
            case REM_ALL_PHOTOS :
                mustConfirm = true;
        }
    }
    
    public void notifyLoadData() {
        notifyObservers(new NotifyInfo(doc, NotifyInfo.Type.LOAD_ALL));
    }
    
    public void notifyExit() {
        notifyObservers(new NotifyInfo(null, NotifyInfo.Type.EXIT));
    }
    
    public String getCodedPass() {
        return doc.getGstatz().getPassword().getHash();
    }
    
    /**
     * Saves the whole document, so pending edits are written too, dropped photo files are deleted
     * and both flags are cleared (none of it when writing fails).
     */
    public void setCodedPass(String codedPass) {
        doc.getGstatz().getPassword().setHash(codedPass);
        save();
    }
    
    public void addDate(Calendar date) {
        DatesType dates = null;
        if(doc.getGstatz().getDates() == null) 
            dates = doc.getGstatz().addNewDates();
        else
            dates = doc.getGstatz().getDates();
        // Dates are stored in ascending order, so the last element is always the latest.
        Calendar[] dateArray = dates.getDateArray();
        List<Calendar> dateList = Arrays.asList(dateArray);
        // Two dates count as equal when they share year and day of year; for example 09:00 and
        // 18:00 on day 45 of one year are duplicates.
        if(searchListForDate(dateList, date)) {
            LOG.warn("Try to add date with already exists - ignored");
            return;
        }
        // TreeSet sorts by instant, which puts the new date into its place in the order before the
        // array is written back.
        Set<Calendar> set = new TreeSet<Calendar>(dateList);
        set.add(date);
        Calendar[] newDateArray = new Calendar[set.size()];
        set.toArray(newDateArray);
        dates.setDateArray(newDateArray);
        // The Calendar sent to observers goes through XmlDate, the same as values read back from
        // the document.
        date = XmlDate.Factory.newValue(date).getCalendarValue();
        notifyObservers(new NotifyInfo(date, NotifyInfo.Type.ADD_DATE));
    }
    
    private boolean searchListForDate(List<Calendar> list, Calendar date) {
        for(Calendar elem : list) 
            if(elem.get(Calendar.YEAR) == date.get(Calendar.YEAR) &&
               elem.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR)) 
                return true;
        return false;
    }
    
    public void remLastDate() {
        DatesType dates = doc.getGstatz().getDates();
        if(dates == null || dates.sizeOfDateArray() == 0) {
            LOG.warn("Try to remove from empty list of dates");
            return;
        }
        dates.removeDate(dates.sizeOfDateArray()-1);
        // An empty dates element is removed, so the empty case is always stored as null, which
        // dateLength and getLastDate test for.
        if(dates.sizeOfDateArray() == 0) 
            doc.getGstatz().unsetDates();
        notifyObservers(new NotifyInfo(null, NotifyInfo.Type.REM_LAST_DATE));
    }
    
    public void addPhoto(String path, String comment) {
        PhotosType photos = doc.getGstatz().getPhotos();
        if(photos == null)
            photos = doc.getGstatz().addNewPhotos();
        PhotoType photo = photos.addNewPhoto();
        photo.setPath(path);
        // Records the new path so that, if the photo is removed before saving, save still deletes
        // its encrypted file.
        existOnStartPhotos.add(path);
        if(comment != null)
            photo.setComment(comment);
        notifyObservers(new NotifyInfo(photo, NotifyInfo.Type.ADD_PHOTO));
    }
    
    public void remPhoto(int index) {
        String path = doc.getGstatz().getPhotos().getPhotoArray(index).getPath();
        doc.getGstatz().getPhotos().removePhoto(index);
        if(doc.getGstatz().getPhotos().sizeOfPhotoArray() == 0)
            doc.getGstatz().unsetPhotos(); 
        // Observers get the removed path and its former index as a two-element array. The path
        // stays in existOnStartPhotos, so the next save deletes its file.
        notifyObservers(new NotifyInfo(new Object[]{path,index}, NotifyInfo.Type.REM_PHOTO));
    }
    
    public void remAllPhotos() {
        // Removes every photo at once; all their paths remain recorded, so the next save deletes
        // all their files.
        doc.getGstatz().unsetPhotos();
        notifyObservers(new NotifyInfo(null, NotifyInfo.Type.REM_ALL_PHOTOS));
    }
    
    public void swapPhotos(int i, int j) {
        PhotoType[] photos = doc.getGstatz().getPhotos().getPhotoArray();
        PhotoType tmp = photos[i];
        photos[i] = photos[j];
        photos[j] = tmp;
        // The swapped array is written back in full so the document takes the new order.
        doc.getGstatz().getPhotos().setPhotoArray(photos);
        notifyObservers(new NotifyInfo(new int[]{i,j}, NotifyInfo.Type.SWAP_PHOTOS));
    }
    
    public void editComment(int photoIndex, String comment) {
        PhotoType photo = doc.getGstatz().getPhotos().getPhotoArray(photoIndex);
        // A null comment removes an existing comment instead of storing an empty one.
        if(comment != null) {
            photo.setComment(comment);
        } else if(photo.isSetComment()) {
            photo.unsetComment();
        }
        notifyObservers(new NotifyInfo(comment, NotifyInfo.Type.EDIT_COMM));
    }
    
    public int dateLength() {
        if(doc.getGstatz().getDates() == null)
            return 0;
        return doc.getGstatz().getDates().sizeOfDateArray();
    }
    
    public void setTodayPeriod(boolean b) {
        doc.getGstatz().setTodayPeriod(b);
        // Observers get the current time instead of the flag value.
        notifyObservers(new NotifyInfo(getSimulatedCalendar(), NotifyInfo.Type.TODAY_PERIOD));
    }
    
    public boolean isSimulationOn() {
        // An absent todayPeriod element counts as off.
        if(doc.getGstatz().isSetTodayPeriod() && doc.getGstatz().getTodayPeriod())
            return true;
        return false;
    }
    
    public Calendar getSimulatedCalendar(){
        return XmlDate.Factory.newValue(
                Calendar.getInstance()).getCalendarValue();
    }
    
    public Calendar getLastDate() {
        DatesType dates = doc.getGstatz().getDates();
        if(dates == null || dates.getDateArray().length == 0) return null;
        return dates.getDateArray(dates.getDateArray().length-1);
    }
    
    /**
     * Iterates over a copy of the dates taken now; remove is not supported, and an absent dates
     * element yields an empty iterator.
     */
    public Iterator<Calendar> dateIter() {
        DatesType dates = doc.getGstatz().getDates();
        List<Calendar> list = null;
        if(dates == null)
            list = Collections.emptyList();
        else 
            list = Arrays.asList(dates.getDateArray());
        return list.iterator();
    }
    
    public Iterator<PhotoType> photoIter() {
        PhotosType photos = doc.getGstatz().getPhotos();
        List<PhotoType> list = null;
        if(photos == null)
            list = Collections.emptyList();
        else
            list = Arrays.asList(photos.getPhotoArray());
        return list.iterator();
    }
    
    public Iterator<PropType> propIter() {
        PropsType props = doc.getGstatz().getProps();
        List<PropType> list = null;
        if(props == null)
            list = Collections.emptyList();
        else
            list = Arrays.asList(props.getPropArray());
        return list.iterator();
    }
    
    public void load() {
        LOG.debug("load data.xml");
        // A missing file is created empty and then filled by save; the current doc is kept if one
        // is loaded, otherwise defaults are used.
        if(!DATA_FILE.exists()) {
            try {
                GSHOME_DIR.mkdirs();
                DATA_FILE.createNewFile();
            } catch(IOException ex) {
                LOG.error("Error while creating new file", ex);
            }
            if(doc == null)
                makeDef();
            save();
            return;
        }
        try {
            doc = GstatzDocument.Factory.parse(DATA_FILE);
        } catch(Exception ex) {
            LOG.error("Error while loading", ex);
            makeDef();
            save();
        }
    }
    
    public void makeDef() {
        LOG.debug("Make default doc");
        doc = GstatzDocument.Factory.newInstance();
        GStatzType gstat = doc.addNewGstatz();
        // The default password hash comes from the resource bundle key DEFAULT_HASH.
        gstat.addNewPassword().setHash(defPass);
        gstat.setVersion(version);
    }
    
    public void save() {
        LOG.debug("Save data.xml");
        assert doc != null;
        // Failed validation is only logged, and the document is written anyway.
        if(!doc.validate())
            LOG.fatal("Something was wrong while saving data file");
        XmlOptions options = new XmlOptions();
        options.setSavePrettyPrint();
        try {
            doc.save(DATA_FILE, options);
        } catch(IOException ex) {
            LOG.error("Error while saving", ex);
            // Returning here leaves both flags set and deletes no photo files, so the edits are
            // still pending.
            return;
        }
        // Paths still in the document are dropped from the set, leaving only photos that have been
        // removed. For example, set {a,b,c} with photos a and c deletes b and is then rebuilt as
        // {a,c}.
        Iterator<PhotoType> it = photoIter();
        while(it.hasNext()) {
            PhotoType photo = it.next();
            existOnStartPhotos.remove(photo.getPath());
        }
        for(String path : existOnStartPhotos)
            if(!new File(ENC_PHOTOS, path).delete())
                LOG.warn("Can't remove photo "+path);
        createExistOnStartPhotos();
        changes = false;
        mustConfirm = false;
    }
}
