package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * The style for a {@link TextureLabel}.
 * 
 */
public class TextureLabelStyle {
	public BitmapFont a;
	/**
	 * Must be non-null before TextureLabel.a(TextureLabelStyle) reads it.
	 */
	public Color b;

	public TextureLabelStyle() {
	}

	public TextureLabelStyle(BitmapFont font, Color fontColor) {
		this.a = font;
		this.b = fontColor;
	}

}
