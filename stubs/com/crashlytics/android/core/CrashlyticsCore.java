// Stand-in for Crashlytics' core: keeps the user identifier, name and email in memory;
// nothing is reported anywhere.
package com.crashlytics.android.core;

import android.util.Log;

import io.fabric.sdk.android.Fabric;

public class CrashlyticsCore {
    /** Whether reporting is disabled; user data is then not set. */
    public boolean disabled;
    /** User identifier. */
    public String userId;
    /** User name. */
    public String userName;
    /** User email. */
    public String userEmail;
    /** Where the user data is stored. */
    public final UserData userData = new UserData();

    /** Whether the reporter is set up; logs the action that needed it if not. */
    public static boolean ensureFabricWithCalled(String action) {
        if (Fabric.reporter() != null) {
            return true;
        }
        Log.e("CrashReporter", "The crash reporter must be set up " + action);
        return false;
    }

    /** The value trimmed; null stays null. */
    public static String sanitizeAttribute(String value) {
        // This only trims; real Crashlytics also cuts the value to 1024 characters.
        return value == null ? null : value.trim();
    }

    /** The stored user data. */
    public static class UserData {
        public String identifier;
        public String name;
        public String email;

        public void cache(String identifier, String name, String email) {
            this.identifier = identifier;
            this.name = name;
            this.email = email;
        }
    }
}
