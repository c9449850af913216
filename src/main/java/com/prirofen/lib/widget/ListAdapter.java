package com.prirofen.lib.widget;

import com.badlogic.gdx.a.a.b_2;

public abstract class ListAdapter {
    public abstract int getCount();

    /**
     * ScrollableList always passes null for convertView.
     */
    public abstract b_2 getView(int position, b_2 convertView);
}
