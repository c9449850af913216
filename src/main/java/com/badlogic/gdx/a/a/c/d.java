package com.badlogic.gdx.a.a.c;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** Draws a nine-patch stretched to the rectangle. */
public class d extends a {
	private final NinePatch patch;

	public d (NinePatch patch) {
		this.patch = patch;
	}

	@Override
	public void a (SpriteBatch batch, float x, float y, float width, float height) {
		patch.draw(batch, x, y, width, height);
	}

	public NinePatch g () {
		return patch;
	}
}
