package com.badlogic.gdx.scenes.scene2d.actions;

/** Turns the actor by an angle in degrees. */
public class RotateByAction extends RelativeTemporalAction {
	private final float amount;

	public RotateByAction (float degrees, float duration) {
		super(duration);
		amount = degrees;
	}

	@Override
	protected void updateRelative (float share) {
		actor.setRotation(actor.r() + amount * share);
	}
}
