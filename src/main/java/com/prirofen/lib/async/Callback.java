/*
 * Receives a submitted Job once its work has finished.
 */
package com.prirofen.lib.async;

public interface Callback {

	public void onComplete(Job task);
}
