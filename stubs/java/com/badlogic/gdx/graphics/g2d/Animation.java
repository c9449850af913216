// Stand-in for libGDX's (non-generic) Animation: picks key frames by time.
package com.badlogic.gdx.graphics.g2d;

public class Animation {
    private final TextureRegion[] keyFrames;
    private final float frameDuration;

    public Animation(float frameDuration, TextureRegion... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    /** Looping wraps around; otherwise the last frame is held. */
    public TextureRegion getKeyFrame(float stateTime, boolean looping) {
        int frame = (int) (stateTime / frameDuration);
        frame = looping ? frame % keyFrames.length : Math.min(keyFrames.length - 1, frame);
        return keyFrames[frame];
    }
}
