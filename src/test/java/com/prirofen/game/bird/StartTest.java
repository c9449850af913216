/*
 * Checks a plain launch: the app reaches MainPage with Start focused, and DOWN moves the focus to
 * the score item. Through reflection on TextureCache's static textures map, it also finds the
 * loading_ground texture and checks that the Pixmap held by its ResourceTextureData is disposed
 * once the loading page is gone.
 */
package com.prirofen.game.bird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.utils.ObjectMap;
import com.prirofen.game.bird.page.MainPage;
import com.prirofen.lib.gdx.ResourceTextureData;
import com.prirofen.lib.media.TextureCache;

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
        // The loading page is gone, and the picture kept for its ground texture was freed with it.
        @SuppressWarnings("unchecked")
        Object ground = ((ObjectMap<Integer, Object>) Host.field(null, TextureCache.class, "textures")).get(R.drawable.loading_ground);
        Object data = Host.field(ground, com.badlogic.gdx.graphics.Texture.class, "data");
        assertTrue(((Pixmap) Host.field(data, ResourceTextureData.class, "pixmap")).isDisposed());
        host.key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(Host.shows(host.focused()).contains("main_score_focus"));
    }
}
