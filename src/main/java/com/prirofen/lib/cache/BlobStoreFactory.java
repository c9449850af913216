package com.prirofen.lib.cache;

import android.content.Context;

import java.io.File;

public class BlobStoreFactory {

	/**
	 * Opens the store in the directory name under the app cache dir; a store written with
	 * another version is wiped first.
	 */
	public static BlobStore open(Context ctx, String name, int maxEntries, int maxBytes, int version) {
		return new BlobStore(new File(ctx.getCacheDir(), name), maxEntries, maxBytes, version);
	}
}
