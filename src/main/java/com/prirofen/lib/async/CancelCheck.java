/*
 * Polled by running work to learn whether it should stop early.
 */
package com.prirofen.lib.async;

public interface CancelCheck {

	public boolean isCancelled ();
}
