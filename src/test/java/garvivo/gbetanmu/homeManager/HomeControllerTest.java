/*
 * Drives the VPN home screen under Robolectric: connect and disconnect taps, the server list, the
 * drawer's entries, quitting and start-up work. Singletons and statics keep their values between
 * tests, so setUp resets them, starts home and pops the two screens that start-up opens. The
 * helpers run the paused looper clock in 10 ms steps and poll with real sleeps, because callbacks
 * come back through the main looper. tearDown disconnects so later tests begin idle.
 */
package garvivo.gbetanmu.homeManager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import app.runtime.AppState;
import app.setup.DeviceIdStore;
import app.setup.InterstitialAdManager;
import app.setup.PreferencesHolder;
import app.state.ConnectionState;
import app.state.LoadState;
import app.state.PrefKeys;
import app.ui.AppNavigator;
import app.ui.ButtonAnimator;
import app.vpn.VpnManager;
import garvivo.gbetanmu.R;
import garvivo.gbetanmu.aboutManager.about_controller;
import garvivo.gbetanmu.activity.Gbshow;
import garvivo.gbetanmu.activity.MainActivity;
import garvivo.gbetanmu.helperManager.OnClearFromRecentService;
import garvivo.gbetanmu.serverManager.server_controller;
import garvivo.gbetanmu.speedmeter.activity.HomeActivity;
import garvivo.gbetanmu.speedmeter.activity.SpeedTestActivity;
import garvivo.gbetanmu.speedmeter.activity.SpeedTestResult;
import garvivo.gbetanmu.speedmeter.service.DataService;

@RunWith(RobolectricTestRunner.class)
public class HomeControllerTest {
    /**
     * The home activity under test; some tests replace it through start().
     */
    home_controller home;
    /**
     * The battery-optimisation request that start-up opens, checked in startUpSetsUp...
     */
    Intent battery;
    Intent firstLaunch;

    @Before
    public void setUp() {
        // The spin and pulse never end: frames wait for the clock, or setup() would never return.
        ShadowChoreographer.setPaused(true);
        // Resets the shared state that earlier tests or activities may have changed, so each test
        // starts unconnected, unloaded and not navigating.
        AppState.connectionState = ConnectionState.no_status;
        AppState.loadState = LoadState.not_loaded;
        AppNavigator.instance.navigating = false;
        VpnManager.instance.busy = false;
        VpnManager.instance.selectedCountry = "";
        DeviceIdStore.instance.uniqueId = null;
        // With isRunning false, start-up starts DataService, which startUpSetsUp... relies on.
        DataService.isRunning = false;
        home = start();
        // The newest start comes first: the first-launch screen, then the battery request.
        firstLaunch = next();
        battery = next();
    }

    @After
    public void tearDown() {
        // The VPN stand-in and the watchdogs outlive the test: leave them idle.
        VpnManager.instance.disconnectVpn();
        AppState.connectionState = ConnectionState.no_status;
    }

    /** Starts home and stops its endless spin and pulse, which would keep the looper busy. */
    static home_controller start() {
        home_controller home = Robolectric.buildActivity(home_controller.class).setup().get();
        home.connectionViews.loadingView.clearAnimation();
        ButtonAnimator.instance.animator.removeAllListeners();
        ButtonAnimator.instance.animator.cancel();
        return home;
    }

