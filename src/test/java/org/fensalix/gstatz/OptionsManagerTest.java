/*
 * Tests OptionsManager's saving. Dates and photos written by save come back from load, with the
 * dates in ascending order and an absent comment read as null. A save that cannot write data.xml
 * deletes no photo file and still reports unsaved changes.
 */
package org.fensalix.gstatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import org.fensalix.gstatz.gsdata.PhotoType;
import org.junit.BeforeClass;
import org.junit.Test;

public class OptionsManagerTest {

    @BeforeClass
    public static void freshHome() {
        TestSupport.freshHome();
    }

    @Test
    public void savedDatesAndPhotosAreLoadedBack() {
        OptionsManager om = OptionsManager.getInstance();
        // Added out of order: March first, January second; they come back January first.
        om.addDate(new GregorianCalendar(2026, Calendar.MARCH, 2));
        om.addDate(new GregorianCalendar(2026, Calendar.JANUARY, 5));
        om.addPhoto("a.png", "first");
        // The missing comment reads back as null below.
        om.addPhoto("b.jpg", null);
        om.save();

        om.load();
        List<String> dates = new ArrayList<String>();
        for (Iterator<Calendar> it = om.dateIter(); it.hasNext();) {
            Calendar c = it.next();
            // Calendar months are zero-based, hence the plus one.
            dates.add(c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH));
        }
        assertEquals("[2026-1-5, 2026-3-2]", dates.toString());
        Iterator<PhotoType> photos = om.photoIter();
        PhotoType first = photos.next();
        PhotoType second = photos.next();
        // Exactly the two photos are loaded, since the fresh home started with none.
        assertFalse(photos.hasNext());
        assertEquals("a.png", first.getPath());
        assertEquals("first", first.getComment());
        assertEquals("b.jpg", second.getPath());
        assertNull(second.getComment());
    }

    @Test
    public void aFailedSaveDeletesNoPhotoAndKeepsTheChanges() throws Exception {
        OptionsManager om = OptionsManager.getInstance();
        OptionsManager.ENC_PHOTOS.mkdirs();
        File photo = new File(OptionsManager.ENC_PHOTOS, "kept.png");
        photo.createNewFile();
        om.addPhoto("kept.png", null);
        om.save();
        // Leaves an unsaved change, whose save is then made to fail.
        om.remAllPhotos();
        // data.xml can't be written while a folder stands in its place
        File data = new File(OptionsManager.GSHOME_DIR, "data.xml");
        data.delete();
        data.mkdir();
        om.save();
        // Removes the folder so later saves can write data.xml again.
        data.delete();
        assertTrue(photo.exists());
        assertTrue(om.isChanges());
    }
}
