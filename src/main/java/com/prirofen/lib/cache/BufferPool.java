package com.prirofen.lib.cache;

import java.util.ArrayList;

/**
 * Keeps up to poolSize buffers of bufferSize bytes for reuse; shared by several threads.
 */
public class BufferPool {
	private final int poolSize;
	private final int bufferSize;
	private final ArrayList<PooledBuffer> free = new ArrayList<PooledBuffer>();

	public BufferPool(int poolSize, int bufferSize) {
		this.poolSize = poolSize;
		this.bufferSize = bufferSize;
	}

	public synchronized PooledBuffer obtain() {
		int n = free.size();
		return n > 0 ? free.remove(n - 1) : new PooledBuffer(new byte[bufferSize]);
	}

	/**
	 * A buffer whose array was swapped for one of another size is dropped.
	 */
	public synchronized void release(PooledBuffer buffer) {
		if (buffer.data.length == bufferSize && free.size() < poolSize)
			free.add(buffer);
	}
}
