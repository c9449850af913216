/*
 * Drives one asynchronous pixmap load through a small state machine. startLoading creates the job,
 * onComplete records its result and the new state, and cancel stops a running load. Subclasses
 * create the job and receive the pixmap.
 */
package com.prirofen.lib.loading;

import com.badlogic.gdx.graphics.Pixmap;
import com.prirofen.lib.async.Callback;
import com.prirofen.lib.async.Job;

public abstract class PixmapLoader implements Callback {

    private Job loader;

    private Pixmap pixmap;

    // 0 idle, 1 loading, 2 loaded, 3 failed; in state 4 a finished result is discarded
    private int state = 0;

    protected abstract Job createLoader(Callback paramCallback);

    protected synchronized void startLoading() {
        if (this.state == 0) {
            this.state = 1;
            if (this.loader == null) {
                // A job kept from an earlier cancel is not replaced here; when it completes, its
                // onComplete sees state 1 and starts a fresh job.
                this.loader = createLoader(this);
            }
        }
    }

    protected void disposePixmap(Pixmap pixmap) {
        if ((pixmap != null) && (!pixmap.isDisposed()))
            pixmap.dispose();
    }

    @Override
    public void onComplete(Job job) {
        synchronized (this) {
            this.loader = null;
            this.pixmap = ((Pixmap) job.getResult());
            if (this.state == 4) {
                if (this.pixmap != null) {
                    disposePixmap(this.pixmap);
                    this.pixmap = null;
                }
                return;
            }

            // cancelled before its end: start another load while still wanted
            if ((!job.isDone()) && (this.pixmap == null)) {
                if (this.state == 1) {
                    this.loader = createLoader(this);
                }
                return;
            }

            this.state = (this.pixmap == null ?
                    3 : 2);
        }
        // The callback runs outside the lock and receives null when the load failed.
        onPixmapReady(this.pixmap);
    }

    public synchronized void cancel() {
        if (this.state == 1) {
            this.state = 0;
            // loader stays set until onComplete clears it, so a restart before then does not start
            // a second job.
            if (this.loader != null)
                this.loader.cancel();
        }
    }

    protected abstract void onPixmapReady(Pixmap paramPixmap);

}
