package com.badlogic.gdx.a.a.b;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/** The style for an {@link e}: font, optional font color and optional background. */
public class f {
	/**
	 * Required; e.a(f) throws when it is null. When c is set, its insets shrink the text area.
	 */
	public BitmapFont a;
	public Color b;
	public com.badlogic.gdx.a.a.c.b c;

	public f () {
	}

	public f (BitmapFont font, Color fontColor) {
		this.a = font;
		this.b = fontColor;
	}

}
