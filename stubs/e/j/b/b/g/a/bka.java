// Stand-in for Google Mobile Ads' interstitial ad object (e.j.b.b.g.a.bka): no network and nothing
// on screen. Loading makes it loaded on the main thread; showing uses the ad up and tells the
// listener, on the main thread, that it was closed.
package e.j.b.b.g.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

public class bka {
    /** The ad unit id; null until set. */
    public String f;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public bka(Context context) {
    }

    /** Sets the listener told when the ad is closed. */
    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad for the request data. */
    public void a(aka request) {
        mainHandler.post(() -> loaded = true);
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean b() {
        return loaded;
    }

    /** Shows the loaded ad: nothing appears, and the ad counts as closed at once. */
    public void c() {
        if (!loaded) {
            return;
        }
        loaded = false;
        final AdListener current = listener;
        if (current != null) {
            mainHandler.post(current::onAdClosed);
        }
    }
}
