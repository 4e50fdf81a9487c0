// Stand-in for the StartApp SDK entry point: initialising does nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String developerId, String appId, boolean returnAdsEnabled) {
    }
}
