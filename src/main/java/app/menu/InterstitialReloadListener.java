package app.menu;

import com.google.android.gms.ads.AdListener;

import garvivo.gbetanmu.activity.ModActivity;

/**
 * When onAdClosed() is called back, this requests a new interstitial for the activity.
 */
public class InterstitialReloadListener extends AdListener {
	public final ModActivity activity;

	public InterstitialReloadListener(ModActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onAdClosed() {
        ModActivity.requestInterstitial(activity);
    }
}
