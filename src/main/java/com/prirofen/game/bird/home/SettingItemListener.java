/*
 * Callback through which a settings page reports which item was chosen.
 */
package com.prirofen.game.bird.home;


import com.badlogic.gdx.scenes.scene2d.Actor;

public interface SettingItemListener {
	public void onItemSelected(int postion,Actor item);
}
