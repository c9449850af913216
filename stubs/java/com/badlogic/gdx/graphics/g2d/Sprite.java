// Stand-in for libGDX's Sprite: a region, drawn by nothing here.
package com.badlogic.gdx.graphics.g2d;

public class Sprite extends TextureRegion {
    public Sprite(TextureRegion region) {
        super(region);
    }
}
