/*
 * Main menu screen: onCreate builds the layout, sets up interstitial and banner ads, starts a
 * consent info update and form, and wires each tile to open another screen. AppConfig.adNetwork
 * picks the ad path: "1" sizes and loads an AdMob banner and shows the interstitial on some tiles,
 * "2" adds a StartApp banner and shows StartApp ads on clicks, and any other value shows no ads.
 * The interstitialAd field must be created in onCreate before loadInterstitialAd,
 * requestInterstitial or showInterstitial can use it.
 */
package garvivo.gbetanmu.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import e.j.b.b.g.a.aka;
import e.j.b.b.g.a.eka;

import app.menu.ConsentFormDialogListener;
import app.menu.InterstitialReloadListener;
import app.menu.ConsentInfoListener;
import app.menu.ConsentStatusListener;

import app.config.AppConfig;

import java.net.MalformedURLException;
import java.net.URL;

import garvivo.gbetanmu.HomeAct;
import garvivo.gbetanmu.R;
import garvivo.gbetanmu.wallmaster.GridActivity;

/**
 * The view fields are filled by findViewById in onCreate and stay null until it runs.
 */
public class ModActivity extends AppCompatActivity {

	public RelativeLayout wallpaperButton;
	public RelativeLayout statusSaverButton;
	public RelativeLayout galleryButton;
	public RelativeLayout stickerButton;
	public RelativeLayout shareButton;
	public RelativeLayout rateButton;
	public RelativeLayout wamodButton;
	public RelativeLayout whatsWebButton;
	public RelativeLayout quickChatButton;

