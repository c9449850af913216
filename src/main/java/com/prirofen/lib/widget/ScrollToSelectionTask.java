package com.prirofen.lib.widget;

class ScrollToSelectionTask implements Runnable {
    final ScrollableList owner;

    ScrollToSelectionTask(ScrollableList list) {
        owner = list;
    }

    /**
     * Reads selectedItem when it runs, not when it was queued.
     */
    @Override
    public void run() {
        owner.highlight.a(com.badlogic.gdx.a.a.a.a.a(owner.selectedItem.j(), owner.selectedItem.k(), 0.2F));
    }
}
