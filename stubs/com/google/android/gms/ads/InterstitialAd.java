// Stand-in for Google Mobile Ads' InterstitialAd: a thin front on the ad object (bka), which does
// the loading and showing (load makes it loaded, show reports it closed).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

import e.j.b.b.g.a.bka;

public class InterstitialAd {
    private final bka ad;

    public InterstitialAd(Context context) {
        Preconditions.checkNotNull(context, "Context cannot be null");
        this.ad = new bka(context);
    }

    /** Sets the ad unit id; it may be set only once. */
    public void setAdUnitId(String adUnitId) {
        if (ad.f != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        }
        ad.f = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        ad.a(listener);
    }

    public void loadAd(AdRequest request) {
        ad.a(request.a);
    }

    public boolean isLoaded() {
        return ad.b();
    }

    public void show() {
        ad.c();
    }
}
