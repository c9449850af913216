// Stand-in for libGDX's Scaling: only stretch is used.
package com.badlogic.gdx.utils;

import com.badlogic.gdx.math.Vector2;

public enum Scaling {
    stretch;

    private static final Vector2 temp = new Vector2();

    /** The size of the source scaled into the target; a shared vector, overwritten by the next call. */
    public Vector2 apply(float sourceWidth, float sourceHeight, float targetWidth, float targetHeight) {
        return temp.set(targetWidth, targetHeight);
    }
}
