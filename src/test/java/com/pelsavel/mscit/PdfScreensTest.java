/*
 * Exercises the PDF list screens and their viewers: each screen is built with Robolectric, entries
 * and download buttons are clicked, and the shadow DownloadManager's requests and the started
 * intents are read back. openEntry follows one entry to its viewer, downloads there, then creates
 * an empty file of the same name in Downloads and clicks the entry again, expecting a content URI
 * opened as a PDF. checkRows pairs each row's download button with the entry beside it and checks
 * both lead to the same file. Before each test external storage points at target/storage, so
 * FileProvider and Downloads agree.
 */
package com.pelsavel.mscit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Notes, question banks, syllabus and papers: pick, view online, download, open from storage. */
@RunWith(RobolectricTestRunner.class)
public class PdfScreensTest {

    /**
     * Viewers are expected to load this prefix followed by the PDF's own URL.
     */
    static final String VIEWER = "https://docs.google.com/gview?embedded=true&url=";

    /**
     * Download requests are counted through this service's shadow.
     */
    final DownloadManager downloads = RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class);

    /**
     * As on a device, Downloads lies inside external storage, the root of FileProvider's paths;
     * one folder for every test, as FileProvider keeps the first root it sees.
     */
    @Before
    public void deviceStorage() {
        // An absolute path that is the same in every test, so FileProvider's first root stays
        // valid for all of them.
        Path storage = Paths.get("target", "storage").toAbsolutePath();
        ShadowEnvironment.setExternalStorageDirectory(storage);
        // Public directories lie under the same root, so Downloads is target/storage/Download.
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
    }

    /**
     * Depth-first pre-order walk: a view is added before its children, and children by index, so
     * the list follows layout order; a matching ViewGroup is both added and searched.
     */
    static <T extends View> List<T> views(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    static <T extends View> List<T> views(Activity activity, Class<T> type) {
        // Starts at the content frame, so only the views of the activity's own layout are
        // searched.
        return views(activity.findViewById(android.R.id.content), type, new ArrayList<T>());
    }

    /** The newest request as {URL, file name}, or null when none was added since count. */
    String[] requestSince(int count) {
        ShadowDownloadManager shadow = shadowOf(downloads);
        // Returns null when no request was added since count, the case of an entry that is not out
        // yet.
        if (shadow.getRequestCount() == count) {
            return null;
        }
        // More than one new request for a single click fails here.
        assertEquals(count + 1, shadow.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadow.getRequest(count));
        // The URL to fetch and the file name, taken as the last segment of the destination URI.
        return new String[]{request.getUri().toString(), request.getDestination().getLastPathSegment()};
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String loaded(Activity viewer) {
        return shadowOf((WebView) viewer.findViewById(R.id.viewpdf)).getLastLoadedUrl();
    }

    static File downloaded(String fileName) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Creates Downloads if absent so that createNewFile in openEntry can succeed.
        dir.mkdirs();
        return new File(dir, fileName);
    }

    /**
     * An entry opens its viewer while the file is absent; the viewer shows and downloads one PDF,
     * and once that file stands in Downloads the entry opens it as a PDF. Returns {URL, file}.
     */
    String[] openEntry(Activity screen, Button entry, Class<?> viewerClass) throws Exception {
        entry.performClick();
        Intent intent = nextStarted(screen);
        // The entry's label is the failure message, so a failing row is named.
        assertEquals(entry.getText().toString(), viewerClass.getName(), intent.getComponent().getClassName());
        Activity viewer = Robolectric.buildActivity(viewerClass.asSubclass(Activity.class), intent).setup().get();
        // Counted after the viewer starts, so only the request from its download button is picked
        // up.
        int count = shadowOf(downloads).getRequestCount();
        viewer.findViewById(R.id.download).performClick();
        String[] pdf = requestSince(count);
        // The viewer must load the same URL it downloads, behind the viewer prefix.
        assertEquals(entry.getText().toString(), VIEWER + pdf[0], loaded(viewer));
        assertTrue(pdf[0].startsWith("https://"));

        File file = downloaded(pdf[1]);
        // createNewFile returns false if the file already exists, so a leftover from an earlier
        // entry fails here.
        assertTrue(file.createNewFile());
        entry.performClick();
        Intent view = nextStarted(screen);
        // Deleted at once, since the storage folder is shared by every test and a leftover file
        // would change how the entry opens.
        file.delete();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The PDF must be handed out as a content URI, not a file path, ending in the downloaded
        // name.
        assertEquals("content", view.getData().getScheme());
        assertEquals(pdf[1], view.getData().getLastPathSegment());
        return pdf;
    }

    /** Each row's download fetches the same PDF, under the same name, as its entry and viewer. */
    void checkRows(Class<? extends Activity> screenClass, Class<?> viewerClass, int rows) throws Exception {
        Activity screen = Robolectric.buildActivity(screenClass).setup().get();
        List<ImageButton> buttons = views(screen, ImageButton.class);
        // The number of download buttons is the number of rows the screen lists.
        assertEquals(rows, buttons.size());
        for (ImageButton download : buttons) {
            // The entry is taken as the first child of the row that holds the download button.
            Button entry = (Button) ((ViewGroup) download.getParent()).getChildAt(0);
            int count = shadowOf(downloads).getRequestCount();
            download.performClick();
            String[] fetched = requestSince(count);
            if (fetched == null) {
                continue; // an entry that is not out yet
            }
            // The row's download and the entry's viewer must fetch the same URL under the same
            // file name.
            String[] opened = openEntry(screen, entry, viewerClass);
            assertEquals(entry.getText().toString(), fetched[0], opened[0]);
            assertEquals(entry.getText().toString(), fetched[1], opened[1]);
        }
    }

    @Test
    public void bookDownloadsItsPdfAndOpensOnlineOrFromStorage() throws Exception {
        Notes_sem1 screen = Robolectric.buildActivity(Notes_sem1.class).setup().get();
        // d1 is the first row's download button; it must request the first PDF saved as dm.pdf and
        // toast the name.
        screen.findViewById(R.id.d1).performClick();
        String[] dm = requestSince(0);
        assertEquals("https://dl.dropboxusercontent.com/s/wtaj4v08vul4ml8/dunham.pdf?dl=0", dm[0]);
        assertEquals("dm.pdf", dm[1]);
        assertEquals("Downloading dm.pdf", ShadowToast.getTextOfLatestToast());

        // The click handler ignores its view, so null is passed; it must open the semester 1
        // viewer with the key dm.
        screen.onClick_dm(null);
        Intent online = nextStarted(screen);
        assertEquals(Viewpdf_notes_sem1.class.getName(), online.getComponent().getClassName());
        assertEquals("dm", online.getStringExtra("link"));
    }

    @Test
    public void notesRowsAgreeWithTheirViewers() throws Exception {
        // Expected row counts for semesters one to four.
        checkRows(Notes_sem1.class, Viewpdf_notes_sem1.class, 4);
        checkRows(Notes_sem2.class, Viewpdf_notes_sem2.class, 7);
        checkRows(Notes_sem3.class, Viewpdf_notes_sem3.class, 9);
        checkRows(Notes_sem4.class, Viewpdf_notes_sem4.class, 13);
    }

    @Test
    public void questionBankRowsAgreeWithTheirViewers() throws Exception {
        checkRows(Qbank_sem1.class, Viewpdf_qbank_sem1.class, 4);
        checkRows(Qbank_sem2.class, Viewpdf_qbank_sem2.class, 4);
        checkRows(Qbank_sem3.class, Viewpdf_qbank_sem3.class, 5);
        checkRows(Qbank_sem4.class, Viewpdf_qbank_sem4.class, 4);
    }

    @Test
    public void pickersOpenEachSemester() {
        // Each picker paired with the screens its buttons open, in button order.
        Object[][] pickers = {
                {Notes.class, new Class<?>[]{Notes_sem1.class, Notes_sem2.class, Notes_sem3.class, Notes_sem4.class}},
                {Qbank.class, new Class<?>[]{Qbank_sem1.class, Qbank_sem2.class, Qbank_sem3.class, Qbank_sem4.class}},
        };
        for (Object[] picker : pickers) {
            Activity screen = Robolectric.buildActivity(((Class<?>) picker[0]).asSubclass(Activity.class)).setup().get();
            List<Button> entries = views(screen, Button.class);
            Class<?>[] semesters = (Class<?>[]) picker[1];
            // A picker must hold exactly one button per semester.
            assertEquals(semesters.length, entries.size());
            for (int i = 0; i < semesters.length; i++) {
                entries.get(i).performClick();
                assertEquals(semesters[i].getName(), nextStarted(screen).getComponent().getClassName());
            }
        }
    }

    @Test
    public void syllabusAndPapersOpenEachKeyInItsViewer() throws Exception {
        // Key and file name for each entry, in order: the two syllabus entries, then the papers.
        String[][] expected = {
                {"part1", "mscit_part1_syllabus.pdf"}, {"part2", "mscit_part2_syllabus.pdf"},
                {"sem1_1", "mscit_sem1_1415.pdf"}, {"sem2_1", "mscit_sem2_1415.pdf"},
                {"sem3_1", "mscit_sem3_1415.pdf"}, {"sem4_1", "mscit_sem4_1415.pdf"},
                {"sem1_2", "mscit_sem1_1516.pdf"}, {"sem2_2", "mscit_sem2_1516.pdf"},
                {"sem3_2", "mscit_sem3_1516.pdf"}, {"sem4_2", "mscit_sem4_1516.pdf"},
        };
        List<String> urls = new ArrayList<>();
        int row = 0;
        for (Class<?>[] pair : new Class<?>[][]{{Syllabus.class, Viewpdf_syllabus.class}, {Papers.class, Viewpdf_papers.class}}) {
            Activity screen = Robolectric.buildActivity(pair[0].asSubclass(Activity.class)).setup().get();
            for (Button entry : views(screen, Button.class)) {
                entry.performClick();
                // peekNextStartedActivity reads the key without taking the intent off the shadow's
                // list.
                assertEquals(expected[row][0], shadowOf(screen).peekNextStartedActivity().getStringExtra("link"));
                String[] pdf = openEntry(screen, entry, pair[1]);
                // row advances only here, once per entry, across both screens.
                assertEquals(expected[row++][1], pdf[1]);
                urls.add(pdf[0]);
            }
        }
        // Every expected entry must have been visited, no more and no fewer.
        assertEquals(expected.length, row);
        // The downloaded URLs must all differ, one per key.
        assertEquals("each key has its own PDF", expected.length, new java.util.HashSet<>(urls).size());
    }

    @Test
    public void viewersShareTheirOwnSemester() {
        // Viewer class, link key and the semester label its share text must carry.
        Object[][] viewers = {
                {Viewpdf_notes_sem1.class, "dm", "Semester 1 Notes"}, {Viewpdf_notes_sem2.class, "mc", "Semester 2 Notes"},
                {Viewpdf_notes_sem3.class, "es", "Semester 3 Notes"}, {Viewpdf_qbank_sem1.class, "dm_qb", "Semester 1 Question Bank"},
        };
        for (Object[] viewer : viewers) {
            Intent intent = new Intent().putExtra("link", (String) viewer[1]);
            Activity activity = Robolectric.buildActivity(((Class<?>) viewer[0]).asSubclass(Activity.class), intent).setup().get();
            activity.findViewById(R.id.share).performClick();
            // The share button starts a chooser whose EXTRA_INTENT is the share itself.
            Intent share = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("MSC IT download " + viewer[2], share.getStringExtra(Intent.EXTRA_SUBJECT));
            // The body must contain the same label in lower case.
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(((String) viewer[2]).toLowerCase()));
        }
    }

    @Test
    public void comingSoonEntryStartsNothing() {
        Qbank_sem2 screen = Robolectric.buildActivity(Qbank_sem2.class).setup().get();
        // The first entry of semester 2 question bank is not out: its download shows the toast.
        screen.findViewById(R.id.d1).performClick();
        assertEquals("Coming Soon..", ShadowToast.getTextOfLatestToast());
        screen.onClick_mc_qb(null);
        // Its entry shows a second toast, while no download is requested and no screen starts.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(0, shadowOf(downloads).getRequestCount());
        assertNull(nextStarted(screen));
    }

    @Test
    public void offlineViewerShowsTheNoticeAndRefreshLoadsOnceOnline() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Kept so the network can be restored later in this test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(Notes_sem3.class).setup();
        // An offline list screen must show the connection alert on start.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.reset();

        Intent intent = new Intent().putExtra("link", "es");
        Activity viewer = Robolectric.buildActivity(Viewpdf_notes_sem3.class, intent).setup().get();
        // An offline viewer loads the bundled connection notice page and shows the alert.
        assertEquals("file:///android_asset/intconn.html", loaded(viewer));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        ShadowAlertDialog.reset();
        // imageButton5 refreshes the viewer; while offline it must keep the notice page and alert
        // again.
        viewer.findViewById(R.id.imageButton5).performClick();
        assertEquals("file:///android_asset/intconn.html", loaded(viewer));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        viewer.findViewById(R.id.imageButton5).performClick();
        // Once online, the same refresh must load the key's PDF behind the viewer prefix.
        assertEquals(VIEWER + "https://files.example/notes/es.pdf", loaded(viewer));
    }
}
