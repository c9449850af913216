/*
 * Handles the three main-menu buttons by position. Button 0 starts the game and swaps hall music
 * for game music, button 1 opens the leaderboard, and button 2 hides the menu panel and shows
 * settings.
 */
package com.prirofen.game.bird.page;

import com.prirofen.game.bird.App;
import com.prirofen.game.bird.game.GamePage;
import com.prirofen.game.bird.game.play.SoundManager;
import com.prirofen.game.bird.home.MenuListener;
import com.prirofen.game.bird.util.Analytics;
import com.badlogic.gdx.scenes.scene2d.Actor;

class MainMenuListener implements MenuListener {

	final MainPage page;

	MainMenuListener(MainPage page) {
		this.page = page;
	}

	@Override
	public void onButtonClick(int pos, Actor item) {
		if (pos == 0) {
			// Both branches open the game; playing without a token is also logged as a skipped
			// login.
			if (!App.hasToken()) {
				Analytics.logEvent("SkipLogin");
				page.openPage(GamePage.class);
			} else {
				page.openPage(GamePage.class);
			}
			SoundManager.stopHallMusic();
			SoundManager.playGameMusic();
		}
		if (pos == 1) {
			Analytics.logEvent("Leaderboard");
			page.openLeaderboard();
		}
		if (pos == 2) {
			Analytics.logEvent("Setting");
			page.quitDialog.setVisible(false);
			// Logout is offered only while a token is held, and focus moves to the music item
			// inside the settings panel.
			page.settingsDialog.setLogoutVisible(App.hasToken());
			page.settingsDialog.setVisible(true);
			page.settingsDialog.getMusicItem().requestFocus();
		}
	}

}
