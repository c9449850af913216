package com.prirofen.game.bird.home;

import com.badlogic.gdx.a.a.b_2;

/**
 * ConfirmDialog passes 0 for the exit button, 1 for back.
 */
public interface DialogListener {
	void onButtonClick(int index, b_2 button);
}
