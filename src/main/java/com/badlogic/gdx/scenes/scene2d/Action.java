package com.badlogic.gdx.scenes.scene2d;

/** An action run by its actor every frame until it reports that it is done. Actions are not pooled, so one
 * instance may be added again, to the same or another actor. */
public abstract class Action {
	protected Actor actor;

	/** Advances the action by delta seconds; returns true once it is done. */
	public abstract boolean act (float delta);

	/** Sets the actor this action works on. */
	public void setActor (Actor actor) {
		this.actor = actor;
	}

	/** Restarts the action from its beginning. */
	public void restart () {
	}
}
