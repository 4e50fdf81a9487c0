/*
 * Checks the screen that shows the blog page in a WebView and, on the first run only, opens
 * home_controller and finishes after SPLASH_DELAY_MS. The static helper assertBackAndUpGoToHub is
 * also used by other screens' tests to check that both the toolbar up item and back start
 * ModActivity.
 */
package garvivo.gbetanmu.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import garvivo.gbetanmu.R;
import garvivo.gbetanmu.homeManager.home_controller;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class GbshowTest {

    /**
     * Builds the screen and then advances the main looper clock by millis, which runs any delayed
     * posts that fall due in that window.
     */
    private static Gbshow runFor(long millis) {
        Gbshow show = Robolectric.buildActivity(Gbshow.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return show;
    }

    @Test
    public void showsBlogAndMovesHomeOnlyOnFirstRun() {
        Gbshow first = runFor(0);
        assertEquals(first.getString(R.string.blogurl),
                shadowOf((WebView) first.findViewById(R.id.webview)).getLastLoadedUrl());
        // Nothing is started before the delay has passed.
        assertNull(shadowOf(first).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Gbshow.SPLASH_DELAY_MS));
        assertEquals(home_controller.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // A second launch in the same test does not move home even after twice the delay, so the
        // first run leaves a mark that later runs see.
        Gbshow second = runFor(Gbshow.SPLASH_DELAY_MS * 2);
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void backAndUpGoToTheHub() {
        assertBackAndUpGoToHub(runFor(0));
    }

    static void assertBackAndUpGoToHub(android.app.Activity screen) {
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        screen.onBackPressed();
        // Up and back each start the hub once, so the two started intents are read in order.
        for (int i = 0; i < 2; i++) {
            assertEquals(ModActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
