/*
 * Fades the actor's alpha linearly from its value at the first act to a fixed end.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

/** Fades the actor's alpha to a value. */
public class AlphaAction extends TemporalAction {
	private final float end;
	private float start;

	public AlphaAction (float alpha, float duration) {
		super(duration);
		end = alpha;
	}

	@Override
	protected void begin () {
		start = actor.s().a;
	}

	@Override
	protected void update (float percent) {
		// Start 1, end 0 and percent 0.25 give alpha 0.75.
		actor.s().a = start + (end - start) * percent;
	}
}
