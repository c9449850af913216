package com.badlogic.gdx.a.a.a;

import com.badlogic.gdx.a.a.a_2;

/** Runs a Runnable once. */
public class j extends a_2 {
	private final Runnable runnable;
	private boolean ran;

	public j (Runnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public boolean a (float delta) {
		if (!ran) {
			ran = true;
			runnable.run();
		}
		return true;
	}

	@Override
	public void b () {
		ran = false;
	}
}
