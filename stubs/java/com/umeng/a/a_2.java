// Stand-in for the Umeng analytics agent: accepts every call and sends nothing.
package com.umeng.a;

import android.content.Context;

public class a_2 {
    /** Whether the SDK logs (debug mode). */
    public static void a(boolean debug) {
    }

    /** Session resumed (onResume). */
    public static void b(Context context) {
    }

    /** Session paused (onPause). */
    public static void a(Context context) {
    }

    /** Update the online configuration. */
    public static void c(Context context) {
    }

    /** Flush before the app exits. */
    public static void d(Context context) {
    }

    /** An event. */
    public static void a(Context context, String event) {
    }

    /** An event with a label. */
    public static void a(Context context, String event, String label) {
    }
}
