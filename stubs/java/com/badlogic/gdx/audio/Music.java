// Stand-in for libGDX's Music: silent, keeps its play state.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Disposable;

import java.io.IOException;

public class Music implements Disposable {
    private boolean playing, looping;

    /** Opens the file once, so a missing one fails here. */
    public Music(FileHandle file) {
        try {
            file.read().close();
        } catch (IOException e) {
            // closing an asset stream does not fail
        }
    }

    public void play() {
        playing = true;
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    @Override
    public void dispose() {
        playing = false;
    }
}
