/*
 * Unit of background work that returns a result and is given a cancellation check.
 */
package com.prirofen.lib.async;

public interface Work {
	public Object process (CancelCheck cancelCheck);
}
