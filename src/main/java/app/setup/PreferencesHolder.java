/*
 * Holds the app's default SharedPreferences and a single shared editor for them. Both stay null
 * until initPreferences runs with the home activity set in ActivityHolder. Reading them earlier,
 * as VpnManager.start2 and InterstitialAdManager do, throws a NullPointerException.
 */
package app.setup;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.ui.ActivityHolder;

public class PreferencesHolder {
    public static final PreferencesHolder instance = new PreferencesHolder();
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    public PreferencesHolder() {
        preferences = null;
        preferencesEditor = null;
    }

    public void initPreferences() {
        preferences = PreferenceManager.getDefaultSharedPreferences(ActivityHolder.instance.homeActivity);
        preferencesEditor = preferences.edit();
    }
}
