// Stand-in for Google's consent SDK ConsentFormListener: the events of a consent form. a() is the
// form loaded, b() the form opened.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    /** The form has loaded. */
    public void a() {
    }

    /** The form was opened. */
    public void b() {
    }

    public void onConsentFormError(String error) {
    }

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }
}
