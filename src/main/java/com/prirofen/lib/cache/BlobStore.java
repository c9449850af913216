package com.prirofen.lib.cache;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * One file per key in a directory, with a version marker file; the oldest entries are evicted
 * when there are more than maxEntries or more than maxBytes in all. Callers synchronize on it.
 */
public class BlobStore {
	private final File dir;
	private final int maxEntries;
	private final int maxBytes;

	BlobStore(File dir, int maxEntries, int maxBytes, int version) {
		this.dir = dir;
		this.maxEntries = maxEntries;
		this.maxBytes = maxBytes;
		File marker = new File(dir, "version");
		String want = String.valueOf(version);
		if (!want.equals(readMarker(marker))) {
			File[] files = dir.listFiles();
			if (files != null)
				for (File f : files)
					f.delete();
			dir.mkdirs();
			try (FileOutputStream out = new FileOutputStream(marker)) {
				out.write(want.getBytes());
			} catch (IOException e) {
			}
		}
	}

	private static String readMarker(File marker) {
		try (FileInputStream in = new FileInputStream(marker)) {
			byte[] b = new byte[16];
			int n = in.read(b);
			return n > 0 ? new String(b, 0, n) : null;
		} catch (IOException e) {
			return null;
		}
	}

	private File entry(long key) {
		return new File(dir, Long.toHexString(key) + ".blob");
	}

	public void insert(long key, byte[] data) throws IOException {
		try (FileOutputStream out = new FileOutputStream(entry(key))) {
			out.write(data);
		}
		evict();
	}

	/**
	 * Fills lookup.length, and lookup.buffer unless it is too small, in which case a new array
	 * replaces it. False when the key is not stored.
	 */
	public boolean lookup(BlobLookup lookup) throws IOException {
		File f = entry(lookup.key);
		if (!f.isFile())
			return false;
		int len = (int) f.length();
		if (lookup.buffer == null || lookup.buffer.length < len)
			lookup.buffer = new byte[len];
		try (DataInputStream in = new DataInputStream(new FileInputStream(f))) {
			in.readFully(lookup.buffer, 0, len);
		}
		lookup.length = len;
		return true;
	}

	private void evict() {
		File[] files = dir.listFiles((d, n) -> n.endsWith(".blob"));
		if (files == null)
			return;
		long total = 0;
		for (File f : files)
			total += f.length();
		Arrays.sort(files, Comparator.comparingLong(File::lastModified));
		for (int i = 0; i < files.length && (files.length - i > maxEntries || total > maxBytes); i++) {
			total -= files[i].length();
			files[i].delete();
		}
	}
}
