/*
 * Preference key strings for app initialization and disabled ads.
 */
package app.state;

public class PrefKeys {
    public static String appInitializedKey = "app_initialized";
    public static String adsDisabledKey = "ads_disabled";
}
