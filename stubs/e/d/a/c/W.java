// Stand-in for Crashlytics' core (e.d.a.c.W): keeps the user identifier, name and email in memory;
// nothing is reported anywhere.
package e.d.a.c;

import android.util.Log;

import f.a.a.a.f_2;

public class W {
    /** Whether reporting is disabled; user data is then not set. */
    public boolean q;
    /** User identifier. */
    public String m;
    /** User name. */
    public String o;
    /** User email. */
    public String n_3;
    /** Where the user data is stored. */
    public final UserData l_3 = new UserData();

    /** Whether the reporter is set up; logs the action that needed it if not. */
    public static boolean a(String action) {
        if (f_2.reporter() != null) {
            return true;
        }
        Log.e("CrashReporter", "The crash reporter must be set up " + action);
        return false;
    }

    /** The value trimmed; null stays null. */
    public static String c(String value) {
        return value == null ? null : value.trim();
    }

    /** The stored user data. */
    public static class UserData {
        public String identifier;
        public String name;
        public String email;

        public void a(String identifier, String name, String email) {
            this.identifier = identifier;
            this.name = name;
            this.email = email;
        }
    }
}
