package com.badlogic.gdx.scenes.scene2d.actions;


import com.badlogic.gdx.scenes.scene2d.Action;

/** An action that lasts a given time, reporting its progress from 0 to 1. On its own it only waits (a delay).
 * A duration of 0 completes on the first act. */
public class TemporalAction extends Action {
	private final float duration;
	private float time;
	private boolean began, done;

	public TemporalAction (float duration) {
		this.duration = duration;
	}

	@Override
	public boolean act (float delta) {
		if (done) return true;
		if (!began) {
			began = true;
			begin();
		}
		time += delta;
		done = time >= duration;
		update(done ? 1 : time / duration);
		return done;
	}

	/** Called on the first act: read the actor's starting values. */
	protected void begin () {
	}

	/** Applies the progress (0 to 1). */
	protected void update (float percent) {
	}

	@Override
	public void restart () {
		time = 0;
		began = false;
		done = false;
	}
}
