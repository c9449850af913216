/*
 * Loads an image URL into a texture. The pixmap load runs on the image executor, and a decoded
 * pixmap is handed to the render thread for upload.
 */
package com.prirofen.lib.loading;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.prirofen.lib.async.Callback;
import com.prirofen.lib.async.Job;
import com.prirofen.lib.gdx.TuziApp;

public class TextureRequest extends PixmapLoader {
	static final String TAG = TextureRequest.class.getSimpleName();

	String url;
	TextureListener listener;

	@Override
	protected Job createLoader(Callback paramCallback) {
		return TuziApp.getImageExecutor().submit(new UrlDataFetcher(url),
				paramCallback);
	}

	@Override
	protected void onPixmapReady(Pixmap pixmap) {
		// A failed load yields null, and the listener is not called.
		if (pixmap != null)
			Gdx.app.postRunnable(new TextureUploadTask(this, pixmap));

	}

	public void requestLoad(String url, TextureListener listener) {
		if ((url == null) || (url.trim().length() == 0))
			return;
		this.url = url;
		this.listener = listener;
		startLoading();
	}
}
