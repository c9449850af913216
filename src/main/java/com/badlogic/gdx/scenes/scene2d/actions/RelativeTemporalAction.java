package com.badlogic.gdx.scenes.scene2d.actions;

/** A timed action that changes the actor by an amount, applied in steps as the progress grows. */
public abstract class RelativeTemporalAction extends TemporalAction {
	private float last;

	public RelativeTemporalAction (float duration) {
		super(duration);
	}

	@Override
	protected void begin () {
		last = 0;
	}

	@Override
	protected void update (float percent) {
		updateRelative(percent - last);
		last = percent;
	}

	/** Applies this share (0 to 1) of the amount. */
	protected abstract void updateRelative (float share);
}
