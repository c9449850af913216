/*
 * Main menu page with a title banner, a menu panel (quitDialog) wired to MainMenuListener and a
 * hidden settings panel wired to SettingsListener. Both listeners reach into the package-private
 * fields. Hall music starts on creation. While a token is held, user info is reloaded when the
 * page is hidden and when authorization arrives. Back first brings the menu back; if the menu is
 * already showing, it opens a confirmation whose listener can finish the page.
 */
package com.prirofen.game.bird.page;

import android.os.Bundle;

import com.prirofen.game.bird.App;
import com.prirofen.game.bird.game.BasePage;
import com.prirofen.game.bird.game.model.UserInfo;
import com.prirofen.game.bird.game.play.SoundManager;
import com.prirofen.game.bird.game.ranking.RankingContext;
import com.prirofen.game.bird.home.ConfirmDialog;
import com.prirofen.game.bird.home.DialogPanel;
import com.prirofen.game.bird.home.SettingPage;
import com.prirofen.game.bird.home.TitleBanner;
import com.prirofen.game.bird.home.UserInfoView;
import com.prirofen.game.bird.util.Analytics;
import com.prirofen.game.bird.util.Tuzi3Launcher;

public class MainPage extends BasePage {
	@SuppressWarnings("unused")
	private RankingContext gameModel;

	private TitleBanner titleBanner;
	DialogPanel quitDialog;
	SettingPage settingsDialog;
	ConfirmDialog confirmDialog;
	
	public MainPage() {

	};

	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		super.onCreatePage(savedInstanceState);
		gameModel = new RankingContext();
		titleBanner = new TitleBanner(this);
		titleBanner.setPosition(390, 77);
		addActor(titleBanner);

		// Both panels must be created here, because canGoBack and the listeners use these fields
		// without null checks.
		initQuitDialog();
		initSettingsDialog();

		registerAuthReceiver();
		SoundManager.playHallMusic();
	}

	@Override
	protected void postUserInfo(UserInfo userInfo) {
		super.postUserInfo(userInfo);
	}

	@Override
	public void onHide() {
		super.onHide();

		loadUserInfo();
	}

	@Override
	public void finish() {
		Analytics.logEvent("Finish");
		unregisterAuthReceiver();
		super.finish();
	}

	@Override
	protected void onAuthorized() {
		super.onAuthorized();
		loadUserInfo();

	}

	private void initSettingsDialog() {
		settingsDialog = new SettingPage(this);
		settingsDialog.setPosition(420, 50);
		addActor(settingsDialog);
		settingsDialog.setVisible(false);
		settingsDialog.setListener(new SettingsListener(this));
	}

	private void initQuitDialog() {
		quitDialog = new DialogPanel(this);
		quitDialog.setPosition(438, 175);
		addActor(quitDialog);
		quitDialog.getStartButton().requestFocus();
		quitDialog.setListener(new MainMenuListener(this));
	}

	/**
	 * Returns true in every case. The way out shown here is QuitDialogListener calling finish.
	 */
	@Override
	public boolean canGoBack() {
		if (!quitDialog.isVisible()) {
			quitDialog.setVisible(true);
			quitDialog.getSettingButton().requestFocus();
			settingsDialog.setVisible(false);
		} else {
			// A new ConfirmDialog sized to 1280x720 is built on each back press while the menu
			// shows. confirmDialog keeps only the latest one, which is the one QuitDialogListener
			// hides.
			confirmDialog = new ConfirmDialog(this);
			confirmDialog.setSize(1280, 720);
			confirmDialog.show();
			confirmDialog.setListener(new QuitDialogListener(this));
		}

		return true;
	}

	protected void openLeaderboard() {
		openPage(LeaderboardPage.class);

	}

	public void loadUserInfo() {
		if (App.hasToken()) {

			getUserManager().setOauthToken(App.token);
			getUserManager().getUserInfo(this, null);
		}
	}

	/**
	 * Clears game state and marks the login panel logged out if there is one. It then drops the
	 * token, the user and the stored token through Tuzi3Launcher.logout and hides the logout item.
	 * SettingsListener calls it only while a token is held.
	 */
	final void resetSession() {
		getGameController().resetAll();
		if (getLoginPanel() != null) {
			getLoginPanel();
			UserInfoView.setLogined(false);
			getLoginPanel().setLoggedIn(false);
		}
		Tuzi3Launcher.logout(getActivity());
		settingsDialog.setLogoutVisible(false);
	}

}
