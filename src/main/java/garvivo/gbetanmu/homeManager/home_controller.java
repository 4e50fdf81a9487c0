/*
 * Runs the home screen: it builds the drawer, connection button panel, interstitial ads and flag
 * tap handling, and starts the VPN and data services from onCreate. It registers itself in
 * ActivityHolder so other classes can reach it, and VpnManager and other callers drive the display
 * through the set*State, toggleConnection and displayStatus methods. Those methods share the
 * ConnectButtonPanel's state field as the one record of what the button shows. They also read the
 * static appContext and connectButtonAlt, so they depend on onCreate having already run.
 */
package garvivo.gbetanmu.homeManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

import app.core.StickerPackLoader;

import app.config.AppConfig;
import app.runtime.AppState;

import app.state.ConnectionState;
import app.state.UiStrings;
import app.ui.ActivityHolder;
import app.ui.AppNavigator;
import app.ui.ConnectButtonPanel;
import app.ui.DelayedClickListener;
import app.ui.DelayedTapAction;
import app.setup.CrashReporterSetup;
import app.setup.InterstitialAdManager;
import app.setup.PreferencesHolder;
import app.vpn.VpnManager;

import garvivo.gbetanmu.R;
import garvivo.gbetanmu.aboutManager.about_controller;
import garvivo.gbetanmu.activity.Gbshow;
import garvivo.gbetanmu.activity.MainActivity;
import garvivo.gbetanmu.helperManager.OnClearFromRecentService;
import garvivo.gbetanmu.speedmeter.activity.HomeActivity;
import garvivo.gbetanmu.speedmeter.activity.SpeedTestActivity;
import garvivo.gbetanmu.speedmeter.activity.SpeedTestResult;
import garvivo.gbetanmu.speedmeter.service.DataService;

