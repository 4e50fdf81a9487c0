/*
 * Callback for a form from the consent library. Only a() acts, by calling b() on the activity's
 * consentForm. The other callbacks, including error and close, do nothing.
 */
package app.menu;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

import garvivo.gbetanmu.activity.ModActivity;

public class ConsentFormDialogListener extends ConsentFormListener {
	public final ModActivity activity;

	public ConsentFormDialogListener(ModActivity activity) {
		this.activity = activity;
	}

    @Override
    public void a() {
        activity.consentForm.b();
    }

    @Override
    public void b() { // Do nothing here
    }

    @Override
    public void onConsentFormError(String error) { // Do nothing here
    }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) { // Do nothing here
    }
}
