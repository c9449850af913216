/*
 * Handle to submitted work: read its result, check completion, or cancel.
 */
package com.prirofen.lib.async;

public interface Job {
	public Object getResult();
	public boolean isDone();
	public void cancel();
}
