/*
 * Gives ScrollableList its item count and one actor per position; ScrollableList always passes
 * null as convertView.
 */
package com.prirofen.lib.widget;


import com.badlogic.gdx.scenes.scene2d.Actor;

public abstract class ListAdapter {
    public abstract int getCount();

    public abstract Actor getView(int position, Actor convertView);
}