    /** Gives the watchdog real time and runs the main looper until done, 15 s at most. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 50 ms of real time, then moves the looper clock on by 50 ms. The loop
        // stops once done holds or 15 s of wall time have passed.
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            run(50);
        }
        // Checks done once more, so a timeout fails here rather than in a later assertion.
        assertTrue(done.getAsBoolean());
    }

    /** Moves the clock on by ms in 10 ms steps, running what falls due (and what that posts). */
    static void run(long ms) {
        // Rounds up to a whole 10 ms step: run(50) makes 5 steps, and run(15) makes 2 steps, or 20
        // ms.
        for (long t = 0; t < ms; t += 10) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    Intent next() {
        // Removes and answers one started intent, or null when none are left, which the assertNull
        // checks rely on.
        return shadowOf(home).getNextStartedActivity();
    }

    String nextScreen() {
        return next().getComponent().getClassName();
    }

    /**
     * Runs the menu item's action as if it were tapped in the drawer.
     */
    void select(int id) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void tapConnectsShowsTheLocationAndTapAgainDisconnects() throws Exception {
        home.findViewById(R.id.connect_base).performClick();
        // The label changes as soon as the button is clicked, before the looper runs.
        assertEquals("Connecting", text(R.id.connect_base));
        assertEquals("Connecting", text(R.id.connect_base1));
        waitFor(() -> text(R.id.connect_base).equals("Connected") && text(R.id.location_info).length() > 0);
        assertEquals("Connected", text(R.id.connect_base1));
        assertEquals("United States", text(R.id.location_info));
        // Comparing constant states checks that the flag button shows the same drawable as
        // R.drawable.us.
        assertSame(home.getDrawable(R.drawable.us).getConstantState(), home.flagButton.getBackground().getConstantState());
        // Once connected, home opens Gbshow.
        assertEquals(Gbshow.class.getName(), nextScreen());

        home.findViewById(R.id.connect_base).performClick();
        assertEquals("Terminating", text(R.id.connect_base1));
        waitFor(() -> text(R.id.connect_base).equals("GO"));
        assertEquals("Connect", text(R.id.connect_base1));
    }

    @Test
    public void homeOpenedFromTheBrowserWhileConnectedShowsItAndATapDisconnects() throws Exception {
        home.findViewById(R.id.connect_base).performClick();
        waitFor(() -> text(R.id.connect_base).equals("Connected"));
        select(R.id.browser);
        // The browser is built from the intent that home started.
        MainActivity browser = Robolectric.buildActivity(MainActivity.class, next()).setup().get();
        ((NavigationView) browser.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.vpn, 0);
        assertEquals(home_controller.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
        // A fresh home must take up the running connection and its location from the shared state.
        home = start();
        waitFor(() -> text(R.id.connect_base).equals("Connected") && text(R.id.location_info).equals("United States"));
        home.findViewById(R.id.connect_base).performClick();
        waitFor(() -> text(R.id.connect_base).equals("GO"));
    }

    @Test
    public void tapsWhileConnectingStopAndWhileStoppingConnectAgain() {
        // No looper time passes between these clicks, so each state change comes from the click
        // alone: connected, then unconnected, then reconnecting.
        View button = home.findViewById(R.id.connect_base1);
        button.performClick();
        assertEquals(ConnectionState.connected, AppState.connectionState);
        button.performClick();
        assertEquals("Terminating", text(R.id.connect_base));
        assertEquals(ConnectionState.unconnected, AppState.connectionState);
        button.performClick();
        assertEquals("Connecting", text(R.id.connect_base));
        assertEquals(ConnectionState.reconnecting, AppState.connectionState);
    }

    @Test
    public void serverListOpensOnceLoadedAndAPickReconnectsThere() throws Exception {
        // Gives the location list time to load, so the flag button opens the list instead of
        // waiting.
        run(100);
        home.flagButton.performClick();
        run(100);
        Intent open = next();
        assertEquals(server_controller.class.getName(), open.getComponent().getClassName());
        server_controller list = Robolectric.buildActivity(server_controller.class, open).setup().get();
        run(100);
        // Child 1 is the second location, Germany, which follows the United States.
        View germany = list.recyclerView.getChildAt(1);
        assertEquals("Germany", ((TextView) germany.findViewById(R.id.server_name)).getText().toString());
        germany.performClick();
        // A pick closes the list, and home then reconnects to that location.
        assertTrue(list.isFinishing());
        waitFor(() -> text(R.id.location_info).equals("Germany"));
        assertEquals("Connected", text(R.id.connect_base));

        // Built without an intent, so this checks that the back button finishes the list.
        server_controller again = Robolectric.buildActivity(server_controller.class).setup().get();
        again.findViewById(R.id.server_back).performClick();
        assertTrue(again.isFinishing());

        // Until the list has loaded, the drawer's entry shows the loading sheet instead.
        AppState.loadState = LoadState.not_loaded;
        AppNavigator.instance.navigating = false;
        // Clears the intents from earlier steps, so the final assertNull only sees what this
        // selection starts.
        shadowOf(home).clearNextStartedActivities();
        select(R.id.server);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof e.e.a.k && sheet.isShowing());
        // Half a second passes and still no screen opens, because loading has not finished.
        run(500);
        assertNull(next());
    }

    @Test
    public void drawerSharesOncePerSecondAndOpensItsScreens() {
        select(R.id.nav_share);
        // The share goes out as a chooser, and the share intent itself sits in EXTRA_INTENT.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Hi! Check out this Awesome App", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=garvivo.gbetanmu"));
        // A second share straight away, with no clock time passed, starts nothing.
        select(R.id.nav_share);
        assertNull(next());

        select(R.id.nav_rate);
        assertEquals("market://details?id=garvivo.gbetanmu", next().getDataString());
        select(R.id.ic_menu_privacy);
        assertEquals("https://google.com/", next().getDataString());
        select(R.id.month);
        assertEquals(HomeActivity.class.getName(), nextScreen());
        select(R.id.speedtest);
        assertEquals(SpeedTestActivity.class.getName(), nextScreen());
        select(R.id.speedtestresult);
        assertEquals(SpeedTestResult.class.getName(), nextScreen());
        select(R.id.browser);
        assertEquals(MainActivity.class.getName(), nextScreen());
        // Opening the browser also finishes home.
        assertTrue(home.isFinishing());
    }

    @Test
    public void quitDisconnectsAndLeaves() {
        AppState.connectionState = ConnectionState.connected;
        // The watchdog's login is still on its way when the user quits.
        VpnManager.instance.busy = true;
        VpnManager.instance.loginAnonymously();
        select(R.id.nav_quit);
        assertEquals(ConnectionState.no_status, AppState.connectionState);
        // Quitting leaves the busy flag as it was.
        assertTrue(VpnManager.instance.busy);
        assertTrue(home.isFinishing());
        // Lets the pending login answer run, and checks that it does not bring the state back.
        run(100);
        assertEquals(ConnectionState.no_status, AppState.connectionState);
    }

    @Test
    public void startUpSetsUpReporterPreferencesAdAndServicesOnce() {
        // The unique id is stored in preferences, and the same value is given to the crash
        // reporter as its user identifier.
        String id = home.getSharedPreferences("PREF_UNIQUE_ID", 0).getString("PREF_UNIQUE_ID", null);
        assertNotNull(id);
        assertEquals(id, com.crashlytics.android.Crashlytics.getInstance().core.userData.identifier);
        assertTrue(PreferencesHolder.instance.preferences.getBoolean(PrefKeys.appInitializedKey, false));
        assertNotNull(home.getSystemService(NotificationManager.class).getNotificationChannel("vpn"));
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());
        assertEquals("package:garvivo.gbetanmu", battery.getDataString());
        assertEquals(about_controller.class.getName(), firstLaunch.getComponent().getClassName());
        assertNotNull(InterstitialAdManager.instance.adView);
        assertEquals(OnClearFromRecentService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        assertEquals(DataService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());

        // With DataService marked as running, a second start-up only starts the task-removal
        // service.
        DataService.isRunning = true;
        home = start();
        assertEquals(OnClearFromRecentService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        assertNull(shadowOf(home).getNextStartedService());
        // The second start-up opens one screen instead of two.
        next();
        assertNull(next());

        // Swiping the task away stops the VPN.
        OnClearFromRecentService service = Robolectric.setupService(OnClearFromRecentService.class);
        AppState.connectionState = ConnectionState.connected;
        // A null intent is enough for onTaskRemoved here.
        service.onTaskRemoved(null);
        assertEquals(ConnectionState.no_status, AppState.connectionState);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
