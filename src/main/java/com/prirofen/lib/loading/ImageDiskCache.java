/*
 * Keeps downloaded image bytes in a blob store keyed by a checksum of the URL's key bytes. store
 * writes the key followed by the data, and retrieve fills a caller's pooled buffer and reports
 * whether the entry really belongs to that URL.
 */
package com.prirofen.lib.loading;

import android.content.Context;

import com.prirofen.lib.cache.BlobLookup;
import com.prirofen.lib.cache.BlobStore;
import com.prirofen.lib.cache.BlobStoreFactory;
import com.prirofen.lib.cache.PooledBuffer;
import com.prirofen.lib.util.CommonUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ImageDiskCache {
	private BlobStore cache;

	
	public ImageDiskCache(Context ctx) {
		this.cache = BlobStoreFactory.open(ctx, "imgcache", 2000, 104857600, 4);
	}

	/**
	 * True when b begins with all of a: for a 4-byte a, a 3-byte b gives false, and a 10-byte b
	 * gives true if its first 4 bytes match.
	 */
	private static boolean startsWith(byte[] a, byte[] b) {
		int n = a.length;
		if (b.length < n)
			return false;
		for (int i = 0; i < n; i++)
			if (a[i] != b[i])
				return false;
		return true;
	}

	private static byte[] toKey(String url) {
		return CommonUtils.toUtf16Bytes(url);
	}

	// each entry holds the key bytes followed by the data, so a hash collision can be detected on read
	public void store(String url, byte[] data) {
		byte[] key = toKey(url);
		long kid = CommonUtils.checksum(key);
		ByteBuffer buf = ByteBuffer.allocate(key.length + data.length);
		buf.put(key);
		buf.put(data);
		try {
			// Calls into the blob store are serialized on it, so concurrent loaders never use the
			// store at once.
			synchronized (this.cache) {
				this.cache.insert(kid, buf.array());
			}
		} catch (IOException e) {
		}
	}

	public boolean retrieve(String url, PooledBuffer slot) {
		byte[] key = toKey(url);
		long kid = CommonUtils.checksum(key);
		try {
			BlobLookup entry = new BlobLookup();
			entry.key = kid;
			entry.buffer = slot.data;

			synchronized (this.cache) {
				if (!this.cache.lookup(entry))
					return false;
			}

			if (!startsWith(key, entry.buffer))
				return false;
			slot.data = entry.buffer;
			// The data follows the key: with a 20-byte key and a 1020-byte entry, offset is 20 and
			// length is 1000.
			slot.offset = key.length;
			slot.length = entry.length - slot.offset;
			return true;
		} catch (IOException e) {
		}
		return false;
	}
}
