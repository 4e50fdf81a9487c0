/*
 * Shows the about screen and stores itself in AboutHolder on creation, so adsDisabler and
 * onBackPressed(View) act on the instance kept there. Taps are counted in the shared
 * InterstitialAdManager singleton rather than in this activity, so the count carries over when the
 * screen is left and reopened.
 */
package garvivo.gbetanmu.aboutManager;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.about.AboutHolder;
import app.state.PrefKeys;
import app.state.UiStrings;
import app.setup.InterstitialAdManager;
import app.setup.PreferencesHolder;

import garvivo.gbetanmu.R;

public class about_controller extends AppCompatActivity {


    /*
     * After ten taps, hides the ad container and stores that ads are disabled
     * */
    public void adsDisabler(View view) {

        InterstitialAdManager.instance.adsDisablerTaps ++;
        // Only the tenth tap acts; the counter is never reset here, so taps after the tenth do
        // nothing.
        if (InterstitialAdManager.instance.adsDisablerTaps == 10) {

            if(InterstitialAdManager.instance.adView !=  null) {
                InterstitialAdManager.instance.adView.setVisibility(View.GONE);
                PreferencesHolder.instance.preferencesEditor.putBoolean(
                        PrefKeys.adsDisabledKey,
                        true
                );
                PreferencesHolder.instance.preferencesEditor.commit();
                Toast.makeText(
                        AboutHolder.instance.aboutController,
                        UiStrings.adsDisabledMessage, Toast.LENGTH_SHORT
                ).show();
            } else {
                // With no ad view to hide, the preference is left unwritten and only a message is
                // shown.
                Toast.makeText(AboutHolder.instance.aboutController,  UiStrings.adsAlreadyDisabledMessage, Toast.LENGTH_SHORT).show();
            }
        }

    }



    public void setActivity() {
        AboutHolder.instance.aboutController = this;
    }

    /**
     * Finishes the activity stored in AboutHolder, which onCreate set to this instance; the View
     * parameter fits a layout onClick binding.
     */
    public void onBackPressed(View view) {
        AboutHolder.instance.aboutController.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_view);
        // Must run before the next line, which reads the activity back from AboutHolder.
        setActivity();
        AboutHolder.instance.aboutController.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        );
    }

}
