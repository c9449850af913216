/*
 * Third step of the click sequence: after the pause, shows stateImage2 again and hides the
 * on-shadow stateImage5.
 */
package com.prirofen.lib.widget;

class ShowOnStateTask implements Runnable {
    final MultiStateButton owner;

    ShowOnStateTask(MultiStateButton button) {
        owner = button;
    }

    @Override
    public void run() {
        owner.stateImage2.setVisible(true);
        owner.stateImage5.setVisible(false);
    }
}
