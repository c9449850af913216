package com.prirofen.game.bird.home;

import com.badlogic.gdx.a.a.b_2;

/**
 * SettingPage passes 0 for the music item, 1 for the sound item and 2 for the logout button.
 */
public interface SettingItemListener {
	public void onItemSelected(int postion,b_2 item);
}
