package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** Something that draws itself into a given rectangle. */
public interface Drawable {
	/** Left inset. */
	float a ();

	/** Right inset. */
	float b ();

	/** Top inset. */
	float c ();

	/** Bottom inset. */
	float d ();

	/** Minimum width. */
	float e ();

	/** Minimum height. */
	float f ();

	void a (SpriteBatch batch, float x, float y, float width, float height);
}
