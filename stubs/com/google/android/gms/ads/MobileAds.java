// Stand-in for Google Mobile Ads' MobileAds: initialising for an app id has nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
