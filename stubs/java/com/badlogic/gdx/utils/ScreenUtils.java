// Stand-in for libGDX's ScreenUtils: the frame buffer is a blank screen-sized texture.
package com.badlogic.gdx.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ScreenUtils {
    public static TextureRegion getFrameBufferTexture() {
        Pixmap blank = new Pixmap(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), Pixmap.Format.RGBA8888);
        return new TextureRegion(new Texture(blank));
    }
}
