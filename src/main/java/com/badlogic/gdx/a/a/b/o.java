package com.badlogic.gdx.a.a.b;

import com.prirofen.lib.gdx.BasePage2;

/** A group of widgets. */
public class o extends com.badlogic.gdx.a.a.e {
	public o (BasePage2 page) {
		super(page);
	}
}
