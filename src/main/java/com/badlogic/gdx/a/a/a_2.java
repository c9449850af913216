package com.badlogic.gdx.a.a;

/** An action run by its actor every frame until it reports that it is done. Actions are not pooled, so one
 * instance may be added again, to the same or another actor. */
public abstract class a_2 {
	protected b_2 actor;

	/** Advances the action by delta seconds; returns true once it is done. */
	public abstract boolean a (float delta);

	/** Sets the actor this action works on. */
	public void a (b_2 actor) {
		this.actor = actor;
	}

	/** Restarts the action from its beginning. */
	public void b () {
	}
}
