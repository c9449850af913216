package com.prirofen.lib.gdx;

import com.badlogic.gdx.a.a.b_2;

/**
 * Focusable的定义
 */
public interface Focusable {
	/**
	 * In FocusGroupActor, setFocus(actor, false) passes focus to a neighbour, and requestFocus
	 * returns true only when focus actually moved.
	 */
	void setFocus(b_2 actor,boolean focus);
	boolean requestFocus(b_2 actor);
}
