// Stand-in for the Umeng update agent: keeps the two listeners it is given and checks for nothing.
package com.umeng.b;

import android.content.Context;

public class c {
    /** The listeners last given, public so a test can hand them an event. */
    public static b downloadListener;
    public static a statusListener;

    /** Check for an update (nothing is checked). */
    public static void a(Context context) {
    }

    /** Whether only Wi-Fi may be used. */
    public static void a(boolean updateOnlyWifi) {
    }

    public static void a(b listener) {
        downloadListener = listener;
    }

    public static void a(a listener) {
        statusListener = listener;
    }
}
