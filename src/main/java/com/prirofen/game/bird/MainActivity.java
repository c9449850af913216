/*
 * Activity whose main page class is LoadingPage. onCreate restores a token saved in Prefs into
 * App.token, and onActivityResult takes a new token from the returned Intent, stores it in both
 * App.token and Prefs, then broadcasts the authorization action.
 */
package com.prirofen.game.bird;

import android.content.Intent;
import android.os.Bundle;

import com.prirofen.game.bird.page.LoadingPage;
import com.prirofen.game.bird.util.Prefs;
import com.prirofen.lib.gdx.TuziActivity;
import com.prirofen.lib.util.Log2;

public class MainActivity extends TuziActivity {
	@Override
	public Class getMainClass() {
		return LoadingPage.class;
	}

	public void notifyAuthorized() {
		Intent intent = new Intent("com.prirofen.flybird.Authorization");
		sendBroadcast(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK is handled, and its data Intent is read without a null check, so an OK
		// result must carry one.
		if (resultCode == RESULT_OK) {
			String token = data.getStringExtra("token");
			if (token != null) {
				App.token = token;
				saveToken(token);
				handleAuthResult(true);
			} else {
				handleAuthResult(false);
			}
		}
	}

	private void saveToken(String token) {
		Log2.log("FlyBird", "保存token : " + token);
		Prefs.putString("token", token, this);
	}

	/**
	 * The log line runs for both outcomes; only true sends the broadcast.
	 */
	private void handleAuthResult(boolean result) {
		Log2.log("FlyBird", "doActivityResult token is " + App.token);
		if (result) {
			notifyAuthorized();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		com.umeng.a.a_2.a(false);
		com.umeng.common.a_2.a = false;
		com.umeng.a.a_2.c(MainActivity.this);
		
		loadSavedToken();
		initUmengSdk();
	}

	private void loadSavedToken() {
		App.token = Prefs.getString("token", this);
		if (App.token != null) {
			Log2.log("FlyBird", "本地发现保存的token : " + App.token);
		}
	}

	private void initUmengSdk() {
		com.umeng.b.c.a(this);
		com.umeng.b.c.a(false);
		com.umeng.b.c.a(new UpdateDownloadListener(this));
		com.umeng.b.c.a(new UpdateStatusListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.a_2.b(this);
	};

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.a_2.a(this);
		// Runs on every pause, so the count grows each time the activity leaves the foreground,
		// not only at launch.
		Prefs.incrementLaunchTimes(this);
	};
}
