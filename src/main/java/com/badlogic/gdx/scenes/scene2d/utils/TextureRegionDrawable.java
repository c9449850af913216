/*
 * Wraps a texture region as a drawable that stretches the region to the given rectangle. The
 * minimum width and height are copied from the region when constructed, so a later change to the
 * region leaves them unchanged.
 */
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Draws a texture region stretched to the rectangle. */
public class TextureRegionDrawable extends BaseDrawable {
	private final TextureRegion region;

	public TextureRegionDrawable (TextureRegion region) {
		this.region = region;
		minWidth = region.getRegionWidth();
		minHeight = region.getRegionHeight();
	}

	@Override
	public void a (SpriteBatch batch, float x, float y, float width, float height) {
		batch.draw(region, x, y, width, height);
	}

	public TextureRegion getRegion () {
		return region;
	}
}
