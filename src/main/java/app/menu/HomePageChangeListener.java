/*
 * Reacts to a change of the home page preference. Choosing the value custom opens a non-cancelable
 * prompt. Its OK button, through HomePageInputListener, stores the typed text as home_page, and
 * its cancel button only closes it. Any other value stores default as home_page right away.
 */
package app.menu;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import garvivo.gbetanmu.R;

public class HomePageChangeListener implements Preference.OnPreferenceChangeListener {
	public final SettingsPreferenceClickListener parent;
	public final Preference pref;

	public HomePageChangeListener(SettingsPreferenceClickListener parent, Preference pref) {
		this.parent = parent;
		this.pref = pref;
	}

	@Override
    public boolean onPreferenceChange(Preference pref, Object newValue) {
        // newValue must be non-null because toString is called on it. Only the exact string
        // "custom" opens the prompt.
        if (newValue.toString().equals("custom")) {
	        Activity activity = parent.fragment.getActivity();
	        LayoutInflater inflater = LayoutInflater.from(activity);
	        View promtView = inflater.inflate(R.layout.promt, null);
	        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

	        alertDialogBuilder.setView(promtView);

	        final EditText userInput = promtView.findViewById(R.id.editTextDialogUserInput);
	        // not cancelable
	        alertDialogBuilder.setCancelable(false);
	        alertDialogBuilder.setPositiveButton(R.string.ok, new HomePageInputListener(this, userInput));
	        alertDialogBuilder.setNegativeButton(R.string.cancel, new HomePageCancelListener(this));

	        alertDialogBuilder.create().show();
        } else {
        	SharedPreferences.Editor sh = PreferenceManager
        		.getDefaultSharedPreferences(parent.fragment.getActivity()).edit();
	        // commit writes synchronously, so home_page holds default before the method returns.
	        sh.putString("home_page", "default").commit();
	        this.pref.setDefaultValue("default");
        }
        // Returns true in both branches, so every change is accepted.
        return true;
    }
}
