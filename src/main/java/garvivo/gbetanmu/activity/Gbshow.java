/*
 * Shows a web page from the blogurl string resource in a WebView with a banner ad, using the same
 * AdMob or StartApp choice as FastChat. On the very first launch, tracked by a RanBefore flag in
 * this activity's private preferences, it also schedules a jump to home_controller after
 * SPLASH_DELAY_MS; on later launches the page simply stays. Back and Up both leave for
 * ModActivity.
 */
package garvivo.gbetanmu.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import app.config.AppConfig;

import java.util.Objects;

import garvivo.gbetanmu.R;
import garvivo.gbetanmu.homeManager.home_controller;

public class Gbshow extends AppCompatActivity {

    public AdView adView;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gbshow);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        //Start Splashscreen Block

        // The shared preferences object stores information about the state of the splash screen
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);

        // RanBefore will be "true" if the app has been run before
        boolean RanBefore = prefs.getBoolean("RanBefore", false);

        // change RanBefore to true if this code has been reached, so it won't run again
        if (!RanBefore) {
            // The flag is saved with apply as soon as it is read false, so a second launch skips
            // the delayed jump even if the first one was left before it fired.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("RanBefore", true);
            editor.apply();
        }

        // RanBefore still holds the value read before the write above, so this branch sees the
        // first run.
        if (!RanBefore) {
            // on the first run, open the home screen after the delay and close this one
            new Handler().postDelayed(() -> {
                // Not once the user has left with Back or Up.
                if (isFinishing()) return;
                Intent intent = new Intent(Gbshow.this, home_controller.class);
                startActivity(intent);
                finish();
            }, SPLASH_DELAY_MS);
        }

        //End Splashscreen Block


        StartAppSDK.init(this, null, AppConfig.startAppId, false);
        StartAppAd.disableSplash();

        MobileAds.initialize(this, AppConfig.sdkKey);
        adContainer = findViewById(R.id.ad_view_container);
        // As in FastChat, the AdView is always created and added, but only sized and loaded when
        // adNetwork is 1.
        adView = new AdView(this);
        adView.setAdUnitId(AppConfig.bannerAdUnitId);

        adContainer.addView(adView);


        WebView webView = findViewById(R.id.webview);
        // The page starts loading before the ad setup, whichever network is chosen.
        webView.loadUrl(getString(R.string.blogurl));

        if (AppConfig.adNetwork.equals("1")) {
            /*Ad for banner admob*/

            AdRequest.Builder builder = new AdRequest.Builder();
            builder.a.a("B3EEABB8EE11C2BE770B684D95219ECB");

            AdRequest adRequest = builder.build();

            DisplayMetrics outMetrics  = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            float density = outMetrics .density;

            float widthPixels = outMetrics .widthPixels;
            // Width in dp for the adaptive banner, for example 720 pixels at density 2.0 gives
            // 360.
            float widthDp = widthPixels / density;
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) widthDp);
            adView.setAdSize(adSize);

            adView.loadAd(adRequest);

        } else if (AppConfig.adNetwork.equals("2")) {
            /*Ad for banner startapp*/
            RelativeLayout relativeLayout = findViewById(R.id.mainLayout);

            // Centred StartApp banner in mainLayout; the empty AdView stays in its container.
            Banner startAppBanner = new Banner(this);
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            relativeLayout.addView(startAppBanner, bannerParameters);

        }
    }
    /*ScreenTimeOut for SplashDelay*/
    public static int SPLASH_DELAY_MS = 2000;

    @Override
    public void onBackPressed() {
        // Like FastChat, Back opens ModActivity and finishes this screen instead of returning to
        // the previous one.
        startActivity(new Intent(getApplicationContext(), ModActivity.class));
        finish();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up behaves the same as Back.
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), ModActivity.class));
                finish();
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }

    }


}
