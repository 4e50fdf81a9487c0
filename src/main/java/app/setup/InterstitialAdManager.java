/*
 * Initializes the mobile ads library and prepares an ad view and a loader with a fixed ad unit,
 * unless the user has disabled ads in preferences. The preference read and the context both come
 * from other singletons, so PreferencesHolder.initPreferences must have run and the home activity
 * must be set before loadInterstitialAd.
 */
package app.setup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.internal.Preconditions;

import e.j.b.b.g.a.bka;

import app.state.PrefKeys;
import app.ui.ActivityHolder;

import garvivo.gbetanmu.homeManager.home_controller;

public class InterstitialAdManager {
    public static final InterstitialAdManager instance = new InterstitialAdManager();

    public int adsDisablerTaps = 0;
    public AdView adView = null;


    public InterstitialAdManager() {

    }

    public void loadInterstitialAd() {
        // A missing key reads as false, so ads load by default; a true value returns before any
        // ads call is made.
        if(PreferencesHolder.instance.preferences.getBoolean(PrefKeys.adsDisabledKey, false))
            return;
        MobileAds.initialize(ActivityHolder.instance.homeActivity, "ca-app-pub-0000000000000000~0000000000");
        home_controller context = ActivityHolder.instance.homeActivity;
        // The ad view that the about screen hides; it stays null while ads are disabled.
        adView = new AdView(context);
        bka adLoader = new bka(context);
        Preconditions.checkNotNull(context, "Context cannot be null");
        // The unit ID is assigned only once per loader; a loader that already has one throws
        // instead of being overwritten.
        if (adLoader.f != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        }
        adLoader.f = "ca-app-pub-0000000000000000/0000000000";

        adLoader.a(new AdRequest.Builder().build().a);
    }
}
