/*
 * Robolectric tests that drive the app with key presses through Host and check login state in App,
 * Prefs and the page's login panel. Before each test, reset() starts and resets the shared server
 * and puts StandInServer.offer back to "1" and wrongMd5 to false. The helpers read the login
 * panel's labels, wait out the AsyncTask serial executor and look for a shown ProgressDialog. The
 * tests cover the login app's answer with and without a token, a saved token surviving a restart,
 * the download path when the login app is absent, too old or fails its MD5 check, a declined
 * download, and logout.
 */
package com.prirofen.game.bird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.KeyEvent;

import com.prirofen.game.bird.game.BasePage;
import com.prirofen.game.bird.page.MainPage;
import com.prirofen.game.bird.util.Prefs;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** Login through the login app, the login app's download by FlyBirdGdxService, and logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final int UP = KeyEvent.KEYCODE_DPAD_UP, DOWN = KeyEvent.KEYCODE_DPAD_DOWN, ENTER = KeyEvent.KEYCODE_ENTER;
    /**
     * The Robolectric application; Prefs reads and the shadowOf(app) started-activity checks both
     * go through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        Host.startServer();
        Host.server.reset();
        // Both switches are static, so a value set by an earlier test would otherwise carry over
        // into the next one.
        StandInServer.offer = "1";
        StandInServer.wrongMd5 = false;
    }

    /**
     * The cast assumes the current page is a BasePage; the result is the list of labels Host.shows
     * reports for its login panel.
     */
    private static List<String> panel(Host host) {
        return Host.shows(((BasePage) host.page()).getLoginPanel());
    }

    /**
     * True only when the menu is the current page and its login panel shows the quoted name
     * 'Player1'; tests poll it with awaitUntil rather than checking it once.
     */
    private static boolean menuShowsUser(Host host) {
        return host.page() instanceof MainPage && panel(host).contains("'Player1'");
    }

    /** Waits until the work queued so far on AsyncTask's serial executor (the service's tasks) has ended. */
    private static void awaitServiceTasks(Host host) {
        AtomicBoolean done = new AtomicBoolean();
        // SERIAL_EXECUTOR runs one task at a time in queue order, so this marker runs only after
        // every task queued before it; when done flips, those earlier service tasks have ended.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        assertTrue(host.awaitUntil(done::get, 30000));
        // A short extra wait gives anything those tasks handed back to the main thread time to run
        // before the caller asserts.
        host.await(100);
    }

    /** The login button is up from the menu; with no token, pressing it starts the logon flow. */
    private static Host pressLogin(Host host) {
        host.key(UP).key(ENTER);
        return host;
    }

    private static boolean progressShown() {
        // True if any dialog that Robolectric recorded as shown is a ProgressDialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void loginAppResultLogsInAndTheTokenOutlivesARestart() {
        Host host = new Host().start().await(100);
        // With version 313 installed, pressing login shows a toast and starts the login app for a
        // result, instead of offering a download.
        host.installLoginApp(313);
        pressLogin(host);
        assertEquals("正在为您跳转到兔子视频3进行登录授权", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult request = shadowOf(host.activity).peekNextStartedActivityForResult();
        assertEquals("com.prirofen.tuzi3", request.intent.getComponent().getPackageName());
        assertEquals(1, request.requestCode);
        // A result without a token changes nothing.
        assertTrue(host.login(null));
        host.await(500);
        assertFalse(App.hasToken());
        // With no token saved, Prefs gives "" rather than null.
        assertEquals("", Prefs.getString("token", app));
        assertTrue(panel(host).contains("user_login_on"));

        // ENTER presses login again, so that a new request is open for the second answer, which
        // carries the token tokA.
        host.key(ENTER);
        assertTrue(host.login("tokA"));
        assertEquals("tokA", App.token);
        assertEquals("tokA", Prefs.getString("token", app));
        assertTrue(host.awaitUntil(() -> menuShowsUser(host), 30000));

        // The controller is torn down and the in-memory App.token is cleared, so the tokA seen
        // after the new start can only have been read back from Prefs.
        host.controller.pause().stop().destroy();
        App.token = null;
        Host again = new Host().start();
        assertEquals("tokA", App.token);
        assertTrue(again.awaitUntil(() -> menuShowsUser(again), 30000));
        assertTrue(again.awaitRequests(30000));
    }

    @Test
    public void missingLoginAppIsDownloadedCheckedAndInstalled() {
        Host host = pressLogin(new Host().start().await(100));
        // The dialog only appears after the service task has run, so the test drains the executor
        // before it looks.
        awaitServiceTasks(host);
        assertEquals("提示", shadowOf(host.dialog()).getTitle());
        assertNull(shadowOf(host.activity).peekNextStartedActivityForResult());
        // Accepting starts the download; after the second drain, a progress dialog and an install
        // intent for a package archive are expected.
        assertTrue(host.pressDialog(true));
        awaitServiceTasks(host);
        assertTrue(progressShown());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent's data path must name a file that really exists.
        assertTrue(new File(install.getData().getPath()).isFile());
    }

    @Test
    public void olderLoginAppCountsAsMissingAndAWrongMd5DeletesTheDownload() {
        // wrongMd5 is set before start; version 312, one below the 313 used elsewhere, still leads
        // to the download dialog.
        StandInServer.wrongMd5 = true;
        Host host = new Host().start().await(100);
        host.installLoginApp(312);
        pressLogin(host);
        awaitServiceTasks(host);
        assertTrue(host.pressDialog(true));
        awaitServiceTasks(host);
        assertTrue(progressShown());
        // No install intent is started and the downloaded file under filesDir is gone.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(new File(app.getFilesDir(), "3.1.3.apk").exists());
    }

    @Test
    public void noOfferShowsNoDialogAndCancelDownloadsNothing() {
        // With offer at "0" the press leads to no dialog. Offer goes back to "1" before the second
        // press, so the same Host reaches the dialog and can decline it.
        StandInServer.offer = "0";
        Host host = pressLogin(new Host().start().await(100));
        awaitServiceTasks(host);
        assertNull(host.dialog());

        StandInServer.offer = "1";
        host.key(ENTER);
        awaitServiceTasks(host);
        // Declining leaves no dialog, no progress dialog and no started activity.
        assertTrue(host.pressDialog(false));
        awaitServiceTasks(host);
        assertNull(host.dialog());
        assertFalse(progressShown());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void logoutClearsTokenUserAndScores() {
        // Token and high score are saved before start, so the app launches logged in with a high
        // score of 500.
        Prefs.putString("token", "tokL", app);
        Prefs.putString("highScore", "500", app);
        Host host = new Host().start();
        assertTrue(host.awaitUntil(() -> menuShowsUser(host), 30000));
        // The menu asks for the user again when it shows; let those answers in before logging out.
        assertTrue(host.awaitRequests(30000));
        // DOWN, DOWN, ENTER opens settings from the menu; the two further DOWNs reach the Logout
        // item.
        host.key(DOWN).key(DOWN).key(ENTER).key(DOWN).key(DOWN);
        assertTrue(Host.shows(host.focused()).contains("setting_logout_focus"));
        host.key(ENTER);
        assertFalse(App.hasToken());
        assertNull(App.getCurrentUser());
        assertEquals("", Prefs.getString("token", app));
        assertEquals("", Prefs.getString("highScore", app));
        // The high score is compared as a double with zero tolerance, so it must be exactly 0.
        assertEquals(0, ((BasePage) host.page()).getGameController().getHighScore(), 0);
        assertTrue(panel(host).contains("user_login_normal"));
        // Back on the menu, settings (focused) opens again without Logout for a guest.
        host.key(KeyEvent.KEYCODE_BACK).key(ENTER);
        // Host.field reads MainPage's settingsDialog field by name.
        Actor settings = (Actor) Host.field(host.page(), MainPage.class, "settingsDialog");
        assertTrue(Host.shows(settings).contains("setting_item_text_bg"));
        assertFalse(Host.shows(settings).contains("setting_logout_normal"));
    }
}
