/*
 * Wraps a sprite as a drawable that stretches the sprite to the given rectangle. Its minimum size
 * is the sprite's region size, copied once in the constructor, so later region changes do not
 * update it.
 */
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** Draws a sprite's region stretched to the rectangle. */
public class SpriteDrawable extends BaseDrawable {
	private final Sprite sprite;

	public SpriteDrawable (Sprite sprite) {
		this.sprite = sprite;
		minWidth = sprite.getRegionWidth();
		minHeight = sprite.getRegionHeight();
	}

	@Override
	public void a (SpriteBatch batch, float x, float y, float width, float height) {
		batch.draw(sprite, x, y, width, height);
	}

	public Sprite getSprite () {
		return sprite;
	}
}
