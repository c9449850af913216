package com.badlogic.gdx.scenes.scene2d.actions;

/** Scales the actor to a value. */
public class ScaleToAction extends TemporalAction {
	private final float endX, endY;
	private float startX, startY;

	public ScaleToAction (float x, float y, float duration) {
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
