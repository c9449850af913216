package com.prirofen.lib.image;

import android.content.Context;

/**
 * Made by TuziApp.getImageCache(); nothing uses it beyond that.
 */
public class ImageCache {

	public ImageCache(Context ctx) {
	}
}
