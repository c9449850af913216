/*
 * Runs several actions on one actor in the same frames and reports done only once every part has
 * reported done.
 */
package com.badlogic.gdx.scenes.scene2d.actions;


import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** Runs its actions together; done when all are done. */
public class ParallelAction extends Action {
	protected final Action[] parts;

	public ParallelAction (Action... parts) {
		this.parts = parts;
	}

	@Override
	public boolean act (float delta) {
		boolean done = true;
		// Every part is acted each frame, also those already done; finished timed parts just
		// return true again.
		for (Action part : parts)
			if (!part.act(delta)) done = false;
		return done;
	}

	@Override
	public void setActor (Actor actor) {
		super.setActor(actor);
		for (Action part : parts)
			part.setActor(actor);
	}

	@Override
	public void restart () {
		for (Action part : parts)
			part.restart();
	}
}
