/*
 * Called by ScrollableList with a clicked item, its index in the list and the list.
 */
package com.prirofen.lib.widget;


import com.badlogic.gdx.scenes.scene2d.Actor;

public abstract interface ItemClickListener {
    public abstract void onItemClick(Actor actor, int position, ScrollableList list);
}
