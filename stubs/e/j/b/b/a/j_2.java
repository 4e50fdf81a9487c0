// Stand-in for Google Mobile Ads' InterstitialAd (e.j.b.b.a.j_2): a thin front on the ad object in
// field a (bka), which does the loading and showing.
package e.j.b.b.a;

import android.content.Context;

import e.c.a.i.l;
import e.j.b.b.g.a.bka;

public class j_2 {
    /** The ad itself: a.b() is isLoaded, a.c() is show. */
    public final bka a;

    public j_2(Context context) {
        l.b(context, "Context cannot be null");
        this.a = new bka(context);
    }

    /** Sets the ad unit id; it may be set only once. */
    public void a(String adUnitId) {
        if (a.f != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        }
        a.f = adUnitId;
    }

    /** Sets the listener told about the ad's events. */
    public void a(c_2 listener) {
        a.a(listener);
    }

    /** Loads an ad for the request. */
    public void a(e_2 request) {
        a.a(request.a);
    }
}
