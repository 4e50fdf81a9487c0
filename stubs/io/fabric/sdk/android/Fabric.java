// Stand-in for Fabric: with(...) keeps, in memory, the crash reporter of its first call, which then
// counts as set up. Nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {
    private static Crashlytics reporter;

    /** Sets up the given crash reporter; calls after the first one change nothing. */
    public static synchronized void with(Context context, Crashlytics... reporters) {
        // No crash handler installed, unlike real Fabric.
        if (reporter == null && reporters.length > 0) {
            reporter = reporters[0];
        }
    }

    /** The crash reporter set up by with(...), or null before that. */
    public static synchronized Crashlytics reporter() {
        return reporter;
    }
}
