/*
 * Acts only on settings item 2 and only while a token is held, by resetting the session on
 * MainPage; other items are ignored.
 */
package com.prirofen.game.bird.page;

import com.prirofen.game.bird.App;
import com.prirofen.game.bird.home.SettingItemListener;
import com.badlogic.gdx.scenes.scene2d.Actor;

class SettingsListener implements SettingItemListener {

	final MainPage page;

	SettingsListener(MainPage page) {
		this.page = page;
	}

	@Override
	public void onItemSelected(int pos, Actor item) {
		if (pos == 2 && App.hasToken()) {
			page.resetSession();
		}
	}

}
