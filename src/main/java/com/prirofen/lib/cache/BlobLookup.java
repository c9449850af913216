package com.prirofen.lib.cache;

/**
 * Request and answer of BlobStore.lookup: key in; buffer (possibly replaced by a larger one) and
 * length out.
 */
public class BlobLookup {
	public long key;
	public byte[] buffer;
	public int length;
}
