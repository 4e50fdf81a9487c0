// Stand-in for Google's consent SDK ConsentStatus: the stand-in never learns the user's choice, so
// its one status is UNKNOWN.
package com.google.ads.consent;

public enum ConsentStatus {
    /**
     * The real ConsentStatus also has PERSONALIZED and NON_PERSONALIZED.
     */
    UNKNOWN
}
