package com.prirofen.lib.gdx;

import com.badlogic.gdx.a.a.b_2;

public interface ActorStateListener {
	/**
	 * Reports a boolean state change for the given actor.
	 */
	public void onActorStateChanged(b_2 actor,boolean state);
}
