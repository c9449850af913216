/*
 * DialogPanel calls this with 0 for start, 1 for score and 2 for setting.
 */
package com.prirofen.game.bird.home;


import com.badlogic.gdx.scenes.scene2d.Actor;

public interface MenuListener {
	void onButtonClick(int index, Actor button);
}
