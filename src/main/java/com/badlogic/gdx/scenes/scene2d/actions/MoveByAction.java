/*
 * Moves the actor by a fixed offset, added in shares as progress grows, so moves made by others
 * meanwhile are kept.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

/** Moves the actor by an offset. */
public class MoveByAction extends RelativeTemporalAction {
	private final float amountX, amountY;

	public MoveByAction (float amountX, float amountY, float duration) {
		super(duration);
		this.amountX = amountX;
		this.amountY = amountY;
	}

	@Override
	protected void updateRelative (float share) {
		// With amountX 10, shares 0.5 then 0.5 add 5 twice, 10 in all.
		actor.setPosition(actor.j() + amountX * share, actor.k() + amountY * share);
	}
}
