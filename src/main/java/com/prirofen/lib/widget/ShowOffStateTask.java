package com.prirofen.lib.widget;

class ShowOffStateTask implements Runnable {
    final MultiStateButton owner;

    ShowOffStateTask(MultiStateButton button) {
        owner = button;
    }

    /**
     * Needs both stateImage2 and stateImage5. click queues it only when stateImage5 is set.
     */
    @Override
    public void run() {
        owner.stateImage2.setVisible(false);
        owner.stateImage5.setVisible(true);
    }
}
