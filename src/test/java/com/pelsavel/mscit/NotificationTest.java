/*
 * Checks the News screen against a local HTTP stub: serve writes tab-separated notices to a
 * temporary file, starts NoticesServer on a free port and points the system property
 * mscit.notices.url at it, from which the screen fetches. Before each test AsyncTask work is made
 * to run inline, so idling the main looper after setup leaves the list filled; one test instead
 * captures the task and runs it on a separate thread. After each test the property is cleared and
 * the server, if started, is stopped. The last test binds the list adapter directly.
 */
package com.pelsavel.mscit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.NoticesServer;

/** News: the notices come from the notices server (here the stub) and list newest first. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * Null until serve runs, so stop only stops a server that was started.
     */
    HttpServer server;

    @Before
    public void runTasksInLine() {
        // Runnable::run makes each AsyncTask's background work run on the calling thread as soon
        // as it executes.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stop() {
        // Cleared so a later test does not fetch from this test's stopped server.
        System.clearProperty("mscit.notices.url");
        if (server != null) {
            server.stop(0);
        }
    }

    void serve(String... notices) throws Exception {
        // One notice per line: date, message and link separated by tabs; an empty third field
        // means no link.
        Path store = Files.createTempFile("notices", ".tsv");
        Files.write(store, Arrays.asList(notices), StandardCharsets.UTF_8);
        // Port 0 asks for a free port, and the actual one is read back from the server's address.
        server = NoticesServer.start(store, 0);
        System.setProperty("mscit.notices.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/getnotification.php");
    }

    static Notification open() {
        Notification screen = Robolectric.buildActivity(Notification.class).setup().get();
        // Idling runs work posted to the main looper, such as delivering fetched rows to the list.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    static String row(ListView list, int position) {
        // A null convert view makes the adapter build a fresh row for that position.
        View row = list.getAdapter().getView(position, null, list);
        // Joins the four text fields with bars, so an empty tag or link shows as nothing between
        // two bars.
        return ((TextView) row.findViewById(R.id.newtag)).getText() + "|" + ((TextView) row.findViewById(R.id.msg)).getText()
                + "|" + ((TextView) row.findViewById(R.id.date)).getText() + "|" + ((TextView) row.findViewById(R.id.link)).getText();
    }

    @Test
    public void listsTheNoticesNewestFirstWithNewOnTheFirstAndSyncReloads() throws Exception {
        // Served out of date order; the list must sort them newest first and mark only the first
        // with NEW.
        serve("2026-05-20\tProject submission\t",
                "2026-07-01\tLectures begin\thttps://www.mscit-notes.example/lectures",
                "2026-06-10\tResults are out\t");
        Notification screen = open();
        ListView list = screen.findViewById(R.id.msglist);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("NEW|Lectures begin|2026-07-01|https://www.mscit-notes.example/lectures", row(list, 0));
        assertEquals("|Results are out|2026-06-10|", row(list, 1));
        assertEquals("|Project submission|2026-05-20|", row(list, 2));
        // The progress dialog shown during the fetch must be dismissed once rows arrive.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Sync fetches again; the count staying at three shows the reload replaces the rows
        // instead of adding to them.
        screen.findViewById(R.id.sync).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("NEW|Lectures begin|2026-07-01|https://www.mscit-notes.example/lectures", row(list, 0));
    }

    @Test
    public void withNoServerTheListStaysEmptyAndTheProgressDialogGoes() throws Exception {
        int port;
        // Binding and then closing a socket yields a port that nothing listens on, so the fetch
        // fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        System.setProperty("mscit.notices.url", "http://127.0.0.1:" + port + "/getnotification.php");
        Notification screen = open();
        assertEquals(0, ((ListView) screen.findViewById(R.id.msglist)).getAdapter().getCount());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("Retrieving data", shadowOf(progress).getTitle().toString());
        // Even when the fetch fails, the progress dialog titled Retrieving data must be dismissed
        // and the list stays empty.
        assertFalse(progress.isShowing());
    }

    @Test
    public void theFetchedRowsReachTheListOnlyOnTheUiThread() throws Exception {
        serve("2026-07-01\tLectures begin\t");
        List<Runnable> tasks = new ArrayList<>();
        // Replaces the inline executor from the @Before method: tasks are collected instead of
        // run.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        Notification screen = open();
        // Runs the fetch on a real background thread and waits for it to end.
        Thread background = new Thread(tasks.get(0));
        background.start();
        background.join();
        ListView list = screen.findViewById(R.id.msglist);
        // Still empty because the rows are only handed to the list through the main looper.
        assertEquals(0, list.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper delivers the single served notice.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void aRecycledRowDropsTheNewTag() {
        ArrayList<News> notices = new ArrayList<News>();
        for (String message : new String[] {"Lectures begin", "Results are out"}) {
            News notice = new News();
            notice.setnMessage(message);
            notices.add(notice);
        }
        // Adapter built directly on two notices that carry only a message.
        Myadapter adapter = new Myadapter(notices, RuntimeEnvironment.getApplication());
        Myadapter.ViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Position 0 is the newest, so it gets the NEW tag.
        adapter.bindViewHolder(holder, 0);
        assertEquals("NEW", holder.newtag.getText().toString());
        adapter.bindViewHolder(holder, 1);
        assertEquals("Results are out", holder.textMessage.getText().toString());
        // Binding the same holder to position 1 must clear the tag left from position 0.
        assertEquals("", holder.newtag.getText().toString());
    }
}
