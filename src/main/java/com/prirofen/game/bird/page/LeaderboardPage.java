/*
 * Shows a title banner with the score visible and a rank panel below it, and refreshes user info
 * whenever authorization arrives. The auth receiver is registered in onCreatePage and unregistered
 * in finish, so the two must stay paired.
 */
package com.prirofen.game.bird.page;

import android.os.Bundle;

import com.prirofen.game.bird.App;
import com.prirofen.game.bird.game.BasePage;
import com.prirofen.game.bird.home.TitleBanner;
import com.prirofen.game.bird.home.UserRankPage;

public class LeaderboardPage extends BasePage {
	private UserRankPage rankPanel;

	private TitleBanner titleBanner;

	public LeaderboardPage() {

	}

	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		super.onCreatePage(savedInstanceState);
		titleBanner = new TitleBanner(this);
		titleBanner.setPosition(390, 77);
		titleBanner.setScoreVisible(true);
		addActor(titleBanner);

		initRankPanel();
		registerAuthReceiver();
	}

	@Override
	public void finish() {
		unregisterAuthReceiver();
		super.finish();
	}

	@Override
	protected void onAuthorized() {
		super.onAuthorized();
		refreshUserInfo();

	}

	private void initRankPanel() {
		rankPanel = new UserRankPage(this);
		rankPanel.setPosition(438, 174.5f);
		addActor(rankPanel);
	}

	public void refreshUserInfo() {

		// Does nothing without a token; the token is set on the ranking API before the request,
		// which receives this page.
		if (App.hasToken()) {
			getUserManager().setOauthToken(App.token);
			getUserManager().getUserInfo(this, null);
		}
	}

}
