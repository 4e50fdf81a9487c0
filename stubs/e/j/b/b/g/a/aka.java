// Stand-in for Google Mobile Ads' request data (e.j.b.b.g.a.aka), which an ad request builder fills
// in: a location (k) and test device ids (a(String)). Nothing reads them, no request is sent.
package e.j.b.b.g.a;

import android.location.Location;

public class aka {
    /** The location attached to the request. */
    public Location k;

    /** Adds a test device id. */
    public void a(String deviceId) {
    }
}
