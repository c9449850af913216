package com.prirofen.lib.gdx;


import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Focusable的定义
 */
public interface Focusable {
	/**
	 * In FocusGroupActor, setFocus(actor, false) passes focus to a neighbour, and requestFocus
	 * returns true only when focus actually moved.
	 */
	void setFocus(Actor actor,boolean focus);
	boolean requestFocus(Actor actor);
}