	/**
	 * adView is built in code and added into adContainer, a layout placeholder; its size is set
	 * only on the network "1" path.
	 */
	public AdView adView;
	public FrameLayout adContainer;
	public InterstitialAd interstitialAd;
	public ConsentForm consentForm;
	/**
	 * Static entry point that reloads the interstitial of the given activity; it only delegates to
	 * loadInterstitialAd, so that activity's interstitialAd must already exist.
	 */
	public static void requestInterstitial(final ModActivity activity) {
		activity.loadInterstitialAd();
	}
	/**
	 * Each call builds a fresh request with a fixed location and an extra id string, then loads it
	 * into interstitialAd, which onCreate must have created first.
	 */
	public final void loadInterstitialAd() {
		// Fixed location attached to the interstitial request
		Location loc = new Location("");
		loc.setLatitude(47.6229749);
		loc.setLongitude(-122.3366694);
		AdRequest.Builder builder = new AdRequest.Builder();
		aka requestData = builder.a;
		requestData.k = loc;
		requestData.a("28F07A39C35D21DAC75F835676EB17AB");
		interstitialAd.loadAd(builder.build());
	}
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mod);
		setSupportActionBar((Toolbar)findViewById(R.id.toolbar));

		// The ad unit and listener are set before the first load so the request targets the
		// configured unit and load events reach the listener.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
		interstitialAd.setAdListener(new InterstitialReloadListener(this));
        loadInterstitialAd();

		ConsentInfoListener consentInfoListener = new ConsentInfoListener(this);

		eka.b().a(this, null, consentInfoListener);
		MobileAds.initialize(this, AppConfig.sdkKey);

		ConsentInformation consentInformation = ConsentInformation.getInstance(this);
		String[] publisherIds = {AppConfig.publisherId};

		// The consent update result arrives later through ConsentStatusListener, which is handed
		// this activity.
		consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentStatusListener(this));

        // If the configured privacy URL is malformed, the exception is only printed and privacyUrl
        // stays null when passed to the form builder.
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(AppConfig.privacyPolicyUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        consentForm = new ConsentForm.Builder(this, privacyUrl)
                .withListener(new ConsentFormDialogListener(this)).d().c().b().a();
        consentForm.a();

        // finish() only marks the activity to close; onCreate keeps running, so the ads and click
        // listeners below are still set up when redirecting.
        if(AppConfig.redirectFlag.equals("1")) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.redirectUrl));
            startActivity(webIntent);
            finish();
        }

        // StartApp is initialized for every network value, not only "2", and its splash ad is
        // turned off.
        StartAppSDK.init(this, null, AppConfig.startAppId, false);
        StartAppAd.disableSplash();

        adView = new AdView(this);
		adContainer = findViewById(R.id.ad_view_container);
		adView.setAdUnitId(AppConfig.bannerAdUnitId);
		adContainer.addView(adView);

		wallpaperButton = (RelativeLayout) findViewById(R.id.wall_paper);
		quickChatButton = (RelativeLayout) findViewById(R.id.quickchat);
		wamodButton = (RelativeLayout) findViewById(R.id.wamoddd);
		whatsWebButton = (RelativeLayout) findViewById(R.id.whatsweb);
		statusSaverButton = (RelativeLayout) findViewById(R.id.statussaver);
		galleryButton = (RelativeLayout) findViewById(R.id.galerri);
		stickerButton = (RelativeLayout) findViewById(R.id.sticker_goo);
		shareButton = (RelativeLayout) findViewById(R.id.share_it);
		rateButton = (RelativeLayout) findViewById(R.id.rate_star);

        // Each tile opens its screen first and then may show an ad; this tile, the gallery tile
        // and the Gbshow tile show ads only for network "2", and the status saver tile never does.
        whatsWebButton.setOnClickListener(v -> {
			startActivity(new Intent(ModActivity.this, Whatsweb.class));
			if (AppConfig.adNetwork.equals("2")){
				StartAppAd.showAd(ModActivity.this);
			}
		});
        galleryButton.setOnClickListener(v-> {
			startActivity(new Intent(ModActivity.this, StatusGalery.class));
			if (AppConfig.adNetwork.equals("2")){
				StartAppAd.showAd(ModActivity.this);
			}
		});
        statusSaverButton.setOnClickListener(v->	{
			startActivity(new Intent(ModActivity.this, StatusSaver.class));
		});

        // For network "1", showInterstitial shows only an already loaded interstitial, so a click
        // before loading finishes shows no ad.
        quickChatButton.setOnClickListener(v-> {
			startActivity(new Intent(ModActivity.this, FastChat.class));
			if (AppConfig.adNetwork.equals("1")){
				showInterstitial();
			} else if (AppConfig.adNetwork.equals("2")){
				StartAppAd.showAd(ModActivity.this);
			}
		});
        wallpaperButton.setOnClickListener(v-> {
			startActivity(new Intent(ModActivity.this, GridActivity.class));
			if (AppConfig.adNetwork.equals("1")){
				showInterstitial();
			} else if (AppConfig.adNetwork.equals("2")){
				StartAppAd.showAd(ModActivity.this);
			}
		});
        wamodButton.setOnClickListener(v-> {
			startActivity(new Intent(ModActivity.this, Gbshow.class));
			if (AppConfig.adNetwork.equals("2")){
				StartAppAd.showAd(ModActivity.this);
			}
		});
        stickerButton.setOnClickListener(v-> {
			startActivity(new Intent(ModActivity.this, HomeAct.class));
			if (AppConfig.adNetwork.equals("1")){
				showInterstitial();
			} else if (AppConfig.adNetwork.equals("2")){
				StartAppAd.showAd(ModActivity.this);
			}
		});

        // Share sends a plain-text invite with a store link built from this app's package name,
        // through a chooser.
        shareButton.setOnClickListener(v-> {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			String appshare = "Invite you to install this app : https://play.google.com/store/apps/details?id=" + getPackageName();
			sendIntent.putExtra(Intent.EXTRA_TEXT, appshare);
			sendIntent.setType("text/plain");
			startActivity(Intent.createChooser(sendIntent, "Share App"));
		});

        rateButton.setOnClickListener(v-> {
            try {
                // The market: scheme needs a store app; when no activity handles it,
                // ActivityNotFoundException is caught and the https store page opens instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });

        // Banner setup by network: "1" sizes then loads the AdMob banner, "2" adds a StartApp
        // banner centered horizontally in mainLayout, and any other value leaves adView unsized
        // and unloaded.
        if (AppConfig.adNetwork.equals("1")) {
			AdRequest.Builder builder = new AdRequest.Builder();
			builder.a.a("B3EEABB8EE11C2BE770B684D95219ECB");
			AdRequest adRequest = builder.build();

			// applyAdSize runs before loadAd because an AdView's size must be set before its first
			// load.
			applyAdSize();
			adView.loadAd(adRequest);
		} else if (AppConfig.adNetwork.equals("2")) {
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainLayout);
			Banner startAppBanner = new Banner(ModActivity.this);
			RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layout.addView(startAppBanner, bannerParameters);
		}
	}
	// Sizes the banner to the screen width in dp
	public void applyAdSize(){
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		AdSize adSize;
		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;
		// Width in dp is pixels over density, truncated: 1080 px at density 2.75 gives 392.7, cast
		// to 392, and the SDK picks the adaptive banner height for that width in the current
		// orientation.
		int adWidth = (int) (widthPixels / density);
		adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
		adView.setAdSize(adSize);

	}

	/**
	 * Skips silently when nothing has loaded yet or the load failed; it does not start a new load.
	 */
	public final void showInterstitial() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}
}
