// Stand-in for com.bugsnag:bugsnag-android (no registry serves it), written for this project: a
// plain crash-reporting stand-in that sends nothing; only the members the project calls.
package com.bugsnag.android;

import android.content.Context;

/**
 * Static entry point of the crash reporter: start() creates the one Client, and breadcrumbs left
 * before that are dropped.
 */
public final class Bugsnag {

    private static Client client;

    private Bugsnag() {
    }

    /**
     * Creates the client once and returns it on every later call.
     */
    public static synchronized Client start(Context context) {
        if (client == null) {
            // The context goes to a constructor that ignores it, unlike the library, which reads
            // its API key and settings from the app manifest.
            client = new Client(context);
        }
        return client;
    }

    /**
     * Records a message on the started client; without one the message is dropped.
     */
    public static void leaveBreadcrumb(String message) {
        Client current;
        synchronized (Bugsnag.class) {
            current = client;
        }
        if (current != null) {
            current.leaveBreadcrumb(message);
        }
    }
}
