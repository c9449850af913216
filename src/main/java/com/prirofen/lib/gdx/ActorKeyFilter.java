/*
 * Callback that decides whether a key code is accepted for a given actor.
 */
package com.prirofen.lib.gdx;


import com.badlogic.gdx.scenes.scene2d.Actor;

public interface ActorKeyFilter {
	 boolean acceptKey(Actor actor,int keycode);
}
