/*
 * Exercises the Gallery tab end to end. Each test empties the home directory, loads the default
 * document, builds a GalleryModule on the event thread and lets OptionsManager notify it, then
 * waits for the gallery's loader thread before asserting. Photos are written as one-colour PNGs in
 * the user home, stored encrypted through Encryptor, and order() compares their order in the
 * document with the comments in the viewer's slide list. Modal dialogs are answered by a shared
 * Answerer: handlers keyed by title fill and close dialogs, and plain message boxes get its
 * current answer and are recorded. Menu buttons are pressed by their index, always on the event
 * thread.
 */
package org.fensalix.gstatz.gallery;

import static org.fensalix.gstatz.TestSupport.clickNamed;
import static org.fensalix.gstatz.TestSupport.field;
import static org.fensalix.gstatz.TestSupport.find;
import static org.fensalix.gstatz.TestSupport.onEdt;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.fensalix.gstatz.OptionsManager;
import org.fensalix.gstatz.ResourceManager;
import org.fensalix.gstatz.TestSupport;
import org.fensalix.gstatz.gsdata.PhotoType;
import org.fensalix.gstatz.statistics.StatisticsModule;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import Gallery.Canvas;
import Gallery.CanvasImage;
import Gallery.Gallery;
import Gallery.SlideList;

/**
 * The Gallery tab, joined as MainFrame joins it: a GalleryModule observing OptionsManager, driven
 * through its buttons, with photos in target/test-home.
 */
public class GalleryTest {

    /**
     * Created once for the class, so fresh() must reset its recorded messages and its default
     * answer; otherwise a NO answer set by one test would reach the next.
     */
    private static TestSupport.Answerer answerer;
    private OptionsManager om;
    private GalleryModule module;
    private Gallery gallery;

    @BeforeClass
    public static void startAnswerer() {
        answerer = new TestSupport.Answerer(JOptionPane.YES_OPTION);
    }

    @Before
    public void fresh() throws Exception {
        // The answerer is reset only after start(), so any message shown while the module first
        // loads is dropped before the test runs.
        TestSupport.freshHome();
        om = OptionsManager.getInstance();
        om.makeDef();
        // with data.xml gone, load writes the default document
        om.load();
        start();
        answerer.messages.clear();
        answerer.answer = JOptionPane.YES_OPTION;
    }

    /** A new Gallery tab over the document OptionsManager holds, as at start-up. */
    private void start() throws Exception {
        // Observers from an earlier start() are dropped first, otherwise a stale GalleryModule
        // would also receive the load notification and every later document change.
        om.deleteObservers();
        // The module is Swing, so it is built on the event dispatch thread; field then reads its
        // private centerPanel reflectively.
        module = onEdt(new Callable<GalleryModule>() {
            public GalleryModule call() { return new GalleryModule(); }
        });
        gallery = field(module, "centerPanel");
        // The notification fills the gallery from the document, but images are decoded on the
        // loader thread, so start() must wait before any assertion reads the viewer.
        om.notifyLoadData();
        waitForLoader();
    }

    private void waitForLoader() throws Exception {
        // Polls at most 200 times at 50 ms, about ten seconds, and then the assertion fails rather
        // than letting a test read a half-filled viewer.
        for (int i = 0; i < 200 && gallery.getLoaderThread().isLoading(); i++) Thread.sleep(50);
        assertFalse(gallery.getLoaderThread().isLoading());
    }

    /**
     * Writes a PNG of the given width and 20 pixels high, all one colour, so a test can tell a
     * photo by its width or by any pixel.
     */
    private static File photo(String name, Color color, int width) throws Exception {
        BufferedImage img = new BufferedImage(width, 20, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++)
            for (int y = 0; y < 20; y++) img.setRGB(x, y, color.getRGB());
        File f = new File(System.getProperty("user.home"), name);
        ImageIO.write(img, "png", f);
        return f;
    }

    /** Stores photos the way the Add button does, saved, as a data.xml of an earlier session. */
    private void stored(String... names) throws Exception {
        // Each photo is encrypted into ENC_PHOTOS and recorded with comment "about <name>", then
        // the document is saved and the tab rebuilt, so the viewer's content comes only from saved
        // data. A width of 10 plus the name length gives "a.png" 15 pixels.
        OptionsManager.ENC_PHOTOS.mkdirs();
        for (String name : names) {
            Encryptor.getInstance().encryptOneFile(photo(name, Color.GREEN, 10 + name.length()));
            om.addPhoto(name, "about " + name);
        }
        om.save();
        start();
    }

