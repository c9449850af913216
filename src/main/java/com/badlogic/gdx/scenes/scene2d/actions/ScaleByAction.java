/*
 * Adds a fixed amount to the actor's scale in shares of the progress, keeping changes made by
 * others meanwhile.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

/** Changes the actor's scale by an amount. */
public class ScaleByAction extends RelativeTemporalAction {
	private final float amountX, amountY;

	public ScaleByAction (float amountX, float amountY, float duration) {
		super(duration);
		this.amountX = amountX;
		this.amountY = amountY;
	}

	@Override
	protected void updateRelative (float share) {
		// Amount 0.5 with shares 0.2 then 0.8 adds 0.1 then 0.4.
		actor.setScale(actor.p() + amountX * share, actor.q() + amountY * share);
	}
}
