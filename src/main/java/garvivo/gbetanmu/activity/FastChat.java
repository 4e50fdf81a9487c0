/*
 * Lets the user type a phone number and message and opens a WhatsApp send link for them. onCreate
 * starts the StartApp and AdMob SDKs, always adds an AdView to the ad container, wires the views
 * and their app.menu listeners through initViews, then shows either an AdMob adaptive banner or a
 * StartApp banner depending on AppConfig.adNetwork. A number returned for REQUEST_PICK_COUNTRY is
 * split by onActivityResult into a country code for the picker and a local part for the phone
 * field. Back and Up both leave for ModActivity.
 */
package garvivo.gbetanmu.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.hbb20.CountryCodePicker;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import io.fabric.sdk.android.Fabric;
import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import app.menu.CancelDialogListener;
import app.menu.CountryPickerListener;
import app.menu.NoOpClickListener;
import app.menu.PhoneTextWatcher;
import app.menu.SendClickListener;
import app.config.AppConfig;

import java.util.Objects;

import garvivo.gbetanmu.R;

public class FastChat extends AppCompatActivity {

    /**
     * Raw number from the selectNumber extra of the last pick result.
     */
    public String selectedNumber;
    public Context context;

    public EditText phoneEditText;
    public CountryCodePicker countryCodePicker;
    public TextView validityText;
    public ImageView validityImage;
    public EditText messageEditText;
    public ImageView callImage;
    public Button clearButton;
    public CardView sendCard;
    /**
     * Returned by setupPhoneValidation; this class reads it but never assigns it after
     * construction.
     */
    public boolean isValid = false;
    /**
     * Request code 55, checked in onActivityResult; results with any other code are only logged.
     */
    public int REQUEST_PICK_COUNTRY = 55;

