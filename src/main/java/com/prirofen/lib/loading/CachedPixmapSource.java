/*
 * Loads an image as a Pixmap for a background Work job. The disk cache is tried first through a
 * pooled buffer. On a miss, the subclass's fetchBytes supplies the bytes, which are decoded and
 * then written to the disk cache. The cancel check is polled between steps, and a cancelled load
 * returns null.
 */
package com.prirofen.lib.loading;

import com.badlogic.gdx.graphics.Pixmap;
import com.prirofen.lib.async.CancelCheck;
import com.prirofen.lib.async.Work;
import com.prirofen.lib.cache.BufferPool;
import com.prirofen.lib.cache.PooledBuffer;
import com.prirofen.lib.gdx.TuziApp;

public abstract class CachedPixmapSource implements Work {
	private String url;
	private static final BufferPool cache = new BufferPool(4, 204800);

	
	public CachedPixmapSource(String url) {
		super();
		this.url = url;
	}

	
	public Pixmap loadPixmap(CancelCheck cancelCheck) {
		ImageDiskCache diskCache = TuziApp.getDataCache();
		PooledBuffer slot = cache.obtain();
		try {
			boolean hit = diskCache.retrieve(url, slot);
			if (cancelCheck.isCancelled())
				return null;
			// The Pixmap is decoded before the finally block returns slot to the pool, so the
			// buffer is never read after release.
			if (hit)
				return new Pixmap(slot.data, slot.offset, slot.length);
		} finally {
			cache.release(slot);
		}
		byte[] bytes = null;
		bytes = fetchBytes(cancelCheck, url);
		 if ((bytes == null) || (cancelCheck.isCancelled()))
		      return null;
		 Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);
		    if (cancelCheck.isCancelled()) {
		      pixmap.dispose();
		      return null;
		    }
		    diskCache.store(url, bytes);
		return pixmap;
	}
	public abstract byte[] fetchBytes(CancelCheck paramCancelCheck, String paramString);

	@Override
	public Object process(CancelCheck cancelCheck) {
		return loadPixmap(cancelCheck);
	}

}
