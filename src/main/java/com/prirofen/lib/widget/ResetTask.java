package com.prirofen.lib.widget;

class ResetTask implements Runnable {
    final MultiStateButton owner;

    ResetTask(MultiStateButton button) {
        owner = button;
    }

    /**
     * Last in the sequence; it calls the inherited click through updateBase so nothing is requeued.
     */
    @Override
    public void run() {
        owner.updateBase();
    }
}
