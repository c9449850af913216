/*
 * Hosts the playing field: it owns one GameWorld, rebuilds it on create and on resume, and routes
 * key events into it. As the Pausable, it answers GameWorld's collision by ending the game and
 * refreshing the user's data; resume starts a new round in a fresh world.
 */
package com.prirofen.game.bird.game;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;
import com.prirofen.game.bird.App;
import com.prirofen.game.bird.game.common.Pausable;
import com.prirofen.game.bird.game.model.UserInfo;
import com.prirofen.game.bird.game.play.SoundManager;

public class GamePage extends BasePage implements Pausable {

	GameWorld gameWorld;
	private final String logTag = "GamePage";

	public GamePage() {
	}

	/**
	 * Releases the old world's resources before replacing it; toBack keeps the new world drawn
	 * beneath the login panel and the other page actors.
	 */
	private void recreateGameWorld() {
		if (gameWorld != null) {
			gameWorld.onReset();
			gameWorld.b();
		}
		gameWorld = new GameWorld(this);
		addActor(gameWorld);
		gameWorld.toBack();
	}

	private void updateScoreDisplay(UserInfo info) {
		Log.i(logTag, "updatePageWithUserInfo userInfo : "+info);
		// The stored score is a string, and a non-numeric value makes parseFloat throw.
		getGameController().setHighScore(Float.parseFloat(info.getScore()));
	}

	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		Gdx.graphics.setContinuousRendering(true);

		// The world is built before the base setup, and since shouldShowBackground returns false,
		// no background image is added.
		recreateGameWorld();
		super.onCreatePage(savedInstanceState);
		if (App.getCurrentUser() != null) {
			updateScoreDisplay(App.getCurrentUser());
		}
		if (getLoginPanel() != null) {
			getLoginPanel().setLoginState(false);
		}
		getGameController().resetRound();
	}

	@Override
	public boolean onBackKey(int keyCode) {
		// while the game runs, OK/Enter are swallowed; the helper screen consumes them
		if (gameWorld.isGameOver()
				|| keyCode != KeyEvent.KEYCODE_ENTER
				&& keyCode != KeyEvent.KEYCODE_DPAD_CENTER) {
			// Reached when the game is over or the key is neither Enter nor centre; any key
			// GameWorld does not consume falls back to the base handler.
			if (!gameWorld.onKeyDown(keyCode)) {
				return super.onBackKey(keyCode);
			}
		}
		return true;
	}

	@Override
	public Pausable getCommonConfig() {
		return this;
	}

	@Override
	public boolean shouldShowBackground() {

		return false;
	}

	@Override
	public boolean keyUp(int keyCode) {
		gameWorld.onKeyUp(keyCode);
		return super.keyUp(keyCode);
	}

	@Override
	public boolean canGoBack() {
		// handleBackKey saves the score, finishes the page and returns true, so the base check is
		// not reached.
		if (gameWorld.handleBackKey()) {
			return true;
		}
		return super.canGoBack();
	}

	@Override
	public void pause() {
		gameWorld.endGame();
		refreshLoginState();
	}

	@Override
	public void onDispose() {
		gameWorld.onReset();
	}

	public void refreshLoginState() {
		if (App.hasToken()) {
			// Only with a token: the user info request reports back through onSuccess, which
			// refreshes the panel.
			getUserManager().setOauthToken(App.token);
			getUserManager().getUserInfo(this, null);
		}

	}

	@Override
	public void resume() {
		getGameController().resetRound();
		SoundManager.playGameMusic();
		recreateGameWorld();
		if (getLoginPanel() != null) {
			getLoginPanel().setLoginState(false);
		}

	}
}
