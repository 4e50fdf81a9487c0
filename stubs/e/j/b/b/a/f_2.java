// Stand-in for Google Mobile Ads' AdSize (e.j.b.b.a.f_2): a banner size, of which only the width is kept.
package e.j.b.b.a;

import android.content.Context;

public final class f_2 {
    private final int widthDp;

    private f_2(int widthDp) {
        this.widthDp = widthDp;
    }

    /** The adaptive banner size for a width in dp. */
    public static f_2 a(Context context, int widthDp) {
        return new f_2(widthDp);
    }
}
