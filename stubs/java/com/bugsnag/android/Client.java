// Stand-in for com.bugsnag:bugsnag-android (no registry serves it), written for this project: a
// plain crash-reporting stand-in that keeps breadcrumbs in memory and writes them to the log; it
// sends nothing.
package com.bugsnag.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The crash reporter started by Bugsnag.start(): holds the latest breadcrumbs.
 */
public class Client {

    private static final int MAX_BREADCRUMBS = 50;

    /**
     * Kept only here: no report is ever built from them, unlike the library, which attaches them
     * to error reports.
     */
    private final Deque<String> breadcrumbs = new ArrayDeque<>();

    Client(Context context) {
    }

    /**
     * Keeps the message among the latest breadcrumbs (the oldest is dropped past the limit) and
     * logs it.
     */
    public synchronized void leaveBreadcrumb(String message) {
        if (breadcrumbs.size() == MAX_BREADCRUMBS) {
            breadcrumbs.removeFirst();
        }
        breadcrumbs.addLast(message);
        Log.i("Bugsnag", "Breadcrumb: " + message);
    }
}
