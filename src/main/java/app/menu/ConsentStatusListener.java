/*
 * Consent info update callback that ignores both outcomes. A successful update and a failure with
 * its message both change nothing, and the activity argument is not stored.
 */
package app.menu;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

import garvivo.gbetanmu.activity.ModActivity;

public class ConsentStatusListener implements ConsentInfoUpdateListener {
	public ConsentStatusListener(ModActivity activity) {
		// Do nothing here
	}

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) // Do nothing here
    {

    }

    @Override
    public void onFailedToUpdateConsentInfo(String s) // Do nothing here
    {

    }
}
