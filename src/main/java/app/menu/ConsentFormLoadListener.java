package app.menu;

import e.j.b.b.a.c_2;

import garvivo.gbetanmu.activity.ModActivity;

/**
 * When a() is called back, this requests a new interstitial for the activity.
 */
public class ConsentFormLoadListener extends c_2 {
	public final ModActivity activity;

	public ConsentFormLoadListener(ModActivity activity) {
		this.activity = activity;
	}

    @Override
    public void a() {
        ModActivity.requestInterstitial(activity);
    }
}
