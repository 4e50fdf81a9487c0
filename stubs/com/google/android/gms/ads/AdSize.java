// Stand-in for Google Mobile Ads' AdSize: a banner size; no banner is drawn, so nothing is kept.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /** The adaptive banner size for a width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize();
    }
}
