// Stand-in for Fabric (f.a.a.a.f_2): a(...) is Fabric.with; it keeps, in memory, the crash reporter
// of its first call, which then counts as set up. Nothing is sent anywhere.
package f.a.a.a;

import android.content.Context;

import e.d.a.a_2;

public class f_2 {
    private static a_2 reporter;

    /** Sets up the given crash reporter; calls after the first one change nothing. */
    public static synchronized void a(Context context, a_2... reporters) {
        if (reporter == null && reporters.length > 0) {
            reporter = reporters[0];
        }
    }

    /** The crash reporter set up by a(...), or null before that. */
    public static synchronized a_2 reporter() {
        return reporter;
    }
}
