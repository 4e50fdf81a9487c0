/*
 * Builds the settings screen from the settings XML and attaches click handlers to the look,
 * second, drawer_image and credits preferences. Choosing a drawer image launches a content picker
 * with request code 1. onActivityResult takes the bitmap from the returned "data" extra and saves
 * it on a new thread through SaveImageTask, keeping the file write off the UI thread.
 */
package app.menu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.util.Log;

import garvivo.gbetanmu.R;

public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // A null result Intent is skipped. A missing extras bundle throws on getParcelable and
            // is only logged, so nothing is saved.
            if(data != null){
                try {
                    Bundle extras = data.getExtras();
                    Bitmap bitmap = extras.getParcelable("data");
                    Thread saveImageThread = new Thread(new SaveImageTask(this, bitmap));
                    saveImageThread.start();
                } catch (Exception e) {
                    Log.d("ERROR", e.toString());
                }
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);

        findPreference("look").setOnPreferenceClickListener(new NoopPreferenceClickListener(this));

        Preference second = findPreference("second");
        second.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this, second));

        // The picked picture comes back to onActivityResult as request code 1.
        findPreference("drawer_image").setOnPreferenceClickListener(preference -> {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra("crop", "true").putExtra("return-data", true), 1);
            return true;
        });

        Preference credits = findPreference("credits");
        credits.setOnPreferenceClickListener(new CreditsClickListener(this));
    }
}
