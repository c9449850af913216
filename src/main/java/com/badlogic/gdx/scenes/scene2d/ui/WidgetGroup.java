/*
 * Scene group for widgets; it only passes the page to its base group.
 */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.prirofen.lib.gdx.BasePage2;
import com.badlogic.gdx.scenes.scene2d.Group;

/** A group of widgets. */
public class WidgetGroup extends Group {
	public WidgetGroup (BasePage2 page) {
		super(page);
	}
}
