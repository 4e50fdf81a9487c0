/*
 * Shared text for the plain-text share intent, the button labels, the server-loading message and
 * the ad-disabling messages. The fields are static but not final, so any code can reassign them.
 * emptyText is the value that ConnectButtonPanel.setCountry and LocaleHandler compare against, and
 * a country code equal to it is ignored.
 */
package app.state;

public class UiStrings {
    public static String mimeType = "text/plain";
    public static String shareText = "Hi! Check out this Awesome App";
    public static String shareTitle = "Hi! Check out this Awesome App";
    public static String shareMessage = "Safe Browse with VPN | Ultimate Security | https://play.google.com/store/apps/details?id=";
    public static String emptyText = "";
    public static String goLabel = "GO";
    public static String connectLabel = "Connect";
    public static String connectingLabel = "Connecting";
    public static String connectedLabel = "Connected";
    public static String terminatingLabel = "Terminating";
    public static String loadingServerLabel = "Loading Server Data";
    public static String configuringServerMessage = "Please wait while we configure server data for you";
    public static String dismissLabel = "Dismiss";
    public static String adsDisabledMessage = "Ads Disabled Successfully";
    public static String adsAlreadyDisabledMessage = "Ads Already Disabled";
}
