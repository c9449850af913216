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
	public boolean act (float delta) {
		if (action.act(delta)) action.restart();
		return false;
	}

	@Override
	public void setActor (Actor actor) {
		super.setActor(actor);
		action.setActor(actor);
	}

	@Override
	public void restart () {
		action.restart();
	}
}
