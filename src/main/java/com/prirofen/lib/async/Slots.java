/*
 * Holds one public, mutable limit count given at construction.
 */
package com.prirofen.lib.async;

class Slots {
	public int limit;

	public Slots (int limit) {
		this.limit = limit;
	}
}
