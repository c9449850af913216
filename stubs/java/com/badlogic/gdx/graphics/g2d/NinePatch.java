// Stand-in for libGDX's NinePatch: only its texture is asked for; nothing is drawn, so the split sizes are not kept.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class NinePatch {
    private final TextureRegion region;

    public NinePatch(TextureRegion region, int left, int right, int top, int bottom) {
        this.region = region;
    }

    public void draw(SpriteBatch batch, float x, float y, float width, float height) {
    }

    public Texture getTexture() {
        return region.getTexture();
    }
}
