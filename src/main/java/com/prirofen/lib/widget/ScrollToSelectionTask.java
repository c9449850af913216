/*
 * Runs after the selected item's scroll move, then slides highlight with Actions.moveTo to that
 * item's new j() and k() over 0.2 seconds.
 */
package com.prirofen.lib.widget;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class ScrollToSelectionTask implements Runnable {
    final ScrollableList owner;

    ScrollToSelectionTask(ScrollableList list) {
        owner = list;
    }

    @Override
    public void run() {
        owner.highlight.a(Actions.moveTo(owner.selectedItem.j(), owner.selectedItem.k(), 0.2F));
    }
}
