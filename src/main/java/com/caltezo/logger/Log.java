/*
 * Static wrappers that pass tag and message straight to android.util.Log at the same level; the
 * class cannot be instantiated.
 */
package com.caltezo.logger;

/**
 * The app's log calls, written to android.util.Log.
 */
public final class Log {

    private Log() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }
}
