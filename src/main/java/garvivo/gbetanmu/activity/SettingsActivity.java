/*
 * Hosts the settings fragment and handles Back and Up: static flags in SettingsSubScreens tell
 * whether a sub screen is showing, and Back either restores the root SettingsFragment or returns
 * to MainActivity. Both paths run through onBackPressed, since the Up item calls it.
 */
package garvivo.gbetanmu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.menu.SettingsFragment;
import app.util.SettingsSubScreens;
import app.util.ThemeHelper;

import garvivo.gbetanmu.R;

public class SettingsActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // When either sub screen flag is set, a fresh root SettingsFragment replaces the content
        // and both flags are cleared so the next Back leaves the screen; the flags are static, so
        // they outlive this activity instance.
        if (SettingsSubScreens.secondSubScreenOpen || SettingsSubScreens.firstSubScreenOpen) {
            setTitle(getResources().getString(R.string.action_settings));
            getFragmentManager().beginTransaction().replace(R.id.layout, new SettingsFragment()).commit();
            SettingsSubScreens.secondSubScreenOpen = false;
            SettingsSubScreens.firstSubScreenOpen = false;
            SettingsSubScreens.firstSubScreenOpen = false;
            SettingsSubScreens.secondSubScreenOpen = false;
        } else {
            // Otherwise MainActivity starts with FLAG_ACTIVITY_CLEAR_TOP, which, if MainActivity
            // is already in the task, removes the activities above it, this one included;
            // super.onBackPressed is never called.
            Intent i = new Intent(this, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the preference layout inflates with it.
        new ThemeHelper(this).apply();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preference);
        setSupportActionBar((Toolbar) findViewById(R.id.settingsbar));

        setTitle(getResources().getString(R.string.action_settings));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The root fragment goes through the platform fragment manager, the same one onBackPressed
        // uses to swap it back in.
        getFragmentManager().beginTransaction().replace(R.id.layout, new SettingsFragment()).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // Up routes to onBackPressed so the toolbar arrow and the Back key behave the
                // same.
                onBackPressed();
                return true;
        }
        return false;
    }
}
