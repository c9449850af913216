// Stand-in for libGDX's GL interface (Gdx.gl): a no-op GL that hands out texture handles.
package com.badlogic.gdx.graphics;

import java.nio.Buffer;

public class GL20 {
    public static final int GL_TEXTURE_2D = 0x0DE1;
    private int lastHandle;

    public synchronized int glGenTexture() {
        // Handles count up from 1; all other calls here do nothing.
        return ++lastHandle;
    }

    public void glBindTexture(int target, int texture) {
    }

    public void glTexImage2D(int target, int level, int internalformat, int width, int height, int border,
            int format, int type, Buffer pixels) {
    }

    public void glClearColor(float red, float green, float blue, float alpha) {
    }

    public void glClear(int mask) {
    }

    public void glEnable(int cap) {
    }

    public void glDisable(int cap) {
    }

    public void glScissor(int x, int y, int width, int height) {
    }
}
