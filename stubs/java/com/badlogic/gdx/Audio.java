// Stand-in for libGDX's Audio: silent.
package com.badlogic.gdx;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;

public class Audio {
    /** Fails (GdxRuntimeException) when the file is missing. */
    public Music newMusic(FileHandle file) {
        return new Music(file);
    }
}
