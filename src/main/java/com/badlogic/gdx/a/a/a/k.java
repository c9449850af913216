package com.badlogic.gdx.a.a.a;

/** Changes the actor's scale by an amount. */
public class k extends g {
	private final float amountX, amountY;

	public k (float amountX, float amountY, float duration) {
		super(duration);
		this.amountX = amountX;
		this.amountY = amountY;
	}

	@Override
	protected void e (float share) {
		actor.h(actor.p() + amountX * share, actor.q() + amountY * share);
	}
}
