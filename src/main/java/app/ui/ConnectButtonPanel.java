/*
 * Sets up the home screen's connect control: the GO button, a pulse button and a spinning logo
 * that share one size and overlap, plus a flag button and a country label. The constructor sizes
 * each view from the screen width and posts the animations to run after it returns. The logo and
 * flag start hidden. showStopping fades the logo in and changes the labels to Terminating.
 * setCountry hands a country code to LocaleHandler, which shows the flag.
 * ActivityHolder.homeActivity must be set before construction.
 */
package app.ui;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.view.ViewCompat;

import app.core.StickerPackLoader;

import app.state.ConnectionState;
import app.state.UiStrings;

import garvivo.gbetanmu.R;
import garvivo.gbetanmu.homeManager.home_controller;

public class ConnectButtonPanel {
    public Button primaryButton;
    public Button pulseButton;
    public Button secondaryView;
    public ImageView loadingView;
    public ImageButton flagButton;
    public TextView countryLabel;
    /**
     * Only showStopping changes this field in this class, and it reads the field to skip a repeat
     * switch.
     */
    public ConnectionState state = ConnectionState.unconnected;
    public Handler localeHandler = null;
    /**
     * Shared with LocaleHandler, which reads it when handling the message; the empty value means
     * no country has been chosen.
     */
    public String countryCode = "";

    public ConnectButtonPanel(Button goButton, Button connectButton, Button pulseButton, ImageView logoView, ImageButton flagButton, TextView countryLabel){
        this.primaryButton = goButton;
        // The connectButton argument is stored as secondaryView, and showStopping gives it the
        // same Terminating label as primaryButton.
        this.secondaryView = connectButton;
        this.pulseButton = pulseButton;
        this.loadingView = logoView;
        this.countryLabel = countryLabel;
        this.flagButton = flagButton;
        localeHandler = new LocaleHandler(this);

        // Full sensor orientation lets the screen rotate to any of the four orientations.
        ActivityHolder.instance.homeActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        // Button side is 60% of the screen width; e.g. 1080 gives 648 px.
        int mSize  = (60 * StickerPackLoader.screenWidth())/ 100;
        // The font is loaded from the app's assets each time a panel is built.
        Typeface goTypeFace = Typeface.createFromAsset(ActivityHolder.instance.homeActivity.getAssets(),"fonts/gotham_med.ttf");

        goButton.setTypeface(goTypeFace);
        ConstraintLayout.LayoutParams goLayout = (ConstraintLayout.LayoutParams) goButton.getLayoutParams();
        goLayout.width = mSize;
        goLayout.height = mSize;
        goButton.setLayoutParams(goLayout);
        // All three views get copies of the same params, so they stay the same size and overlap.
        pulseButton.setLayoutParams(new ConstraintLayout.LayoutParams(goLayout));
        logoView.setLayoutParams(new ConstraintLayout.LayoutParams(goLayout));
        // Posting holds the animators back until after the constructor returns, so the views
        // already carry their new params when the animators start.
        new Handler().post(()->{
            ButtonAnimator.instance.startPulse(pulseButton);
            ButtonAnimator.instance.startSpin(logoView);
        });
        goButton.setText(UiStrings.goLabel );
        connectButton.setText(UiStrings.connectLabel);
        // connectButtonAlt is a static view on home_controller; it gets the default shape here and
        // the orange shape in showStopping.
        home_controller.connectButtonAlt.setBackground(home_controller.appContext.getDrawable(R.drawable.btn_shape));
        ViewCompat.setElevation(logoView, 15f);
        // Text is 20% of the screen width; e.g. 1080 gives 216 px.
        goButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0.2f * StickerPackLoader.screenWidth());
        // The logo and flag start invisible: showStopping fades the logo in, and LocaleHandler
        // fades the flag in when a country arrives.
        logoView.setAlpha(0f);
        flagButton.setAlpha(0f);
        ConstraintLayout.LayoutParams fLayout = (ConstraintLayout.LayoutParams) flagButton.getLayoutParams();
        // Flag is 19% by 14% of the screen width; e.g. 1080 gives 205 by 151 px, with integer division.
        fLayout.width = 19 * StickerPackLoader.screenWidth() / 100;
        fLayout.height = 14 *  StickerPackLoader.screenWidth() / 100;
        flagButton.setLayoutParams(fLayout);
        // Country text is 3.5% of the screen width; e.g. 1080 gives 37.8 px.
        countryLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0.035f * StickerPackLoader.screenWidth());

    }

    public void showStopping(){
        // The guard means repeat calls don't restart the fade or reset the labels and drawable.
        if(state != ConnectionState.stoping){
            state = ConnectionState.stoping;
            loadingView.animate().alpha(1f);
            primaryButton.setText(UiStrings.terminatingLabel);
            secondaryView.setText(UiStrings.terminatingLabel);
            home_controller.connectButtonAlt.setBackground(home_controller.appContext.getDrawable(R.drawable.btn_shape_orange));
            // The text shrinks from 20% to 6.5% of the screen width; e.g. at 1080 it goes from 216
            // px to 70.2 px.
            primaryButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,0.065f * StickerPackLoader.screenWidth());
        }
    }

    public void setCountry(String country){
        // An empty code is ignored and the earlier code is kept; country must not be null, since
        // equals is called on it.
        if(!country.equals(UiStrings.emptyText)) {
            countryCode = country;
            Message msg = new Message();
            // LocaleHandler reads countryCode only when it handles message 3, so if two calls
            // happen before it runs, both messages show the later code.
            msg.what = 3;
            localeHandler.sendMessage(msg);
        }
    }
}
