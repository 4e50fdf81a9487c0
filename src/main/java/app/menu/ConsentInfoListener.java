/*
 * Implements the Mobile Ads initialization-complete callback. Both the constructor and
 * onInitializationComplete ignore their arguments, so completion triggers nothing here.
 */
package app.menu;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import garvivo.gbetanmu.activity.ModActivity;

public class ConsentInfoListener implements OnInitializationCompleteListener {
	public ConsentInfoListener(ModActivity activity) {
		// Do nothing here
	}

	public void onInitializationComplete(InitializationStatus consentStatus) {
		// Do nothing here
	}
}
