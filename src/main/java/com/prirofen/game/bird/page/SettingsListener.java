package com.prirofen.game.bird.page;

import com.badlogic.gdx.a.a.b_2;
import com.prirofen.game.bird.App;
import com.prirofen.game.bird.home.SettingItemListener;

class SettingsListener implements SettingItemListener {

	final MainPage page;

	SettingsListener(MainPage page) {
		this.page = page;
	}

	@Override
	public void onItemSelected(int pos, b_2 item) {
		// Item 2 is logout. It is ignored for guests, so resetSession never runs without a
		// session.
		if (pos == 2 && App.hasToken()) {
			page.resetSession();
		}
	}

}
