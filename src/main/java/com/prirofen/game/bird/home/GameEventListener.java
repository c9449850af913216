/*
 * ResultDialog, and through it GameOverPanel, calls this with 0 for back and 1 for restart.
 */
package com.prirofen.game.bird.home;


import com.badlogic.gdx.scenes.scene2d.Actor;

public interface GameEventListener {
	void onButtonClick(int index, Actor button);
}
