// Stand-in for Google Mobile Ads' InterstitialAd under its public name: the same ad as the
// obfuscated e.j.b.b.a.j_2, which it delegates to (load makes it loaded, show reports it closed).
package com.google.android.gms.ads;

import android.content.Context;

import e.j.b.b.a.c_2;
import e.j.b.b.a.j_2;

public class InterstitialAd {
    private final j_2 ad;

    public InterstitialAd(Context context) {
        this.ad = new j_2(context);
    }

    public void setAdUnitId(String adUnitId) {
        ad.a(adUnitId);
    }

    public void setAdListener(c_2 listener) {
        ad.a(listener);
    }

    public void loadAd(AdRequest request) {
        ad.a(request.request);
    }

    public boolean isLoaded() {
        return ad.a.b();
    }

    public void show() {
        ad.a.c();
    }
}
