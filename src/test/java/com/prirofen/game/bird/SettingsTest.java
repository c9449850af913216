/*
 * Robolectric tests of the settings switches, music and sounds, the exit dialog, activity
 * recreation and the update listeners, all driven by key presses. guest() clears App.token before
 * each new Host is started. openSettings presses DOWN twice from Start and then ENTER; focus lists
 * the labels of the focused actor; eagleSounds plays the eagle sound and returns Host.playing for
 * it. Music state is read from SoundManager's static fields through Host.playing and Host.field,
 * and the switches are checked in Prefs as "1" and "0".
 */
package com.prirofen.game.bird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.view.KeyEvent;

import com.prirofen.game.bird.game.GamePage;
import com.prirofen.game.bird.game.play.SoundManager;
import com.prirofen.game.bird.home.ConfirmDialog;
import com.prirofen.game.bird.page.LeaderboardPage;
import com.prirofen.game.bird.page.MainPage;
import com.prirofen.game.bird.util.Prefs;
import com.prirofen.lib.gdx.TuziActivity;

import java.util.List;
import java.util.Stack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static final int UP = KeyEvent.KEYCODE_DPAD_UP, DOWN = KeyEvent.KEYCODE_DPAD_DOWN,
            RIGHT = KeyEvent.KEYCODE_DPAD_RIGHT, ENTER = KeyEvent.KEYCODE_ENTER, BACK = KeyEvent.KEYCODE_BACK;
    private Host host;

    @Before
    public void guest() {
        App.token = null;
        host = new Host().start().await(100);
    }

    private List<String> focus() {
        return Host.shows(host.focused());
    }

    private Host openSettings() {
        return host.key(DOWN).key(DOWN).key(ENTER);
    }

    private boolean eagleSounds() {
        SoundManager.playEagleSound();
        return Host.playing("eagleSound");
    }

    @Test
    public void switchesFlipStopAndStartMusicAndAreSaved() {
        // With default settings, hall music plays from launch.
        assertTrue(Host.playing("hallMusic"));
        openSettings();
        assertFalse(host.screen().contains("main_start_normal"));
        assertTrue(focus().contains("setting_item_text_bg"));
        assertTrue(focus().contains("setting_item_on"));
        // ENTER on the first item, music, turns it off and saves "0"; the next ENTER turns it on
        // again and saves "1".
        host.key(ENTER);
        assertTrue(focus().contains("setting_item_off"));
        assertFalse(Host.playing("hallMusic"));
        assertEquals("0", Prefs.getString("music", host.activity));
        host.key(ENTER);
        assertTrue(focus().contains("setting_item_on"));
        assertTrue(Host.playing("hallMusic"));
        assertEquals("1", Prefs.getString("music", host.activity));
        // DOWN to the second item, sound, and ENTER turns it off; after that the eagle sound does
        // not start.
        host.key(DOWN).key(ENTER);
        assertTrue(focus().contains("setting_item_text_game"));
        assertTrue(focus().contains("setting_item_off"));
        assertEquals("0", Prefs.getString("sound", host.activity));
        assertFalse(eagleSounds());
    }

    @Test
    public void savedSwitchesApplyAtTheNextLaunch() {
        // Turns both switches off and starts a new Host, which has to read them back from Prefs.
        openSettings().key(ENTER).key(DOWN).key(ENTER);
        host.controller.pause().stop().destroy();
        host = new Host().start().await(100);
        assertFalse(SoundManager.musicEnabled);
        assertFalse(SoundManager.soundEnabled);
        assertFalse(Host.playing("hallMusic"));
        openSettings();
        assertTrue(focus().contains("setting_item_off"));
        // BACK leaves settings focused on the menu; two UPs reach Start, and ENTER opens the game,
        // whose music must stay off as well.
        host.key(BACK).key(UP).key(UP).key(ENTER).await(200);
        assertEquals(GamePage.class, host.page().getClass());
        assertFalse(Host.playing("gameMusic"));
    }

    @Test
    public void musicLoopsAndTheEagleSoundsOnceWhileEnabled() {
        // With a null target, Host.field reads SoundManager's static field.
        Object hall = Host.field(null, SoundManager.class, "hallMusic");
        assertTrue(((com.badlogic.gdx.audio.Music) hall).isLooping());
        // ENTER on Start opens the game page, which stops hall music and plays game music on a
        // loop.
        host.key(ENTER).await(200);
        assertEquals(GamePage.class, host.page().getClass());
        assertFalse(Host.playing("hallMusic"));
        assertTrue(Host.playing("gameMusic"));
        assertTrue(((com.badlogic.gdx.audio.Music) Host.field(null, SoundManager.class, "gameMusic")).isLooping());
        assertTrue(eagleSounds());
        // The eagle sound is a Music that does not loop, so it plays once.
        assertFalse(((com.badlogic.gdx.audio.Music) Host.field(null, SoundManager.class, "eagleSound")).isLooping());
    }

    @Test
    public void backFromSettingsShowsTheMenuWithSettingsFocused() {
        openSettings().key(BACK);
        assertEquals(MainPage.class, host.page().getClass());
        assertNull(host.gameDialog());
        assertFalse(host.screen().contains("setting_item_text_bg"));
        assertTrue(focus().contains("main_setting_focus"));
    }

    @Test
    public void exitDialogClosesOnBackAndExitFinishesTheApp() {
        // BACK on the menu opens the ConfirmDialog with its exit button focused; a second BACK
        // closes it.
        host.key(BACK);
        assertEquals(ConfirmDialog.class, host.gameDialog().getClass());
        assertTrue(focus().contains("main_exit_normal"));
        host.key(BACK);
        assertNull(host.gameDialog());
        host.key(DOWN);
        assertTrue(focus().contains("main_score_focus"));
        // RIGHT moves focus off the exit button, and ENTER there closes the dialog without
        // finishing the activity.
        host.key(BACK).key(RIGHT).key(ENTER);
        assertNull(host.gameDialog());
        assertFalse(host.activity.isFinishing());
        // ENTER on the exit button finishes the activity and kills the process, as ShadowProcess
        // records.
        host.key(BACK).key(ENTER);
        assertTrue(host.activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void recreatedActivityRestoresThePageStack() {
        // DOWN, ENTER opens the leaderboard, so the page stack holds the menu and the leaderboard.
        host.key(DOWN).key(ENTER).await(300);
        Object before = Host.field(host.activity, TuziActivity.class, "gameHelper");
        host.recreate().await(300);
        Object app = Host.field(host.activity, TuziActivity.class, "gameHelper");
        // A different gameHelper after recreate means new state was built, and its pageStack size
        // of 2 shows both pages came back.
        assertNotSame(before, app);
        assertEquals(2, ((Stack<?>) Host.field(app, app.getClass(), "pageStack")).size());
        assertEquals(LeaderboardPage.class, host.page().getClass());
        host.key(BACK).await(300);
        assertEquals(MainPage.class, host.page().getClass());
        host.key(DOWN);
        assertTrue(focus().contains("main_score_focus"));
    }

    @Test
    public void updateListenersToastDownloadStartAndStatuses5To7() {
        int shown = ShadowToast.shownToastCount();
        // Two downloadListener calls and statuses 5 to 7 each show one toast, and status 1 shows
        // none, so the count rises by exactly 4.
        com.umeng.b.c.downloadListener.a();
        com.umeng.b.c.downloadListener.a(50);
        host.await(50);
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
        String[] texts = {"后台下载", "取消更新", "忽略更新"};
        // texts[status - 5] matches statuses 5, 6 and 7 to the three expected texts in order.
        for (int status = 5; status <= 7; status++) {
            com.umeng.b.c.statusListener.a(status);
            host.await(50);
            assertEquals(texts[status - 5], ShadowToast.getTextOfLatestToast());
        }
        com.umeng.b.c.statusListener.a(1);
        host.await(50);
        assertEquals(shown + 4, ShadowToast.shownToastCount());
    }
}
