package com.badlogic.gdx.a.a.b;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * The style for a {@link com.badlogic.gdx.a.a.b.b}.
 * 
 */
public class c {
	public BitmapFont a;
	/**
	 * Must be non-null before b.a(c) reads it.
	 */
	public Color b;

	public c() {
	}

	public c(BitmapFont font, Color fontColor) {
		this.a = font;
		this.b = fontColor;
	}

}
