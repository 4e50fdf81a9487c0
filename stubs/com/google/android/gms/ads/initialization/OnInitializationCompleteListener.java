// Stand-in for Google Mobile Ads' OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    /** Initialisation has finished with the given status. */
    void onInitializationComplete(InitializationStatus status);
}
