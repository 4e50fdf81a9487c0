/*
 * Tests the hidden ads switch on the about screen. The home screen is started first so that it
 * fills the shared preferences holder and, unless ads are already off, the ad view held by
 * InterstitialAdManager.instance. Ten taps on the version control then either hide that view,
 * store the ads-disabled flag and toast success, or only toast that ads are already off. The tap
 * counter and ad view live on static singletons that outlive a single test, so both are reset
 * before each test.
 */
package garvivo.gbetanmu.aboutManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import app.runtime.AppState;
import app.state.ConnectionState;
import app.setup.InterstitialAdManager;
import app.setup.PreferencesHolder;
import app.state.PrefKeys;
import garvivo.gbetanmu.R;
import garvivo.gbetanmu.homeManager.home_controller;

@RunWith(RobolectricTestRunner.class)
public class AboutControllerTest {

    @Before
    public void setUp() {
        // The home screen's spin and pulse never end: frames wait for the clock.
        ShadowChoreographer.setPaused(true);
        // Watchdogs left by earlier home screens idle while there is no state to act on.
        AppState.connectionState = ConnectionState.no_status;
        // The tap count is kept on the shared singleton. A count left over from an earlier test
        // would make the tenth tap arrive early.
        InterstitialAdManager.instance.adsDisablerTaps = 0;
        // Cleared so that a view left by an earlier test cannot affect the null check made when
        // ads start out disabled.
        InterstitialAdManager.instance.adView = null;
    }

    /** Starts home (preferences, ad view), then about, and taps its control ten times. */
    about_controller tapTenTimes() {
        // Home must run before about: its setup is what fills the preferences holder and the ad
        // view that the tenth tap acts on.
        Robolectric.buildActivity(home_controller.class).setup();
        about_controller about = Robolectric.setupActivity(about_controller.class);
        View control = about.findViewById(R.id.about_version);
        // Nine taps must stay silent. The check below proves that no toast appears before the
        // tenth tap.
        for (int i = 0; i < 9; i++) {
            control.performClick();
        }
        assertNull(ShadowToast.getTextOfLatestToast());
        control.performClick();
        return about;
    }

    @Test
    public void tenthTapHidesTheAdViewAndStoresAdsDisabled() {
        about_controller about = tapTenTimes();
        assertEquals(View.GONE, InterstitialAdManager.instance.adView.getVisibility());
        assertTrue(PreferencesHolder.instance.preferences.getBoolean(PrefKeys.adsDisabledKey, false));
        assertEquals("Ads Disabled Successfully", ShadowToast.getTextOfLatestToast());

        // The back control finishes the about screen.
        about.findViewById(R.id.about_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void tenthTapSaysAdsAreAlreadyOffOnceDisabled() {
        // commit() writes synchronously, so the flag is stored before the home screen starts
        // inside tapTenTimes.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(PrefKeys.adsDisabledKey, true).commit();
        tapTenTimes();
        assertNull(InterstitialAdManager.instance.adView);
        assertEquals("Ads Already Disabled", ShadowToast.getTextOfLatestToast());
    }
}
