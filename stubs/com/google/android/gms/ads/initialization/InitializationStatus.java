// Stand-in for Google Mobile Ads' InitializationStatus: handed to the initialisation listener once
// the SDK is "ready"; it carries no details.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
