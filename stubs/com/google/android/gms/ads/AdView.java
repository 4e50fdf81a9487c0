// Stand-in for Google Mobile Ads' AdView: an empty FrameLayout; it loads nothing and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        // No ad is ever fetched, so the unit id is not needed.
    }

    public void setAdSize(AdSize adSize) {
        // Nothing is drawn, so the size is not needed.
    }

    /** Loads a banner for the request: the stand-in has none to show. */
    public void loadAd(AdRequest request) {
    }
}
