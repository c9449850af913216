package com.prirofen.game.bird.home;

import com.badlogic.gdx.a.a.b_2;

/**
 * ResultDialog passes 0 for the back button, 1 for restart.
 */
public interface GameEventListener {
	void onButtonClick(int index, b_2 button);
}
