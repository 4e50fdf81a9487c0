package app.config;

/**
 * Ad network ids and switches; adNetwork "1" is AdMob, "2" StartApp, anything else no ads.
 */
public class AppConfig {
    public static String adNetwork = "1";
    public static String sdkKey = "ca-app-pub-0000000000000000~0000000000";
    public static String bannerAdUnitId = "ca-app-pub-0000000000000000/0000000001";
    public static String interstitialAdUnitId = "ca-app-pub-0000000000000000/0000000002";
    public static String publisherId = "pub-0000000000000000";
    public static String startAppId = "000000000";
    public static String privacyPolicyUrl = "https://example.com/privacy";
    public static String redirectFlag = "0";
    public static String redirectUrl = "https://example.com/";
}
