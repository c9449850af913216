package com.badlogic.gdx.a.a.a;

import com.badlogic.gdx.a.a.a_2;
import com.badlogic.gdx.a.a.b_2;

/** Repeats an action for ever, restarting it each time it is done. */
public class h extends a_2 {
	private final a_2 action;

	public h (a_2 action) {
		this.action = action;
	}

	@Override
	public boolean a (float delta) {
		if (action.a(delta)) action.b();
		return false;
	}

	@Override
	public void a (b_2 actor) {
		super.a(actor);
		action.a(actor);
	}

	@Override
	public void b () {
		action.b();
	}
}
