package com.badlogic.gdx.a.a.a;

/** Turns the actor by an angle in degrees. */
public class i extends g {
	private final float amount;

	public i (float degrees, float duration) {
		super(duration);
		amount = degrees;
	}

	@Override
	protected void e (float share) {
		actor.i(actor.r() + amount * share);
	}
}
