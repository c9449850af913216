package com.badlogic.gdx.scenes.scene2d.actions;

/** A timed action that changes the actor by an amount, applied in steps as the progress grows. */
public abstract class RelativeTemporalAction extends TemporalAction {
	private float last;

	public RelativeTemporalAction (float duration) {
		super(duration);
	}

	@Override
	protected void c () {
		last = 0;
	}

	@Override
	protected void b (float percent) {
		e(percent - last);
		last = percent;
	}

	/** Applies this share (0 to 1) of the amount. */
	protected abstract void e (float share);
}
