package com.badlogic.gdx.a.a.a;

/** Moves the actor by an offset. */
public class d extends g {
	private final float amountX, amountY;

	public d (float amountX, float amountY, float duration) {
		super(duration);
		this.amountX = amountX;
		this.amountY = amountY;
	}

	@Override
	protected void e (float share) {
		actor.a(actor.j() + amountX * share, actor.k() + amountY * share);
	}
}
