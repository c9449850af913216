package com.badlogic.gdx.scenes.scene2d.utils;

/** A drawable without insets whose minimum size is that of its picture. */
public abstract class BaseDrawable implements Drawable {
	protected float minWidth, minHeight;

	public float a () {
		return 0;
	}

	public float b () {
		return 0;
	}

	public float c () {
		return 0;
	}

	public float d () {
		return 0;
	}

	public float e () {
		return minWidth;
	}

	public float f () {
		return minHeight;
	}
}
