package com.badlogic.gdx.a.a.a;

import com.badlogic.gdx.a.a.a_2;

/** Runs its actions one after another, the next one from the frame after the previous one is done. */
public class m extends f {
	private int index;

	public m (a_2... parts) {
		super(parts);
	}

	@Override
	public boolean a (float delta) {
		if (index >= parts.length) return true;
		if (parts[index].a(delta)) index++;
		return index >= parts.length;
	}

	@Override
	public void b () {
		super.b();
		index = 0;
	}
}