    public AdView adView;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_fast_chat);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        StartAppSDK.init(this, null, AppConfig.startAppId, false);
        StartAppAd.disableSplash();

        MobileAds.initialize(this, AppConfig.sdkKey);
        adContainer = findViewById(R.id.ad_view_container);
        // The AdView is created and added for every network setting, but it only gets a size and
        // an ad when adNetwork is 1.
        adView = new AdView(this);
        adView.setAdUnitId(AppConfig.bannerAdUnitId);

        adContainer.addView(adView);

        // Must come before the next line: messageEditText is only assigned inside initViews, so
        // the listener registration would otherwise throw a NullPointerException.
        initViews();

        messageEditText.addTextChangedListener(new PhoneTextWatcher(this));

        if (AppConfig.adNetwork.equals("1")) {
            /*Ad for banner admob*/
            Location location = new Location("");
            location.setLatitude(47.6229749);
            location.setLongitude(-122.3366694);

            AdRequest.Builder builder = new AdRequest.Builder();
            builder.a.a("B3EEABB8EE11C2BE770B684D95219ECB");
            builder.a.k =(location);
            AdRequest adRequest = builder.build();

            DisplayMetrics outMetrics  = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            float density = outMetrics .density;

            float widthPixels = outMetrics .widthPixels;
            // Converts the screen width to dp for the adaptive banner, for example 1080 pixels at
            // density 2.75 gives about 392.7, cast down to 392.
            float widthDp = widthPixels / density;
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) widthDp);
            adView.setAdSize(adSize);



            adView.loadAd(adRequest);

        } else if (AppConfig.adNetwork.equals("2")) {
            /*Ad for banner startapp*/
            RelativeLayout relativeLayout = findViewById(R.id.mainLayout);

            // The StartApp banner goes into mainLayout centred horizontally; the AdMob view added
            // earlier stays empty in this branch.
            Banner startAppBanner = new Banner(this);
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            relativeLayout.addView(startAppBanner, bannerParameters);
        }

    }

    public void initViews() {

        context = this;
        phoneEditText = findViewById(R.id.et_phone);
        countryCodePicker = findViewById(R.id.ccp);
        validityText = findViewById(R.id.tv_validity);
        validityImage = findViewById(R.id.img_validity);
        messageEditText = findViewById(R.id.edt_textmsg);
        RelativeLayout relativeLayout = findViewById(R.id.linear_main);
        callImage = findViewById(R.id.iv_call);
        clearButton = findViewById(R.id.clearText);
        sendCard = findViewById(R.id.cardsendMessage);
        TextView clickableText = findViewById(R.id.send_button);


        // Registering the field lets the picker combine it with the selected country, which
        // getFullNumber later reads when building the link.
        countryCodePicker.registerCarrierNumberEditText(phoneEditText);
        countryCodePicker.setPhoneNumberValidityChangeListener(new CountryPickerListener(this));

        sendCard.setOnClickListener( new SendClickListener(this));

        callImage.setOnClickListener(new NoOpClickListener(this));



    }



    /**
     * Takes a View so it can be bound from a layout onClick; empties the message and hides the
     * clear button.
     */
    public void clear(View view) {
        messageEditText.setText("");
        clearButton.setVisibility(View.GONE);
    }

    public void sendWhatsAppMessage() {

        String customMessage = messageEditText.getText().toString().trim();
        // The message is trimmed first, so whitespace only counts as empty and shows a
        // non-cancelable alert instead of opening the link.
        if (customMessage.isEmpty()) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setMessage("Please Enter Message.");
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton("OK", new CancelDialogListener(this));
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();

        } else {

            // Uri.encode percent-encodes the message for the query string, so Hi there becomes
            // Hi%20there; the phone comes from the picker rather than from phoneEditText directly.
            String fasturl = "https://api.whatsapp.com/send" + "?phone=" + countryCodePicker.getFullNumber() + "&text=" + Uri.encode(customMessage);
            // The action string equals Intent.ACTION_VIEW, so the link opens in whichever app
            // handles it; if none does, startActivity throws ActivityNotFoundException.
            Intent intentWhatsappFast = new Intent("android.intent.action.VIEW");
            intentWhatsappFast.setData(Uri.parse(fasturl));
            startActivity(intentWhatsappFast);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("SELECTED","---select--no--data---"+data);
        if (requestCode == REQUEST_PICK_COUNTRY) {
            if (data != null) {

                selectedNumber = data.getStringExtra("selectNumber");
                Log.e("SELECTED","---select--no--final---"+selectedNumber);
                String mNumber=selectedNumber;
                int countryCode;
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(this);

                try {
                    // With an empty default region libphonenumber can only take the country from a
                    // leading plus sign; anything else throws and falls back to code 0.
                    countryCode=phoneUtil.parse(mNumber, "").getCountryCode();
                } catch (NumberParseException e) {
                    System.err.println("NumberParseException was thrown: " + "Error type: " + e.getErrorType()+
                            ". " +
                            e.getMessage());
                    countryCode=0;
                }
                Log.e("countryCode","==="+"countryCode"+"=="+countryCode);
                // Code 0 means no country could be read: the number goes into the field unchanged
                // and the picker keeps its country.
                if(countryCode==0){
                    phoneEditText.setText(mNumber);
                }else {
                    // The country prefix is removed by length alone, taking the plus sign and one,
                    // two or three code digits: +14155552671 has 12 characters and becomes
                    // 4155552671, a 13-character number loses three characters and a 14-character
                    // one four. Other lengths keep the whole number, and a number without a plus
                    // leaves the field untouched.
                    if (mNumber.startsWith("+")) {
                        if(mNumber.length()==12){
                            String str=mNumber.substring(2);
                            phoneEditText.setText(str);
                        }else if(mNumber.length()==13){
                            String str=mNumber.substring(3);
                            phoneEditText.setText(str);
                        }else if(mNumber.length()==14){
                            String str=mNumber.substring(4);
                            phoneEditText.setText(str);
                        }else {
                            phoneEditText.setText(mNumber);
                        }

                    }
                    // The picker is switched to the parsed code in every nonzero case, even when
                    // the field was not updated.
                    countryCodePicker.setCountryForPhoneCode(countryCode);
                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens ModActivity and closes this screen instead of returning to the
        // previous one.
        startActivity(new Intent(getApplicationContext(), ModActivity.class));
        finish();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Up does the same as Back.
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), ModActivity.class));
                finish();
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Repeats the picker registration from initViews on the given activity and returns its isValid
     * flag as it stands at the time of the call.
     */
    public static boolean setupPhoneValidation(FastChat fastChatActivity){



        fastChatActivity.countryCodePicker.registerCarrierNumberEditText(fastChatActivity.phoneEditText);
        fastChatActivity.countryCodePicker.setPhoneNumberValidityChangeListener(new CountryPickerListener(fastChatActivity));
        return fastChatActivity.isValid;
    }

}
