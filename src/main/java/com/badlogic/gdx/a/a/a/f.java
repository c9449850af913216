package com.badlogic.gdx.a.a.a;

import com.badlogic.gdx.a.a.a_2;
import com.badlogic.gdx.a.a.b_2;

/** Runs its actions together; done when all are done. */
public class f extends a_2 {
	protected final a_2[] parts;

	public f (a_2... parts) {
		this.parts = parts;
	}

	@Override
	public boolean a (float delta) {
		boolean done = true;
		for (a_2 part : parts)
			if (!part.a(delta)) done = false;
		return done;
	}

	@Override
	public void a (b_2 actor) {
		super.a(actor);
		for (a_2 part : parts)
			part.a(actor);
	}

	@Override
	public void b () {
		for (a_2 part : parts)
			part.b();
	}
}
