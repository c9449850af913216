package com.prirofen.lib.widget;

import com.badlogic.gdx.a.a.b_2;

public abstract interface ItemClickListener {
    /**
     * position is the index in the list's items.
     */
    public abstract void onItemClick(b_2 actor, int position, ScrollableList list);
}
