package com.prirofen.game.bird;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import com.prirofen.game.bird.service.FlyBirdGdxService;
import com.prirofen.lib.gdx.BasePage2;
import com.prirofen.lib.gdx.TuziActivity;
import com.prirofen.lib.gdx.TuziApp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextureLabel;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/** Plays the Android host around the app under Robolectric: keys, time, the login app, dialogs, services. */
public class Host {
    public static StandInServer server;
    public ActivityController<MainActivity> controller;
    public MainActivity activity;
    private int toastsSeen;

    public static void startServer() {
        if (server == null) {
            server = StandInServer.start(0);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.port());
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "" + server.tunnelPort());
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(server.socketFactory());
    }

    /** Starts MainActivity; the server URL setting is pointed at the stand-in's port. */
    public Host start() {
        startServer();
        // What a new process would have: no user, no shared score recorder, sound on.
        App.setUser(null);
        setField(null, com.prirofen.game.bird.game.BasePage.class, "sharedCache", null);
        com.prirofen.game.bird.game.play.SoundManager.musicEnabled = true;
        com.prirofen.game.bird.game.play.SoundManager.soundEnabled = true;
        controller = Robolectric.buildActivity(MainActivity.class);
        return resume();
    }

    private Host resume() {
        App.serverUrl = "http://127.0.0.1:" + server.port() + "/";
        activity = controller.setup().get();
        return this;
    }

    /** Saves the activity's state and has Android create it again, as on a configuration change. */
    public Host recreate() {
        controller.recreate();
        activity = controller.get();
        return this;
    }

    /** Lets ms milliseconds of frames run, giving background work real time too. */
    public Host await(long ms) {
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(1);
            } catch (InterruptedException ignored) {
            }
            startRequestedServices();
        }
        return this;
    }

    /** Lets frames run until done holds or ms milliseconds of frames have run; returns done. */
    public boolean awaitUntil(java.util.function.BooleanSupplier done, long ms) {
        for (long t = 0; t < ms && !done.getAsBoolean(); t += 16) {
            await(16);
        }
        return done.getAsBoolean();
    }

    /** Lets frames run until the ranking server's requests (the default executor's jobs) have ended, at most ms. */
    public boolean awaitRequests(long ms) {
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor)
                field(TuziApp.getDefaultExecutor(), com.prirofen.lib.async.AsyncExecutor.class, "pool");
        return awaitUntil(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty(), ms);
    }

    public Host press(int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        return await(32);
    }

    public Host release(int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        return await(32);
    }

    public Host key(int keyCode) {
        return press(keyCode).release(keyCode);
    }

    /** Makes the login app count as installed at the given version. */
    public void installLoginApp(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.prirofen.tuzi3";
        info.versionCode = versionCode;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Answers the login app's request as it would: with the token, or with none when token is null. */
    public boolean login(String token) {
        ShadowActivity.IntentForResult request = request(true);
        if (request == null) {
            return false;
        }
        Intent result = new Intent();
        if (token != null) {
            result.putExtra("token", token);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        return true;
    }

    /** The pending request for a result, taken when take; plain starts (request code -1) are dropped. */
    private ShadowActivity.IntentForResult request(boolean take) {
        ShadowActivity.IntentForResult r;
        while ((r = shadowOf(activity).peekNextStartedActivityForResult()) != null && r.requestCode < 0) {
            shadowOf(activity).getNextStartedActivityForResult();
        }
        return take && r != null ? shadowOf(activity).getNextStartedActivityForResult() : r;
    }

    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Presses a button of the Android dialog shown. */
    public boolean pressDialog(boolean ok) {
        Dialog d = dialog();
        if (!(d instanceof android.app.AlertDialog)) {
            return false;
        }
        // The app labels its buttons, whichever slot holds them: OK "确定", Cancel "取消".
        for (int which = DialogInterface.BUTTON_NEUTRAL; which <= DialogInterface.BUTTON_POSITIVE; which++) {
            android.widget.Button b = ((android.app.AlertDialog) d).getButton(which);
            if (b != null && (ok ? "确定" : "取消").contentEquals(b.getText())) {
                b.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        return false;
    }

    /** Starts each service that the app asked for, as Android would. */
    private void startRequestedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (FlyBirdGdxService.class.getName().equals(intent.getComponent().getClassName())) {
                Robolectric.buildService(FlyBirdGdxService.class, intent).create().startCommand(0, 1);
            }
        }
    }

    public BasePage2 page() {
        try {
            Field f = TuziActivity.class.getDeclaredField("gameHelper");
            f.setAccessible(true);
            Object app = f.get(activity);
            Method m = app.getClass().getDeclaredMethod("getTopPage");
            m.setAccessible(true);
            return (BasePage2) m.invoke(app);
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void setField(Object o, Class<?> c, String name, Object value) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(o, value);
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException(ex);
        }
    }

    /** Whether SoundManager's music (or sound) of that field name is playing. */
    public static boolean playing(String name) {
        Object music = field(null, com.prirofen.game.bird.game.play.SoundManager.class, name);
        return music != null && ((com.badlogic.gdx.audio.Music) music).isPlaying();
    }

    public static Object field(Object o, Class<?> c, String name) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException(ex);
        }
    }

    /** The dialog of the page that takes keys, or null. */
    public Object gameDialog() {
        LinkedList<?> dialogs = (LinkedList<?>) field(page(), BasePage2.class, "dialogStack");
        return dialogs.isEmpty() ? null : dialogs.getLast();
    }

    /** The focused control: of the page's dialog when one is open, else of the page. */
    public Actor focused() {
        Object holder = gameDialog() != null ? gameDialog() : field(page(), BasePage2.class, "inputHandler");
        return (Actor) field(holder, com.prirofen.lib.gdx.FocusGroupActor.class, "focused");
    }

    /** The drawable names and texts that an actor and its visible children show. */
    public static List<String> shows(Actor actor) {
        List<String> out = new ArrayList<String>();
        collect(actor, out);
        return out;
    }

    private static void collect(Actor actor, List<String> out) {
        if (actor == null || !actor.isVisible()) {
            return;
        }
        if (actor instanceof Image) {
            Object drawable = ((Image) actor).getDrawable();
            if (drawable instanceof TextureRegionDrawable) {
                Object data = field(((TextureRegionDrawable) drawable).getRegion().getTexture(), com.badlogic.gdx.graphics.Texture.class, "data");
                if (data instanceof com.prirofen.lib.gdx.ResourceTextureData) {
                    int id = (Integer) field(data, data.getClass(), "resId");
                    out.add(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
                } else if (((TextureRegionDrawable) drawable).getRegion().getTexture().getType() == 2) {
                    out.add("downloaded picture"); // an avatar, as TextureUploadTask marks it
                }
            }
        } else if (actor instanceof TextureLabel || actor instanceof Label) {
            String text = field(actor, actor.getClass(), "m").toString();
            if (text.length() > 0) {
                out.add("'" + text + "'");
            }
        }
        if (actor instanceof Group) {
            com.badlogic.gdx.utils.SnapshotArray<Actor> children = ((Group) actor).getChildren();
            for (int i = 0; i < children.size; i++) {
                collect(children.get(i), out);
            }
        }
    }

    /** What the screen shows: the page, its dialog, the focused control, pictures and texts, toasts, activities. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        BasePage2 page = page();
        sb.append("page: ").append(page == null ? "none" : page.getClass().getSimpleName());
        Object dialog = page == null ? null : gameDialog();
        sb.append("\ndialog: ").append(dialog == null ? "none" : dialog.getClass().getSimpleName());
        Actor focus = page == null ? null : focused();
        sb.append("\nfocus: ").append(focus == null ? "none" : focus.getClass().getSimpleName() + " " + shows(focus));
        if (page != null) {
            Stage stage = (Stage) field(page, BasePage2.class, "stage");
            sb.append("\nshows: ").append(shows(stage.getRoot()));
        }
        sb.append(playing("hallMusic") ? "\nmusic: hall" : "").append(playing("gameMusic") ? "\nmusic: game" : "");
        sb.append(activity.isFinishing() ? "\nactivity finishing" : "");
        if (dialog() != null) {
            sb.append("\nandroid dialog: ").append(shadowOf(dialog()).getTitle());
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        if (toastsSeen < toasts.size()) {
            toastsSeen = toasts.size();
            sb.append("\ntoast: ").append(ShadowToast.getTextOfLatestToast());
        }
        ShadowActivity.IntentForResult request = request(false);
        if (request != null) {
            sb.append("\nwaiting for a result from: ").append(request.intent);
        }
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (request == null || !started.filterEquals(request.intent)) {
                sb.append("\nstarted: ").append(started);
            }
        }
        return sb.toString();
    }
}
