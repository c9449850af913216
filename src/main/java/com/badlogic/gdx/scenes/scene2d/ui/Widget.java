package com.badlogic.gdx.scenes.scene2d.ui;

import com.prirofen.lib.gdx.BasePage2;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** An actor that lays itself out: a change of size or content marks the layout dirty, and T() redoes it with M()
 * before drawing. */
public class Widget extends Actor {
	private boolean needsLayout = true;

	public Widget (BasePage2 page) {
		super(page);
	}

	/** Lays out the content for the current size. */
	public void M () {
	}

	/** Preferred width. */
	public float O () {
		return 0;
	}

	/** Preferred height. */
	public float P () {
		return 0;
	}

	/** Lays out if the layout is dirty. */
	public void T () {
		if (!needsLayout) return;
		needsLayout = false;
		M();
	}

	/** Marks the layout dirty. */
	public void a_ () {
		needsLayout = true;
	}

	/** Marks the layout dirty; no group of this fork lays out its children, so nothing above is told. */
	public void b_ () {
		a_();
	}

	@Override
	protected void sizeChanged () {
		a_();
	}
}
