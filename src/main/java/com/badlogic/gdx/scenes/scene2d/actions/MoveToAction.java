/*
 * Moves the actor in a straight line from its position at the first act to a fixed target over the
 * duration.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

/** Moves the actor to a position. */
public class MoveToAction extends TemporalAction {
	private final float endX, endY;
	private float startX, startY;

	public MoveToAction (float x, float y, float duration) {
		super(duration);
		endX = x;
		endY = y;
	}

	@Override
	protected void begin () {
		startX = actor.j();
		startY = actor.k();
	}

	@Override
	protected void update (float percent) {
		// Start x 0, end x 100 and percent 0.3 give x 30.
		actor.setPosition(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
	}
}
