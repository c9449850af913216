/*
 * Callback reporting an actor together with a boolean state value.
 */
package com.prirofen.lib.gdx;


import com.badlogic.gdx.scenes.scene2d.Actor;

public interface ActorStateListener {
	public void onActorStateChanged(Actor actor,boolean state);
}
