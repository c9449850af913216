package com.badlogic.gdx.a.a.a;

/** Scales the actor to a value. */
public class l extends c {
	private final float endX, endY;
	private float startX, startY;

	public l (float x, float y, float duration) {
		super(duration);
		endX = x;
		endY = y;
	}

	@Override
	protected void c () {
		startX = actor.p();
		startY = actor.q();
	}

	@Override
	protected void b (float percent) {
		actor.h(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
	}
}
