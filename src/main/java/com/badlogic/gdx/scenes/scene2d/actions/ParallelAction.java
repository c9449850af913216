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
	public boolean a (float delta) {
		boolean done = true;
		for (Action part : parts)
			if (!part.a(delta)) done = false;
		return done;
	}

	@Override
	public void a (Actor actor) {
		super.a(actor);
		for (Action part : parts)
			part.a(actor);
	}

	@Override
	public void b () {
		for (Action part : parts)
			part.b();
	}
}
