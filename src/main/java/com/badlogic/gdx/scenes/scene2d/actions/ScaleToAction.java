/*
 * Scales the actor linearly from its scale at the first act to a fixed target over the duration.
 */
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
	protected void begin () {
		startX = actor.p();
		startY = actor.q();
	}

	@Override
	protected void update (float percent) {
		// Start 1, end 2 and percent 0.5 give scale 1.5; with duration 0 the target is set on the
		// first act.
		actor.setScale(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
	}
}
