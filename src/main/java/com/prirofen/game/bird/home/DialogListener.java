/*
 * ConfirmDialog calls this with index 0 for its exit button and 1 for its back button.
 */
package com.prirofen.game.bird.home;


import com.badlogic.gdx.scenes.scene2d.Actor;

public interface DialogListener {
	void onButtonClick(int index, Actor button);
}
