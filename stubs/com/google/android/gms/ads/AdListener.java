// Stand-in for Google Mobile Ads' AdListener: the events an ad reports to the app. The app's
// listeners override onAdClosed.
package com.google.android.gms.ads;

/**
 * The real AdListener also has onAdLoaded, onAdFailedToLoad and other events.
 */
public abstract class AdListener {
    /** The ad was closed. */
    public void onAdClosed() {
    }
}
