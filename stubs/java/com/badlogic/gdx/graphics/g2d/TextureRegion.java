// Stand-in for libGDX's TextureRegion: a rectangle of a texture.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
    protected Texture texture;
    protected int regionX, regionY, regionWidth, regionHeight;

    /** The whole texture. */
    public TextureRegion(Texture texture) {
        this(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    public TextureRegion(Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        setRegion(x, y, width, height);
    }

    public TextureRegion(TextureRegion region) {
        this(region.texture, region.regionX, region.regionY, region.regionWidth, region.regionHeight);
    }

    /**
     * Only the pixel rectangle is stored; libGDX also derives u/v coordinates from the texture
     * size.
     */
    public void setRegion(int x, int y, int width, int height) {
        regionX = x;
        regionY = y;
        regionWidth = width;
        regionHeight = height;
    }

    public Texture getTexture() {
        return texture;
    }

    public int getRegionWidth() {
        return regionWidth;
    }

    public int getRegionHeight() {
        return regionHeight;
    }
}
