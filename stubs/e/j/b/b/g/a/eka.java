// Stand-in for Google Mobile Ads' SDK singleton (e.j.b.b.g.a.eka): initialising starts nothing and
// reports completion to the listener on the main thread.
package e.j.b.b.g.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class eka {
    private static final eka INSTANCE = new eka();

    /** The single instance. */
    public static eka b() {
        return INSTANCE;
    }

    /** Initialises the SDK for the app id (may be null) and tells the listener (may be null). */
    public void a(Context context, String appId, final OnInitializationCompleteListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
        }
    }
}
