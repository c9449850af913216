/*
 * Wraps a nine-patch as a drawable that stretches the patch to whatever rectangle it is given. The
 * constructor never sets the inherited minimum size, so it stays zero.
 */
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** Draws a nine-patch stretched to the rectangle. */
public class NinePatchDrawable extends BaseDrawable {
	private final NinePatch patch;

	public NinePatchDrawable (NinePatch patch) {
		this.patch = patch;
	}

	@Override
	public void a (SpriteBatch batch, float x, float y, float width, float height) {
		patch.draw(batch, x, y, width, height);
	}

	public NinePatch getPatch () {
		return patch;
	}
}
