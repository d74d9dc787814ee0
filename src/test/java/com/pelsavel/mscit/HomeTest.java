/*
 * Drives the home screen and its neighbours through Robolectric: most tests call launch() to start
 * whatever activity the launcher intent names, then click buttons, menu items or Back and check
 * the intents, dialogs and toasts that follow. Storage permission is granted before every test by
 * grantStorage, and a test that needs it refused denies it before launching. offline() clears the
 * shadow's active network, which the app is expected to answer with an alert instead of a new
 * screen. The button list comes from PdfScreensTest.views, so its order is layout order.
 */
package com.pelsavel.mscit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ListView;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The share text from both share menu items must end with this store link.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.pelsavel.mscit";

    /** Starts the activity that the launcher intent names, as Android does. */
    static Activity launch() throws Exception {
        // The manifest must declare a launcher activity; otherwise getLaunchIntentForPackage
        // returns null and the next line throws.
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher names a class that is not an
        // Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start and resume, so its views and any
        // permission request exist on return.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Storage is granted unless a test takes it away, so that only its own screens start. */
    @Before
    public void grantStorage() {
        // Runs before each test body, so a test that calls denyPermissions afterwards overrides it
        // for that test only.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * With a null active network, getActiveNetworkInfo returns null, which the section buttons are
     * expected to treat as offline.
     */
    static void offline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class))
                .setActiveNetworkInfo(null);
    }

    @Test
    public void launcherOpensHomeWithToolbarButtonsAndAsksForStorage() throws Exception {
        // Denied before launch so that the home screen has a reason to request storage.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = launch();
        assertTrue(home instanceof MainActivity);
        Toolbar toolbar = home.findViewById(R.id.MyToolbar);
        assertTrue(toolbar.isShown());
        assertNotNull("the toolbar is the action bar that holds the menu", toolbar.getMenu().findItem(R.id.about_us));
        List<String> words = new ArrayList<>();
        // views walks the layout depth first, so the joined text below also fixes the order of the
        // six buttons.
        for (Button b : PdfScreensTest.views(home, Button.class)) {
            words.add(b.getText().toString());
        }
        assertEquals("[Notes, Syllabus, News, Question bank, University papers, Colleges]", words.toString());
        // The request must name write access to external storage as its first permission.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void grantedStoragePermissionRestartsHomeAndDeniedDoesNot() throws Exception {
        Activity home = launch();
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // A denied result must not restart the screen.
        home.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(home).getNextStartedActivity());
        // An empty results array, as Android delivers when a request is interrupted, must not
        // restart either.
        home.onRequestPermissionsResult(1, permissions, new int[0]);
        assertNull(shadowOf(home).getNextStartedActivity());
        home.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Only a granted result starts MainActivity again.
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sectionButtonsOpenTheirScreensOnlineAndAlertOffline() throws Exception {
        Activity home = launch();
        // Same order as the button labels checked in the launcher test: Notes, Syllabus, News,
        // Question bank, University papers, Colleges.
        Class<?>[] screens = {Notes.class, Syllabus.class, Notification.class, Qbank.class, Papers.class, Colleges.class};
        List<Button> buttons = PdfScreensTest.views(home, Button.class);
        for (int i = 0; i < screens.length; i++) {
            buttons.get(i).performClick();
            // getNextStartedActivity takes the intent off the shadow's list, so each click is
            // checked against only the start it caused.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // From here each click must start nothing and show the connection alert instead.
        offline();
        for (Button b : buttons) {
            b.performClick();
            assertNull(shadowOf(home).getNextStartedActivity());
            assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Check Internet Connection"));
        }
    }

    /** Stops System.exit, which the second Back calls, so that the test JVM lives on. */
    static class NoExit extends SecurityManager {
        @Override
        public void checkExit(int status) {
            // The message carries the exit status so the test can check that the app exits with 0.
            throw new SecurityException("exit " + status);
        }

        /**
         * Leaves every other check open, so only exit is blocked and restoring the earlier manager
         * in finally still works.
         */
        @Override
        public void checkPermission(Permission perm) {
        }
    }

    @Test
    public void backOnceWarnsAndAsksForARatingAndTwiceWithinTenSecondsExits() throws Exception {
        Activity home = launch();
        // A first Back must only warn with a toast and show the rating dialog, without finishing.
        home.onBackPressed();
        assertEquals("Press Back to Exit", ShadowToast.getTextOfLatestToast());
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        assertFalse(home.isFinishing());

        // Advances the main looper clock past the ten-second window, so the next Back counts as a
        // first one again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        home.onBackPressed();
        assertFalse("a Back after 10 seconds counts as a first one", home.isFinishing());

        SecurityManager before = System.getSecurityManager();
        // Installed only around the Back that is expected to exit, and restored in finally so
        // later tests run under the earlier manager.
        System.setSecurityManager(new NoExit());
        try {
            home.onBackPressed();
            // Reached only if the second Back returns without calling System.exit.
            fail("the second Back exits");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // Before exiting, the activity must finish and start the home screen, an intent in the
        // home category.
        assertTrue(home.isFinishing());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertTrue(next.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void rateDialogOpensTheStoreAndNoThanksStopsItComing() throws Exception {
        Activity home = launch();
        // Mode 0 is MODE_PRIVATE; the same "apprater" file holds the launch count and first launch
        // time.
        SharedPreferences prefs = home.getSharedPreferences("apprater", 0);
        AppRater.app_launched(home);
        assertNull("the first launch asks nothing", ShadowAlertDialog.getLatestAlertDialog());

        // commit writes synchronously, so the next app_launched call reads six earlier launches
        // and a first launch four days back, making it the seventh launch.
        prefs.edit().putLong("launch_count", 6).putLong("date_firstlaunch", System.currentTimeMillis() - Duration.ofDays(4).toMillis()).commit();
        AppRater.app_launched(home);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("the seventh launch after three days asks", rate);
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the click's posted work before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.pelsavel.mscit", shadowOf(home).getNextStartedActivity().getData().toString());

        // Clears the latest dialog so the later null check sees only dialogs shown after this
        // point.
        ShadowAlertDialog.reset();
        AppRater.showRateDialog(home, prefs.edit());
        // No Thanks on a directly shown dialog must stop app_launched from asking again, even
        // though the stored counts still qualify.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.reset();
        AppRater.app_launched(home);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void menuOpensAboutSharesTheStoreLinkAndViewsMoreApps() throws Exception {
        Activity home = launch();
        shadowOf(home).clickMenuItem(R.id.about_us);
        Intent about = shadowOf(home).getNextStartedActivity();
        assertEquals(About_us.class.getName(), about.getComponent().getClassName());
        Activity aboutUs = Robolectric.buildActivity(About_us.class, about).setup().get();
        assertEquals("About us", aboutUs.getTitle().toString());

        // Both share menu items are expected to wrap a text share in a chooser.
        for (int id : new int[]{R.id.contact_us, R.id.contact_us1}) {
            shadowOf(home).clickMenuItem(id);
            Intent chooser = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser carries the actual share intent in EXTRA_INTENT.
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
        }

        shadowOf(home).clickMenuItem(R.id.more_apps);
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // More apps must view a store search by publisher.
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/search?q=pub:"));
    }

    @Test
    public void collegesListsItsEntries() {
        // Colleges is built on its own, without going through the home screen.
        Activity colleges = Robolectric.buildActivity(Colleges.class).setup().get();
        ListView list = colleges.findViewById(R.id.colleges);
        String[] names = colleges.getResources().getStringArray(R.array.colleges);
        assertTrue(names.length > 0);
        // The list adapter must hold exactly the entries of the colleges string array, first one
        // first.
        assertEquals(names.length, list.getAdapter().getCount());
        assertEquals(names[0], list.getAdapter().getItem(0).toString());
    }
}