public class home_controller extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Created and given its first ad request in onCreate; the flag button's tap handler reads it,
     * so setupFlagButton must run after it is assigned.
     */
    public InterstitialAd interstitialAd;

    /**
     * Static and set to this activity in onCreate; the state methods load their button drawables
     * through it.
     */
    public static Context appContext;

    /**
     * Static like appContext; set in initViews and also handed to the ConnectButtonPanel.
     */
    public static Button connectButton;
    /**
     * The state methods set this button's background directly, red when connected, orange while
     * connecting or stopping, and plain when unconnected.
     */
    public static Button connectButtonAlt;

    public ImageButton flagButton;

    public TextView locationInfoText;
    public TextView selectServerText;

    public ImageView loadingImage;

    public Button connectAnimatorButton;
    /**
     * Holds the views plus the current ConnectionState; every state method reads and writes that
     * state here.
     */
    public ConnectButtonPanel connectionViews;

    public void initViews(){
        connectButton=findViewById( R.id.connect_base);
        connectButtonAlt=findViewById(R.id.connect_base1);

        selectServerText=findViewById( R.id.selectServer);

        connectAnimatorButton=findViewById( R.id.connect_animator);

        loadingImage=findViewById(R.id.loading);

        flagButton=findViewById(R.id.flag);

        locationInfoText=findViewById(R.id.location_info);

        connectionViews=new ConnectButtonPanel(
                connectButton,
                connectButtonAlt,
                connectAnimatorButton ,
                loadingImage ,
                flagButton ,
                locationInfoText );

    }

    /**
     * Sends the whole task to the background instead of finishing, so this activity and the
     * reference in ActivityHolder stay alive.
     */
    @Override
    public void onBackPressed() {


        moveTaskToBack(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @SuppressLint({"SourceLockedOrientationActivity", "BatteryLife"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.home_view);

        // Locks the home screen to portrait.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        appContext=this;

        bindActivity();

        initLogging();

        // Must run before setupFlagButton and any state method, which dereference flagButton
        // and connectionViews.
        initViews();

        setupDrawer();

        // The ad is created and loaded before setupFlagButton, whose tap handler checks isLoaded
        // on it.
        this.interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppConfig.bannerAdUnitId);

        AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitialAd.loadAd(adRequest);

        //disabling battery optimization

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String packageName = getPackageName();
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("package:" + packageName));
                startActivity(intent);
            }
        }

        setupFlagButton();
        // Preferences are initialised before VpnManager starts.
        PreferencesHolder.instance.initPreferences();

        VpnManager.instance.initSdk();
        VpnManager.instance.start2();
        InterstitialAdManager.instance.loadInterstitialAd();

        this.selectServerText.setOnClickListener(new DelayedClickListener(this));

        // Starts DataService only when its static isRunning flag is false, so a recreated activity
        // does not start it again.
        if (!DataService.isRunning) {
            Intent intent = new Intent( this, DataService.class);
            startService(intent);
        }
    }


    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    /**
     * This takes a View, so it is not the lifecycle onStart(); it only asks AppNavigator to
     * request permissions.
     */
    public void onStart(View v){
        AppNavigator.instance.requestPermissions();
    }


    /**
     * init the crash reporting service
     */
    public void initLogging(){

        CrashReporterSetup.instance.initCrashReporting();

    }

    /**
     * shows the interstitial on a flag tap if it is loaded,
     * otherwise goes on after a short delay
     */
    public void setupFlagButton(){
        // The listener is set again on every tap, so DelayedTapAction always belongs to the
        // current press. If no ad is loaded, the server screen opens after 50 ms.
        flagButton.setOnClickListener((view)->{
            interstitialAd.setAdListener(new DelayedTapAction(this));
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }else{
                AppNavigator.instance.launchServerDelayed(50);
            }
        });


        // Starts OnClearFromRecentService each time this method runs, as well as wiring the flag
        // button.
        Intent stopServiceIntent = new Intent(getBaseContext(), OnClearFromRecentService.class);
        startService(stopServiceIntent);

    }

    public void setupDrawer(){


        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer =  findViewById(R.id.drawer_layout);
        NavigationView navigationView =  findViewById(R.id.nav_view);

        //noinspection deprecation
        //noinspection ConstantConditions
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState matches the toolbar icon to the drawer's current open or closed state.
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
    }

    public void bindActivity(){
        // Other classes reach this screen through ActivityHolder, so this runs before any of them
        // are set up in onCreate.
        ActivityHolder.instance.homeActivity = this;
    }

    /**
     * Run once by VpnManager.start2, on the app's first start: shows the about screen.
     */
    public void onFirstLaunch(){
        startActivity(new Intent(this, about_controller.class));
    }

    /**
     * Passes the given string to the panel's setCountry.
     */
    public void displayStatus(String state){
        this.connectionViews.setCountry(state);
    }
    /**
     * The restyle runs only on a change into connected, but Gbshow is started on every call, even
     * when already connected. Text size is 6.5% of screen width; for example, 1080 px gives 70.2
     * px.
     */
    public void setConnectedState(){
        ConnectButtonPanel panel = this.connectionViews;
        if (panel.state != ConnectionState.connected) {
            panel.primaryButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, StickerPackLoader.screenWidth() * 0.065F);
            panel.primaryButton.setText(UiStrings.connectedLabel);
            panel.secondaryView.setText(UiStrings.connectedLabel);
            connectButtonAlt.setBackground(appContext.getDrawable(R.drawable.btn_shape_red));
            panel.loadingView.animate().alpha(0.0F);
            panel.state = ConnectionState.connected;
        }
        Intent intent = new Intent(home_controller.this, Gbshow.class);
        startActivity(intent);
    }
    /**
     * Not guarded by the current state, so repeat calls reapply the styling and fade the loading
     * view back in.
     */
    public void setConnectingState(){
        ConnectButtonPanel panel = this.connectionViews;
        panel.primaryButton.setText(UiStrings.connectingLabel);
        panel.secondaryView.setText(UiStrings.connectingLabel);
        connectButtonAlt.setBackground(appContext.getDrawable(R.drawable.btn_shape_orange));
        panel.primaryButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, StickerPackLoader.screenWidth() * 0.065F);
        panel.loadingView.animate().alpha(1.0F);
        panel.state = ConnectionState.connecting;
    }
    /**
     * The go label gets a larger size, 20% of screen width; on a 1080 px screen that is 216 px.
     */
    public void setUnconnectedState(){
        ConnectButtonPanel panel = this.connectionViews;
        if (panel.state != ConnectionState.unconnected) {
            panel.primaryButton.setText(UiStrings.goLabel);
            panel.secondaryView.setText(UiStrings.connectLabel);
            connectButtonAlt.setBackground(appContext.getDrawable(R.drawable.btn_shape));
            panel.primaryButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, StickerPackLoader.screenWidth() * 0.2F);
            panel.loadingView.animate().alpha(0.0F);
            panel.state = ConnectionState.unconnected;
        }
    }
    /**
     * Moves the panel one step per tap. From connected it goes to stoping and disconnects the VPN.
     * From connecting it goes to stoping with a terminating label and sets AppState to
     * unconnected. From stoping it goes to connecting and sets AppState to reconnecting. From
     * unconnected it goes to connecting and sets AppState to connected. Any other state is left as
     * it is.
     */
    public void toggleConnection(){
        ConnectButtonPanel panel = this.connectionViews;
        ConnectionState state = panel.state;
        if (state == ConnectionState.connected) {
            panel.showStopping();
            VpnManager.instance.disconnectVpn();
            // Set after showStopping, so the panel's state changes only once the stopping view is
            // shown.
            panel.state = ConnectionState.stoping;
        } else if (state == ConnectionState.connecting) {
            panel.primaryButton.setText(UiStrings.terminatingLabel);
            panel.secondaryView.setText(UiStrings.terminatingLabel);
            connectButtonAlt.setBackground(appContext.getDrawable(R.drawable.btn_shape_orange));
            panel.primaryButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, StickerPackLoader.screenWidth() * 0.065F);
            panel.loadingView.animate().alpha(1.0F);
            AppState.connectionState = ConnectionState.unconnected;
            panel.state = ConnectionState.stoping;
        } else if (state == ConnectionState.stoping) {
            panel.primaryButton.setText(UiStrings.connectingLabel);
            panel.secondaryView.setText(UiStrings.connectingLabel);
            connectButtonAlt.setBackground(appContext.getDrawable(R.drawable.btn_shape_orange));
            panel.primaryButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, StickerPackLoader.screenWidth() * 0.065F);
            panel.loadingView.animate().alpha(1.0F);
            AppState.connectionState = ConnectionState.reconnecting;
            panel.state = ConnectionState.connecting;
        } else if (state == ConnectionState.unconnected) {
            panel.primaryButton.setText(UiStrings.connectingLabel);
            panel.secondaryView.setText(UiStrings.connectingLabel);
            connectButtonAlt.setBackground(appContext.getDrawable(R.drawable.btn_shape_orange));
            panel.primaryButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, StickerPackLoader.screenWidth() * 0.065F);
            panel.loadingView.animate().alpha(1.0F);
            AppState.connectionState = ConnectionState.connected;
            panel.state = ConnectionState.connecting;
        }
    }
    /**
     * Only changes the view; unlike toggleConnection, it leaves the panel state and the VPN as
     * they are.
     */
    public void disconnect(){
        connectionViews.showStopping();
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The drawer's server item waits 400 ms before opening, compared with 50 ms for the flag
        // tap.
        if (id == R.id.server) {
            AppNavigator.instance.launchServerDelayed(400);

        } else if (id == R.id.nav_share) {
            AppNavigator navigator = AppNavigator.instance;
            // Once navigating is true, this branch does nothing until the reset thread clears the
            // flag a second later, so the chooser opens at most once a second.
            if (!navigator.navigating) {
                navigator.startResetThread();
                navigator.navigating = true;
                Activity activity = ActivityHolder.instance.homeActivity;
                ShareCompat.IntentBuilder.from(activity)
                        .setType(UiStrings.mimeType)
                        .setChooserTitle(UiStrings.shareTitle)
                        .setSubject(UiStrings.shareText)
                        .setText(UiStrings.shareMessage + ActivityHolder.instance.homeActivity.getPackageName())
                        .startChooser();
            }
        } else if (id == R.id.nav_rate) {
            AppNavigator.instance.rateApp();
        } else if (id == R.id.ic_menu_privacy) {
            AppNavigator.instance.openWebsite();
        }else if (id == R.id.month) {
            Intent move = new Intent (this, HomeActivity.class);
            startActivity(move);
        } else if (id == R.id.speedtest) {
            Intent move = new Intent (this, SpeedTestActivity.class);
            startActivity(move);
        } else if (id == R.id.speedtestresult) {
            Intent move = new Intent (this, SpeedTestResult.class);
            startActivity(move);
        } else if (id == R.id.browser) {
            Intent move = new Intent (this, MainActivity.class);
            startActivity(move);
            // Finishes the home screen after opening MainActivity.
            finish();

        } else if (id == R.id.nav_quit) {
            AppNavigator.instance.minimizeApp();
        }

        // Every item, including unknown ids, closes the drawer and is reported as handled.
        DrawerLayout drawer =  findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

}
