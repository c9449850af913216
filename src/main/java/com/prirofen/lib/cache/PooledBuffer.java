/*
 * A reusable byte array with offset and length, handed out by BufferPool.
 */
package com.prirofen.lib.cache;

public class PooledBuffer {
	public byte[] data;
	public int offset;
	public int length;

	PooledBuffer(byte[] data) {
		this.data = data;
	}
}
