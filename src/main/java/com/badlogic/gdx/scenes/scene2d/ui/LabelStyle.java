package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/** The style for a {@link Label}: font, optional font color and optional background. */
public class LabelStyle {
	/**
	 * Required; Label.a(LabelStyle) throws when it is null. When c is set, its insets shrink the text area.
	 */
	public BitmapFont a;
	public Color b;
	public Drawable c;

	public LabelStyle () {
	}

	public LabelStyle (BitmapFont font, Color fontColor) {
		this.a = font;
		this.b = fontColor;
	}

}
