/*
 * Second click step: blocks whichever thread runs the button's actions for 200 ms with
 * SystemClock.sleep.
 */
package com.prirofen.lib.widget;

import android.os.SystemClock;

class SleepTask implements Runnable {
    final MultiStateButton owner;

    SleepTask(MultiStateButton button) {
        owner = button;
    }

    @Override
    public void run() {
        SystemClock.sleep(200L);
    }
}
