// Stand-in for Google Mobile Ads' SDK singleton (e.j.b.b.g.a.eka): initialising starts nothing and
// reports completion to the listener on the main thread.
package e.j.b.b.g.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e.j.b.b.a.e.b_2;
import e.j.b.b.a.e.c_2;

public class eka {
    private static final eka INSTANCE = new eka();

    /** The single instance. */
    public static eka b() {
        return INSTANCE;
    }

    /** Initialises the SDK for the app id (may be null) and tells the listener (may be null). */
    public void a(Context context, String appId, final c_2 listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2()));
        }
    }
}
