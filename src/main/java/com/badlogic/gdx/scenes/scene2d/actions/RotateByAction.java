package com.badlogic.gdx.scenes.scene2d.actions;

/** Turns the actor by an angle in degrees. */
public class RotateByAction extends RelativeTemporalAction {
	private final float amount;

	public RotateByAction (float degrees, float duration) {
		super(duration);
		amount = degrees;
	}

	@Override
	protected void e (float share) {
		actor.i(actor.r() + amount * share);
	}
}
