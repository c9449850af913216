/*
 * Startup page that draws the loading background, text and animation, applies the stored music and
 * sound switches, loads sounds, then decides where to go. With a token it asks the ranking API for
 * user info and waits. Success (postUserInfo) and failure both post an OpenMenuTask, which opens
 * MainPage and finishes this page. Without a token it opens MainPage and finishes at once.
 */
package com.prirofen.game.bird.page;

import android.os.Bundle;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.prirofen.game.bird.App;
import com.prirofen.game.bird.R;
import com.prirofen.game.bird.game.BasePage;
import com.prirofen.game.bird.game.model.UserInfo;
import com.prirofen.game.bird.game.play.SoundManager;
import com.prirofen.game.bird.game.ranking.ApiException;
import com.prirofen.game.bird.game.ranking.RankingContext;
import com.prirofen.game.bird.home.LoadingAnimation;
import com.prirofen.game.bird.util.Prefs;
import com.prirofen.lib.util.Log2;
import com.prirofen.lib.widget.WidgetFactory;

public class LoadingPage extends BasePage {
	private Image loadingGround;
	private LoadingAnimation loadingAnimation;
	private Image loadingText;
	@SuppressWarnings("unused")
	private RankingContext gameModel;

	public LoadingPage() {
		
	}

	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		super.onCreatePage(savedInstanceState);
		gameModel = new RankingContext();
		loadingAnimation = new LoadingAnimation(this);
		loadingGround = WidgetFactory.wrapRegion(this,
				loadTextureRegion(R.drawable.loading_ground, true));
		loadingText = WidgetFactory.wrapRegion(this,
				loadTextureRegion(R.drawable.loading_txt));
		loadingText.setPosition(513, 272);

		addActor((Actor) loadingGround);
		addActor((Actor) loadingText);
		addActor(loadingAnimation);
		loadSettingsAndUser();

	}

	@Override
	protected void postUserInfo(UserInfo userInfo) {
		super.postUserInfo(userInfo);
		// The page switch is posted to the libGDX render thread rather than done inside the
		// callback.
		Gdx.app.postRunnable(new OpenMenuTask(this));

	}

	// A refused token or an unreachable server still opens the menu, with the panel logged out.
	@Override
	public void onFailure(ApiException exception) {
		super.onFailure(exception);
		Gdx.app.postRunnable(new OpenMenuTask(this));
	}

	/**
	 * Sounds are loaded before checkLoginState can open MainPage, which starts hall music when it
	 * is created.
	 */
	private void loadSettingsAndUser() {
		applySoundSettings();
		checkLoginState();

	}

	private void applySoundSettings() {
		String music = Prefs.getString("music", getContext());
		String sound = Prefs.getString("sound", getContext());
		Log.i("Authorization", "music is " + music + " sound is " + sound);
		// The stored value "1" means on and any other value means off. A missing key comes back
		// from Prefs as an empty string and leaves SoundManager's current setting as it is.
		if (music != null && music.length() > 0) {
			SoundManager.setMusicEnabled("1".equals(music));
		}
		if (sound != null && sound.length() > 0) {
			SoundManager.setSoundEnabled("1".equals(sound));
		}
		SoundManager.load();
		
	}


	private void checkLoginState() {
		if (App.hasToken()) {
			Log2.info("Authorization", "发现用户已经登陆，拉取用户信息");
			getUserManager().setOauthToken(App.token);
			getUserManager().getUserInfo(this, null);
		} else {
			Log2.error("Authorization", "用户没有登陆，游客访问");
			// No request is made on this path, so no callback will open the menu; the page has to
			// move on here itself.
			openPage(MainPage.class);
			finish();
		}

	}

}
