// Stand-in for libGDX's Graphics: a 1280x720 screen whose frames AndroidApplication drives.
package com.badlogic.gdx;

public interface Graphics {
    int getWidth();

    int getHeight();

    /** Seconds between the last frame and the one before it, by the looper clock. */
    float getDeltaTime();

    boolean isContinuousRendering();

    void setContinuousRendering(boolean continuous);

    void requestRendering();
}
