// Stand-in for the Umeng common log switch.
package com.umeng.common;

public class a_2 {
    /** Whether the SDK logs. */
    public static boolean a;
}
