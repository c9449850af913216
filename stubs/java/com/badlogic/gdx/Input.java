// Stand-in for libGDX's Input: where key and touch events go.
package com.badlogic.gdx;

public interface Input {
    void setInputProcessor(InputProcessor processor);

    void setCatchBackKey(boolean catchBack);
}
