// Stand-in for libGDX's Application: only postRunnable is called.
package com.badlogic.gdx;

public interface Application {
    /** Runs the work on the render (main) thread before the next frame. */
    void postRunnable(Runnable runnable);
}
