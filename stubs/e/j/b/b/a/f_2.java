// Stand-in for Google Mobile Ads' AdSize (e.j.b.b.a.f_2): a banner size; no banner is drawn, so nothing is kept.
package e.j.b.b.a;

import android.content.Context;

public final class f_2 {
    /** The adaptive banner size for a width in dp. */
    public static f_2 a(Context context, int widthDp) {
        return new f_2();
    }
}
