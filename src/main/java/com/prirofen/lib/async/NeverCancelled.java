/*
 * CancelCheck that returns false on every call, so work never stops early.
 */
package com.prirofen.lib.async;

class NeverCancelled implements CancelCheck {

	@Override
	public boolean isCancelled () {
		return false;
	}
}
