// Stand-in for libGDX's Android backend: an Activity that runs the ApplicationListener on the main looper.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen is 1280x720. A frame (posted runnables, then render()) runs at least 16 ms after the
 * one before it, by SystemClock.uptimeMillis: every 16 ms while rendering is continuous, otherwise
 * after requestRendering(), postRunnable() or input. Input is handed on at once, on the main thread.
 */
public class AndroidApplication extends Activity implements Application {
    private static final long FRAME_MS = 16;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            renderFrame();
        }
    };
    private final List<Runnable> runnables = new ArrayList<Runnable>();
    private ApplicationListener listener;
    private InputProcessor processor;
    private boolean catchBack, continuous = true, running, scheduled, resumedOnce, created;
    private long lastFrame;
    private float delta;

    /**
     * useGL20 is ignored in this stub; the libGDX backend uses it to ask for OpenGL ES 2.0.
     */
    public void initialize(ApplicationListener listener, boolean useGL20) {
        this.listener = listener;
        Gdx.app = this;
        Gdx.graphics = new Graphics() {
            public int getWidth() { return 1280; }
            public int getHeight() { return 720; }
            public float getDeltaTime() { return delta; }
            public boolean isContinuousRendering() { return continuous; }
            public void setContinuousRendering(boolean value) {
                continuous = value;
                requestFrame();
            }
            public void requestRendering() { requestFrame(); }
        };
        Gdx.input = new Input() {
            public void setInputProcessor(InputProcessor value) { processor = value; }
            public void setCatchBackKey(boolean value) { catchBack = value; }
        };
        Gdx.files = new Files(getAssets());
        Gdx.audio = new Audio();
        // Stands for the GL surface; it holds the focus, as the surface view does.
        View surface = new View(this);
        surface.setFocusable(true);
        surface.setFocusableInTouchMode(true);
        setContentView(surface);
        surface.requestFocus();
        lastFrame = SystemClock.uptimeMillis();
        running = true;
        requestFrame();
    }

    /** The window's focused view, as Android's Activity answers (Robolectric's shadow of it answers null). */
    @Override
    public View getCurrentFocus() {
        return getWindow().getCurrentFocus();
    }

    @Override
    public void postRunnable(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
        requestFrame();
    }

    private synchronized void requestFrame() {
        if (running && !scheduled) {
            scheduled = true;
            handler.postDelayed(frame, Math.max(0, lastFrame + FRAME_MS - SystemClock.uptimeMillis()));
        }
    }

    private void renderFrame() {
        synchronized (this) {
            scheduled = false;
            if (!running) return;
        }
        long now = SystemClock.uptimeMillis();
        delta = (now - lastFrame) / 1000f;
        lastFrame = now;
        // As the GL surface does, the first frame calls create() once the activity's onCreate has returned.
        if (!created) {
            created = true;
            listener.create();
            listener.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        }
        Runnable[] work;
        synchronized (runnables) {
            work = runnables.toArray(new Runnable[0]);
            runnables.clear();
        }
        for (Runnable runnable : work) {
            runnable.run();
        }
        listener.render();
        if (continuous) requestFrame();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processor != null) {
            // The libGDX backend queues key events and hands them to the processor on the render
            // thread at the start of a frame; here the processor gets the key during this call.
            processor.keyDown(keyCode);
            requestFrame();
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && catchBack) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processor != null) {
            processor.keyUp(keyCode);
            requestFrame();
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && catchBack) return true;
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (processor == null) return super.onTouchEvent(event);
        int index = event.getActionIndex();
        int x = (int) event.getX(index), y = (int) event.getY(index), pointer = event.getPointerId(index);
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_POINTER_DOWN:
            processor.touchDown(x, y, pointer, 0);
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_POINTER_UP:
        case MotionEvent.ACTION_CANCEL:
            processor.touchUp(x, y, pointer, 0);
            break;
        case MotionEvent.ACTION_MOVE:
            for (int i = 0; i < event.getPointerCount(); i++) {
                processor.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
            }
            break;
        }
        requestFrame();
        return true;
    }

    @Override
    protected void onPause() {
        synchronized (this) {
            running = false;
            scheduled = false;
        }
        handler.removeCallbacks(frame);
        if (listener != null) listener.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener == null) return;
        // The first resume follows create(); libGDX calls resume() only after a pause.
        if (resumedOnce) listener.resume();
        resumedOnce = true;
        synchronized (this) {
            lastFrame = SystemClock.uptimeMillis();
            running = true;
        }
        requestFrame();
    }

    @Override
    protected void onDestroy() {
        if (listener != null) listener.dispose();
        super.onDestroy();
    }
}
