package com.prirofen.game.bird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.prirofen.game.bird.page.MainPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void guestStartReachesTheMenuWithStartFocused() {
        Host host = new Host().start().await(100);
        assertEquals(MainPage.class, host.page().getClass());
        assertTrue(Host.shows(host.focused()).contains("main_start_focus"));
        host.key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(Host.shows(host.focused()).contains("main_score_focus"));
    }
}
