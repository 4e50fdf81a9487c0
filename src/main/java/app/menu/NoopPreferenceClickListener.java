/*
 * Preference click handler that does nothing except return true, marking the click as handled.
 */
package app.menu;

import android.preference.Preference;

public class NoopPreferenceClickListener implements Preference.OnPreferenceClickListener {
	public NoopPreferenceClickListener(SettingsFragment fragment) {
		// Do nothing here
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		return true;
	}
}
