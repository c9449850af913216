package com.prirofen.game.bird.home;

import com.badlogic.gdx.a.a.b_2;

/**
 * DialogPanel passes 0 for start, 1 for score, 2 for setting.
 */
public interface MenuListener {
	void onButtonClick(int index, b_2 button);
}
