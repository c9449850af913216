/*
 * Single no-argument callback, run only for its side effect.
 */
package com.prirofen.lib.async;

public interface Action {
	void execute();
}
