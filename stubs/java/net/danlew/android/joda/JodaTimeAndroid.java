/*
 * Stand-in for joda-time-android's JodaTimeAndroid, written from this project's call (no library
 * source copied). joda-time itself, on the class path, carries its own time zone data.
 */
package net.danlew.android.joda;

import android.content.Context;

/**
 * Called once at application start.
 */
public final class JodaTimeAndroid {

    private static Context sContext;

    private JodaTimeAndroid() {
    }

    /**
     * Keeps the application context; joda-time needs nothing more here.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
