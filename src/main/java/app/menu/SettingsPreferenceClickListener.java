/*
 * Opens the second settings sub-screen in place of the current one and titles the activity after
 * the clicked preference. It wires the home_page, export and import preferences to their
 * listeners. SettingsSubScreens then records that the second sub-screen is open and the first is
 * not.
 */
package app.menu;

import android.preference.Preference;

import app.util.SettingsSubScreens;

import garvivo.gbetanmu.R;

public class SettingsPreferenceClickListener implements Preference.OnPreferenceClickListener {
	public final SettingsFragment fragment;
	public final Preference pref;

	public SettingsPreferenceClickListener(SettingsFragment fragment, Preference pref) {
		this.fragment = fragment;
		this.pref = pref;
	}

		@Override
        public boolean onPreferenceClick(Preference preference) {
            // removeAll comes first so settings3 replaces the current preferences instead of being
            // appended to them.
            fragment.getPreferenceScreen().removeAll();

            fragment.addPreferencesFromResource(R.xml.settings3);
            fragment.getActivity().setTitle(pref.getTitle());

            // settings3 must define home_page, export and import, since each findPreference result
            // is used without a null check.
            Preference p = fragment.findPreference("home_page");

            p.setOnPreferenceChangeListener(new HomePageChangeListener(this, p));
            fragment.findPreference("export").setOnPreferenceClickListener(new ExportPreferenceClickListener(this));
	    	fragment.findPreference("import").setOnPreferenceClickListener(new ImportPreferenceClickListener(this));

            SettingsSubScreens.secondSubScreenOpen = true;
            SettingsSubScreens.firstSubScreenOpen = false;

            return true;
        }
}
