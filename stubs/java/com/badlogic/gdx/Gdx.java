// Stand-in for libGDX's Gdx: the static handles AndroidApplication.initialize fills.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
    public static Application app;
    public static Graphics graphics;
    public static Input input;
    public static Files files;
    public static Audio audio;
    /** A no-op GL, there from the start so textures can be made before initialize. */
    public static GL20 gl = new GL20();
}
