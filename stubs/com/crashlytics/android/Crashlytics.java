// Stand-in for Crashlytics: a reporter that only holds its core in memory; checkInitialized()
// checks it was set up through Fabric.with, getInstance() returns the one set up.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;

public class Crashlytics {
    /** The reporter's core, which keeps the user data. */
    public final CrashlyticsCore core = new CrashlyticsCore();

    /** Throws an IllegalStateException unless a reporter was set up with Fabric.with(...). */
    public static void checkInitialized() {
        if (Fabric.reporter() == null) {
            throw new IllegalStateException("The crash reporter must be set up with Fabric.with(Context, ...) first.");
        }
    }

    /** The reporter set up with Fabric.with(...), or null before that. */
    public static Crashlytics getInstance() {
        return Fabric.reporter();
    }
}
