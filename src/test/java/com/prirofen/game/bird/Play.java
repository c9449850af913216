/*
 * Interactive harness: a single JUnit test that starts the app under Robolectric, prints the
 * screen, then reads commands from standard input line by line, echoing and running each and
 * printing the screen again. Two system properties are applied before the start: token is saved to
 * Prefs, and refuse is added to StandInServer.refused. The commands are wait, press, release,
 * login, login-app, dialog or a bare key name. code maps key names to KeyEvent codes and gives 0
 * for any other word, which is then reported as an unknown command.
 */
package com.prirofen.game.bird;

import android.view.KeyEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: MainActivity under Robolectric, driven by commands read from standard input (see README). */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() throws Exception {
        // -Dtoken=T starts with T saved, as after an earlier login; -Drefuse=T has the ranking server refuse T.
        if (System.getProperty("token") != null) {
            com.prirofen.game.bird.util.Prefs.putString("token", System.getProperty("token"), org.robolectric.RuntimeEnvironment.getApplication());
        }
        if (System.getProperty("refuse") != null) {
            standin.StandInServer.refused.add(System.getProperty("refuse"));
        }
        Host host = new Host().start().await(100);
        System.out.println(host.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // A blank line gives one empty word, which case "" skips without waiting or printing
            // the screen.
            String[] w = line.trim().split("\\s+");
            System.out.println("> " + line);
            switch (w[0]) {
            // wait, press, release, login and dialog read w[1]; if the argument is missing,
            // ArrayIndexOutOfBoundsException ends the test.
            case "wait": host.await(Long.parseLong(w[1])); break;
            case "press": host.press(code(w[1])); break;
            case "release": host.release(code(w[1])); break;
            case "login": System.out.println(host.login(w[1]) ? "answered the login app's request" : "no login request"); break;
            case "login-app": host.installLoginApp(313); break;
            case "dialog": System.out.println(host.pressDialog(w[1].equals("ok")) ? "pressed" : "no dialog"); break;
            case "": continue;
            default:
                // 0 doubles as the not-a-key marker, and continue skips the wait and the screen
                // print.
                if (code(w[0]) == 0) {
                    System.out.println("unknown command");
                    continue;
                }
                host.key(code(w[0]));
            }
            // The 50 ms after each handled command lets a few frames run before the screen is
            // printed.
            host.await(50);
            System.out.println(host.screen());
        }
    }

    private static int code(String key) {
        switch (key) {
        case "up": return KeyEvent.KEYCODE_DPAD_UP;
        case "down": return KeyEvent.KEYCODE_DPAD_DOWN;
        case "left": return KeyEvent.KEYCODE_DPAD_LEFT;
        case "right": return KeyEvent.KEYCODE_DPAD_RIGHT;
        case "enter": return KeyEvent.KEYCODE_ENTER;
        case "back": return KeyEvent.KEYCODE_BACK;
        default: return 0;
        }
    }
}
