// Stand-in for Crashlytics (e.d.a.a_2): a reporter that only holds its core (g) in memory;
// h() checks it was set up through f.a.a.a.f_2, i() returns the one set up.
package e.d.a;

import e.d.a.c.W;

import f.a.a.a.f_2;

public class a_2 {
    /** The reporter's core, which keeps the user data. */
    public final W g = new W();

    /** Throws an IllegalStateException unless a reporter was set up with f_2.a(...). */
    public static void h() {
        if (f_2.reporter() == null) {
            throw new IllegalStateException("The crash reporter must be set up with f_2.a(Context, ...) first.");
        }
    }

    /** The reporter set up with f_2.a(...), or null before that. */
    public static a_2 i() {
        return f_2.reporter();
    }
}