    private void button(int i) throws Exception {
        // The tests use these indexes: 0 adds, 1 removes the active photo, 2 removes all, 3 moves
        // left, 4 moves right and 5 edits the comment.
        final AbstractButton b = (AbstractButton) module.getMenuPanel().getComponent(i);
        onEdt(new Runnable() { public void run() { b.doClick(); } });
    }


    private SlideList slides() throws Exception {
        return field(gallery, "imageList");
    }

    /** Paths in the document and comments in the viewer, in their order. */
    private String order() throws Exception {
        // Document paths come first and slide comments second, so one photo "a.png" with comment
        // "about a.png" gives "[a.png, about a.png]".
        List<String> l = new ArrayList<String>();
        for (Iterator<PhotoType> it = om.photoIter(); it.hasNext();) l.add(it.next().getPath());
        for (int i = 0; i < slides().size(); i++) l.add(slides().get(i).comment);
        return l.toString();
    }

    /**
     * Reads the stream in 4096-byte chunks until end and closes it, so a decrypted stream can be
     * compared with the source bytes.
     */
    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) != -1;) out.write(b, 0, n);
        in.close();
        return out.toByteArray();
    }

    @Test
    public void addStoresAnEncryptedPhotoAndShowsItWithItsComment() throws Exception {
        final File source = photo("red.png", Color.RED, 30);
        final byte[] sourceBytes = Files.readAllBytes(source.toPath());
        // Handlers are keyed by dialog title; this one picks the source file in the chooser, the
        // next types a padded comment and ticks the dialog's check box.
        answerer.on("Open", d -> {
            JFileChooser fc = find(d, JFileChooser.class);
            fc.setSelectedFiles(new File[] {source});
            fc.approveSelection();
        });
        answerer.on("Add photo", d -> {
            find(d, JTextField.class).setText(" sunset ");
            find(d, JCheckBox.class).setSelected(true);
            clickNamed(d, "OK");
        });
        button(0);
        // Adding completes asynchronously, so the test first waits for the image count to leave
        // zero and only then for the loader.
        for (int i = 0; i < 200 && gallery.getImagesCount() == 0; i++) Thread.sleep(50);
        waitForLoader();

        File stored = new File(OptionsManager.ENC_PHOTOS, "red.png");
        // The source is expected gone with the box ticked, and the stored copy must differ from it
        // byte for byte yet decrypt back to it exactly.
        assertFalse(source.exists());
        assertFalse(java.util.Arrays.equals(sourceBytes, Files.readAllBytes(stored.toPath())));
        assertArrayEquals(sourceBytes, read(Encryptor.getInstance().decryptOneFile(stored)));
        // The comment typed as " sunset " is expected trimmed, both in the viewer and in the
        // document.
        assertEquals("[red.png, sunset]", order());
        assertEquals("sunset", gallery.getActiveComment());
        assertEquals(30, slides().get(0).image.getWidth(null));
        assertEquals(Color.RED.getRGB(), ((BufferedImage) slides().get(0).image).getRGB(5, 5));

        // another photo of the same name keeps the first one
        photo("red.png", Color.BLUE, 40);
        // The handlers registered above still answer this second Add; the new file has the same
        // name, so it is stored as "_red.png" while the first keeps its width of 30 and the new
        // one has 40.
        button(0);
        for (int i = 0; i < 200 && gallery.getImagesCount() == 1; i++) Thread.sleep(50);
        waitForLoader();
        assertEquals("[red.png, _red.png, sunset, sunset]", order());
        assertEquals(30, slides().get(0).image.getWidth(null));
        assertEquals(40, slides().get(1).image.getWidth(null));
    }

    @Test
    public void closingTheAddAndEditDialogsCancelsThem() throws Exception {
        // Each dialog is closed by a window-closing event instead of a button. showDialog blocks,
        // so both run on pool threads and their results are awaited for at most ten seconds.
        answerer.on("Add photo", d -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)));
        answerer.on(ResourceManager.res("Edit_comment"), d -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)));
        final AddPhotoDialog add = new AddPhotoDialog(null, true);
        final EditCommentDialog edit = new EditCommentDialog(null, "old");
        ExecutorService waiting = Executors.newCachedThreadPool();
        Future<Integer> added = waiting.submit(() -> add.showDialog());
        Future<Integer> edited = waiting.submit(() -> edit.showDialog());
        assertEquals(AddPhotoDialog.CANCEL, (int) added.get(10, TimeUnit.SECONDS));
        assertEquals(EditCommentDialog.CANCEL, (int) edited.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void eachModuleKeepsItsOwnNameAndPriority() throws Exception {
        // Built on the event thread like the gallery; compareTo is expected to put the gallery
        // before statistics.
        StatisticsModule statistics = onEdt(new Callable<StatisticsModule>() {
            public StatisticsModule call() { return new StatisticsModule(); }
        });
        assertEquals(ResourceManager.res("Gallery"), module.getName());
        assertEquals(ResourceManager.res("Statistics"), statistics.getName());
        assertTrue(module.compareTo(statistics) < 0);
    }

    @Test
    public void storedPhotosAreDecryptedIntoTheViewerAtStart() throws Exception {
        // Widths 15 and 16 show that each slide was decoded from its own encrypted file, and index
        // 0 is active after start.
        stored("a.png", "bb.png");
        assertEquals(2, gallery.getImagesCount());
        assertEquals("[a.png, bb.png, about a.png, about bb.png]", order());
        assertEquals(15, slides().get(0).image.getWidth(null));
        assertEquals(16, slides().get(1).image.getWidth(null));
        assertEquals(0, gallery.getActiveImageIndex());
    }

    @Test
    public void removeAsksAndTheEncryptedFilesGoAtTheNextSave() throws Exception {
        stored("a.png", "b.png", "c.png");
        // one more, added in this session
        Encryptor.getInstance().encryptOneFile(photo("d.png", Color.BLUE, 12));
        // The fourth photo is added only in memory, without a save, next to the three loaded ones;
        // three next() calls then make it active at index 3.
        om.addPhoto("d.png", null);
        waitForLoader();
        final Canvas canvas = field(gallery, "canvas");
        onEdt(new Runnable() { public void run() { canvas.next(); canvas.next(); canvas.next(); } });
        assertEquals(3, gallery.getActiveImageIndex());

        // NO answers the confirmation and keeps all four photos; YES then removes the active last
        // one.
        answerer.answer = JOptionPane.NO_OPTION;
        button(1);
        assertEquals(4, gallery.getImagesCount());
        answerer.answer = JOptionPane.YES_OPTION;
        button(1);
        // the active last photo went: the new last one is active
        assertEquals("[a.png, b.png, c.png, about a.png, about b.png, about c.png]", order());
        assertEquals(2, gallery.getActiveImageIndex());
        assertEquals("about c.png", gallery.getActiveComment());

        // Removing the first photo makes its follower active, so b's comment is shown.
        canvas.setActiveImage(0);
        button(1);
        assertEquals("[b.png, c.png, about b.png, about c.png]", order());
        assertEquals("about b.png", gallery.getActiveComment());

        // Remove-all empties document and viewer, yet all four encrypted files stay in ENC_PHOTOS
        // until the next save deletes them.
        button(2);
        assertEquals("[]", order());
        assertEquals(4, OptionsManager.ENC_PHOTOS.list().length);
        om.save();
        assertEquals(0, OptionsManager.ENC_PHOTOS.list().length);
    }

    @Test
    public void moveLeftAndRightKeepDocumentAndViewerInOneOrder() throws Exception {
        stored("a.png", "b.png", "c.png");
        // Move left on the first photo changes nothing; move right moves the active photo a and
        // keeps it active, so the second press puts it last and the third, at the end, does
        // nothing.
        button(3);
        assertEquals("[a.png, b.png, c.png, about a.png, about b.png, about c.png]", order());
        button(4);
        assertEquals("[b.png, a.png, c.png, about b.png, about a.png, about c.png]", order());
        assertEquals("about a.png", gallery.getActiveComment());
        button(4);
        button(4);
        assertEquals("[b.png, c.png, a.png, about b.png, about c.png, about a.png]", order());
        button(3);
        assertEquals("[b.png, a.png, c.png, about b.png, about a.png, about c.png]", order());
        assertEquals(1, gallery.getActiveImageIndex());
        // Saving, loading and rebuilding the tab shows that the new order reached the document,
        // not only the viewer.
        om.save();
        om.load();
        start();
        assertEquals("[b.png, a.png, c.png, about b.png, about a.png, about c.png]", order());
    }

    @Test
    public void editCommentChangesAndAnEmptyOneRemovesIt() throws Exception {
        stored("a.png");
        // A one-element array lets the same handler give a different text on its second call.
        final String[] text = {"new one"};
        answerer.on(ResourceManager.res("Edit_comment"), d -> {
            find(d, JTextField.class).setText(text[0]);
            clickNamed(d, "OK");
        });
        button(5);
        // The edit shows up asynchronously, so the test polls for at most five seconds for the new
        // comment.
        for (int i = 0; i < 100 && !"new one".equals(gallery.getActiveComment()); i++) Thread.sleep(50);
        assertEquals("[a.png, new one]", order());
        assertEquals("new one", om.photoIter().next().getComment());

        // A text of blanks counts as empty: the viewer shows no comment and the document has the
        // comment unset.
        text[0] = "  ";
        button(5);
        for (int i = 0; i < 100 && gallery.getActiveComment() != null; i++) Thread.sleep(50);
        assertNull(gallery.getActiveComment());
        assertFalse(om.photoIter().next().isSetComment());
    }

    @Test
    public void buttonsOnAnEmptyGalleryDoNothing() throws Exception {
        // With no photos, buttons 1 to 5 are expected to show no message, add nothing and leave no
        // unsaved changes; the sleep leaves time for a late dialog to show.
        for (int i = 1; i <= 5; i++) button(i);
        Thread.sleep(200);
        assertTrue(answerer.messages.isEmpty());
        assertEquals(0, gallery.getImagesCount());
        assertFalse(om.isChanges());
    }

    @Test
    public void viewerDrawsThePhotoAndAnswersClicksAndTheHelpButton() throws Exception {
        stored("a.png", "b.png");
        final Canvas canvas = field(gallery, "canvas");
        // Painting into a 400 by 300 offscreen image lets pixels be checked: both the viewer point
        // and the thumbnail point must show the green of the stored photos.
        final BufferedImage screen = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        onEdt(new Runnable() { public void run() {
            canvas.setSize(400, 300);
            canvas.paint(screen.createGraphics());
        } });
        // the strip above the ruler at y 80 to 86, the viewer below it
        assertEquals(Color.GREEN.getRGB(), screen.getRGB(200, 200));
        assertEquals(Color.GREEN.getRGB(), screen.getRGB(41, 41));

        onEdt(new Runnable() { public void run() {
            // the second thumbnail, then a left click in the viewer, then a right one
            canvas.mouseClicked(new java.awt.event.MouseEvent(canvas, 0, 0, 0, 120, 41, 1, false, java.awt.event.MouseEvent.BUTTON1));
        } });
        // The click at x 120, y 41 selects index 1; from there the left click in the viewer gives
        // 0 and the right click gives 1 again.
        assertEquals(1, gallery.getActiveImageIndex());
        onEdt(new Runnable() { public void run() {
            canvas.mouseClicked(new java.awt.event.MouseEvent(canvas, 0, 0, java.awt.event.InputEvent.BUTTON1_DOWN_MASK, 200, 200, 1, false, java.awt.event.MouseEvent.BUTTON1));
        } });
        assertEquals(0, gallery.getActiveImageIndex());
        onEdt(new Runnable() { public void run() {
            canvas.mouseClicked(new java.awt.event.MouseEvent(canvas, 0, 0, java.awt.event.InputEvent.BUTTON3_DOWN_MASK, 200, 200, 1, false, java.awt.event.MouseEvent.BUTTON3));
        } });
        assertEquals(1, gallery.getActiveImageIndex());

        // "?" beside the comment button at the viewer's lower left shows the help
        onEdt(new Runnable() { public void run() {
            canvas.paint(screen.createGraphics());
            // The hover at x 15, y 292 makes the help credits visible, and the paint after it is
            // expected to leave gray at x 100, y 250.
            canvas.mouseMoved(new java.awt.event.MouseEvent(canvas, 0, 0, 0, 15, 292, 0, false));
            canvas.paint(screen.createGraphics());
        } });
        CanvasImage image = field(canvas, "imageWidget");
        assertTrue(image.mxImageCredits.isVisible());
        assertEquals(Color.GRAY.getRGB(), screen.getRGB(100, 250));
    }
}
