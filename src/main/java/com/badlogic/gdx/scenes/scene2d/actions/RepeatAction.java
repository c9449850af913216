package com.badlogic.gdx.scenes.scene2d.actions;


import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** Repeats an action for ever, restarting it each time it is done. */
public class RepeatAction extends Action {
	private final Action action;

	public RepeatAction (Action action) {
		this.action = action;
	}

	@Override
	public boolean a (float delta) {
		if (action.a(delta)) action.b();
		return false;
	}

	@Override
	public void a (Actor actor) {
		super.a(actor);
		action.a(actor);
	}

	@Override
	public void b () {
		action.b();
	}
}
