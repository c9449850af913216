/*
 * Base for the game's scene2d pages: it builds an optional full-screen background and a user-info
 * panel, shares one score recorder across every page, and owns a ranking client per page. Login
 * results arrive through the RankingCallback methods, are stored on App and then posted to the
 * render thread, where PageUpdateTask calls showUserInfo to refresh the panel. Clicking the panel
 * starts the login flow when no token is held, and an optional broadcast receiver reports
 * authorization events to onAuthorized.
 */
package com.prirofen.game.bird.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.prirofen.game.bird.App;
import com.prirofen.game.bird.R;
import com.prirofen.game.bird.game.common.Pausable;
import com.prirofen.game.bird.game.model.UserInfo;
import com.prirofen.game.bird.game.play.ScoreRecorder;
import com.prirofen.game.bird.game.ranking.ApiException;
import com.prirofen.game.bird.game.ranking.RankingApi;
import com.prirofen.game.bird.game.ranking.RankingCallback;
import com.prirofen.game.bird.home.UserInfoView;
import com.prirofen.game.bird.host.PageHost;
import com.prirofen.game.bird.util.Analytics;
import com.prirofen.game.bird.util.Tuzi3Launcher;
import com.prirofen.lib.gdx.ActorClickListener;
import com.prirofen.lib.gdx.BasePage2;
import com.prirofen.lib.gdx.TuziApp;
import com.prirofen.lib.util.Log2;

public abstract class BasePage extends BasePage2
		implements PageHost, RankingCallback, ActorClickListener {

	/**
	 * Static, so the first page constructed builds it and every later page returns that same
	 * instance from getGameController.
	 */
	private static ScoreRecorder sharedCache;
	public boolean showLoginPanel = true;

	/**
	 * Design resolution; the background size and the login panel position are both derived from
	 * these two values.
	 */
	private int screenWidth = 1280;
	private int screenHeight = 720;
	Image background;
	UserInfoView loginPanel;
	private float frameTime = (1.0f / 60.0f);
	RankingApi pageData;

	public BasePage() {
		setUp();
	}

	/**
	 * Runs from the constructor, so getContext must already return a live application instance
	 * when the first page is created.
	 */
	private void setUp() {
		if (sharedCache == null) {
			sharedCache = new ScoreRecorder(getContext());
		}
		pageData = new RankingApi();
	}

	@Override
	public int getScreenWidth() {
		return screenWidth;
	}

	@Override
	public int getScreenHeight() {
		return screenHeight;
	}

	@Override
	public void drawFrame(float delta) {
		super.drawFrame(delta);
	}

	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		if(shouldShowBackground()){
			background = new Image(getStage(),
				loadTexture(R.drawable.main_background));
			background.setSize(screenWidth, screenHeight);
			background.setPosition(0, 0);
			addActor(background);
		}
		
		loginPanel = new UserInfoView(getStage());
		// The panel is anchored to the top-right corner: with 1280x720 it lands at (1026, 639).
		loginPanel.setPosition(screenWidth - 254,
				screenHeight -81);
		addActor(loginPanel);
		loginPanel.setLoginListener(this);

		// The panel's initial state follows whichever user App already holds; with none, it is
		// shown logged out.
		if (App.getCurrentUser() != null) {
			UserInfoView.setLogined(true);
			loginPanel.setLoggedIn(true);
			showUserInfo(App.getCurrentUser());
		} else {
			showUserInfo(null);
		}

	}

	@Override
	public void onFailure(ApiException exception) {
		Log2.debug("Authorization", "========登录失败========= ");

	}

	public void showUserInfo(UserInfo userinfo) {
		if (userinfo != null) {
			UserInfoView.setLogined(true);
			loginPanel.setLoggedIn(true);
			loginPanel.setUserInfo(userinfo);
		} else {
			UserInfoView.setLogined(false);
			loginPanel.setLoggedIn(false);
		}

	}

	public void onLoginSuccess(Object object, UserInfo user) {
		Log2.info("Authorization", "========登录成功========= user info : " + user);
		postUserInfo(user);
	}

	/**
	 * The user is stored before the panel refresh is queued, so App.getCurrentUser() already returns it
	 * when the panel updates.
	 */
	protected void postUserInfo(UserInfo user) {
		App.setUser(user);
		Gdx.app.postRunnable(new PageUpdateTask(this, user));
	}

	@Override
	public void onSuccess(Object object, Object result) {
		// The result is cast without a check, so any ranking call routed to this page must deliver
		// a UserInfo.
		UserInfo user = (UserInfo) result;
		onLoginSuccess(object, user);
	}

	/**
	 * Forwards every broadcast it receives to the page's onAuthorized, and holds the page for as
	 * long as it stays registered.
	 */
	public static final class AuthorizationReceiver extends BroadcastReceiver {
		final BasePage page;

		public AuthorizationReceiver(BasePage page) {
			this.page = page;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			this.page.onAuthorized();
		}
	}

	private AuthorizationReceiver authReceiver;

	@Override
	public Context getContext() {
		return TuziApp.instance;
	}

	@Override
	public ScoreRecorder getGameController() {

		return sharedCache;
	}

	@Override
	public BasePage2 getStage() {

		return this;
	}

	@Override
	public void onActorClick(Actor actor) {
		// Does nothing when a token is already held; otherwise it logs the event and opens the
		// login flow on the hosting activity.
		if (!App.hasToken()) {
			Analytics.logEvent("Login");
			Tuzi3Launcher.startLogonFlow(getActivity());
		}
	}

	@Override
	public Pausable getCommonConfig() {
		// Base pages have no Pausable; GamePage overrides this, and GameWorld's collision handling
		// relies on that override.
		return null;
	}

	@Override
	public RankingApi getUserManager() {
		return pageData;
	}

	public UserInfoView getLoginPanel() {
		return loginPanel;
	}

	@Override
	public void onHide() {

	}

	protected boolean shouldShowBackground(){
		return true;
	}
	@Override
	public void finish() {
		com.umeng.a.a_2.d(getContext());
		super.finish();
	}

	protected void onAuthorized() {
		Log2.info("Authorization", "onAuthorized token is " + App.token);
	}

	protected void registerAuthReceiver() {
		// Listens only for the authorization action; it must run while getActivity returns an
		// activity, and it pairs with unregisterAuthReceiver.
		authReceiver = new AuthorizationReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.prirofen.flybird.Authorization");
		getActivity().registerReceiver(authReceiver, filter);
	}

	protected void unregisterAuthReceiver() {
		// Skips unregistering when registerAuthReceiver has never run on this page.
		if (authReceiver != null) {
			getActivity().unregisterReceiver(authReceiver);
		}
	}

}
