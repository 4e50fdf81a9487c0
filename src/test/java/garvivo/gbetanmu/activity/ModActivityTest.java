/*
 * Tests the hub screen whose buttons open the app's other screens. Its ad behaviour is set by the
 * static AppConfig fields adNetwork and redirectFlag. Tests change these before building the
 * activity, so they are saved when each test instance is made and put back after it. The tests
 * cover which screen each button opens and whether the interstitial is used up, the banner chosen
 * for each network value, the redirect that opens AppConfig.redirectUrl and finishes, and the
 * share and rate intents.
 */
package garvivo.gbetanmu.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.RelativeLayout;
import app.config.AppConfig;
import com.startapp.sdk.ads.banner.Banner;
import garvivo.gbetanmu.HomeAct;
import garvivo.gbetanmu.R;
import garvivo.gbetanmu.wallmaster.GridActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ModActivityTest {

    /**
     * Read when the instance is constructed, before any test body runs, and JUnit makes a new
     * instance for each test.
     */
    private final String network = AppConfig.adNetwork;
    private final String redirect = AppConfig.redirectFlag;

    @After
    public void restore() {
        AppConfig.adNetwork = network;
        AppConfig.redirectFlag = redirect;
    }

    private static ModActivity open(String adNetwork) {
        // The value is set before setup because the banner choice depends on it. Idling afterwards
        // lets posted ad work finish.
        AppConfig.adNetwork = adNetwork;
        ModActivity hub = Robolectric.buildActivity(ModActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return hub;
    }

    private static Intent click(ModActivity hub, int id) {
        // Returns the intent the tap started, or null if it started none.
        hub.findViewById(id).performClick();
        return shadowOf(hub).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenScreensWithTheirAdRule() {
        ModActivity hub = open("1");
        // ids and screens are parallel arrays: the button at index i must start screens[i].
        int[] ids = {R.id.whatsweb, R.id.galerri, R.id.statussaver, R.id.wamoddd,
                R.id.quickchat, R.id.wall_paper, R.id.sticker_goo};
        Class<?>[] screens = {Whatsweb.class, StatusGalery.class, StatusSaver.class, Gbshow.class,
                FastChat.class, GridActivity.class, HomeAct.class};
        for (int i = 0; i < ids.length; i++) {
            // Each button is tapped while an interstitial is loaded.
            assertTrue(hub.interstitialAd.isLoaded());
            assertEquals(screens[i].getName(), click(hub, ids[i]).getComponent().getClassName());
            // The last three show the loaded interstitial; closing it loads the next one.
            assertEquals(i < 4, hub.interstitialAd.isLoaded());
            // Idles so the next round again starts with a loaded interstitial.
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void providerSwitchPicksTheBanner() {
        ModActivity hub = open("2");
        RelativeLayout main = hub.findViewById(R.id.mainLayout);
        // With network "2", a Banner is the last child of the main layout.
        assertTrue(main.getChildAt(main.getChildCount() - 1) instanceof Banner);
        click(hub, R.id.quickchat);
        // Under this network the quick chat button leaves the interstitial loaded.
        assertTrue(hub.interstitialAd.isLoaded());
        main = open("0").findViewById(R.id.mainLayout);
        // With network "0", the last child is not a Banner.
        assertFalse(main.getChildAt(main.getChildCount() - 1) instanceof Banner);
    }

    @Test
    public void redirectOpensUrlAndCloses() {
        // With redirectFlag "1", the hub opens the redirect URL as it starts and finishes, without
        // any button being tapped.
        AppConfig.redirectFlag = "1";
        ModActivity hub = open("1");
        assertEquals(AppConfig.redirectUrl, shadowOf(hub).getNextStartedActivity().getDataString());
        assertTrue(hub.isFinishing());
    }

    @Test
    public void shareAndRateFallBackToWebStore() {
        ModActivity hub = open("0");
        String web = "https://play.google.com/store/apps/details?id=garvivo.gbetanmu";
        // The share button starts a chooser, and the real send intent is in its EXTRA_INTENT
        // extra. Its text ends with the web store link for this package.
        Intent share = click(hub, R.id.share_it).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Invite you to install this app : " + web, share.getStringExtra(Intent.EXTRA_TEXT));
        // No store app: the web store page opens.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        // Only the web URL is made to resolve, and checkActivities makes unresolved starts fail,
        // so the rate button can only succeed with that URL.
        shadowOf(hub.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(web, click(hub, R.id.rate_star).getDataString());
    }
}
