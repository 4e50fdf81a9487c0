// Stand-in for Google Mobile Ads' AdView (e.j.b.b.a.g_2): an empty FrameLayout; it loads nothing and
// shows nothing.
package e.j.b.b.a;

import android.content.Context;
import android.widget.FrameLayout;

public class g_2 extends FrameLayout {
    public g_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        // No ad is ever fetched, so the unit id is not needed.
    }

    public void setAdSize(f_2 adSize) {
        // Nothing is drawn, so the size is not needed.
    }

    /** Loads a banner for the request: the stand-in has none to show. */
    public void a(e_2 request) {
    }
}
