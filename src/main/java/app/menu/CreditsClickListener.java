/*
 * Opens a credits dialog when its preference is clicked. It builds a bold, centered 20sp title and
 * a bold 18sp body from string resources, then shows both in an AlertDialog with a single OK
 * button. ThemeHelper.blackTheme chooses between the black dialog style and the activity's default
 * style.
 */
package app.menu;

import android.graphics.Typeface;
import android.preference.Preference;
import android.view.Gravity;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.util.ThemeHelper;

import garvivo.gbetanmu.R;

public class CreditsClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public CreditsClickListener(SettingsFragment f) {
        this.fragment = f;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        TextView title = new TextView(fragment.getActivity());
        TextView text = new TextView(fragment.getActivity());
        // The body sits in a ScrollView so credits text longer than the dialog can scroll instead
        // of being cut off.
        ScrollView sw = new ScrollView(fragment.getActivity());
        text.setText(R.string.about_credits_content);
        text.setTextSize(18);
        text.setTypeface(Typeface.DEFAULT_BOLD);
        title.setText(fragment.getResources().getString(R.string.credits));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(20);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        sw.addView(text);
        text.setGravity(Gravity.CENTER_HORIZONTAL);
        // Uses the black dialog theme when that theme is enabled
        if (ThemeHelper.blackTheme) {
            AlertDialog.Builder alert = new AlertDialog.Builder(fragment.getActivity(), R.style.blackDialogTheme);
            alert.setCustomTitle(title);
            // A null listener means OK only dismisses the dialog.
            alert.setPositiveButton(android.R.string.ok, null);
            alert.setView(sw);
            alert.show();
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(fragment.getActivity());
            alert.setCustomTitle(title);
            alert.setPositiveButton(android.R.string.ok, null);
            alert.setView(sw);
            alert.show();
        }
        // Returning true marks the preference click as handled.
        return true;
    }
}
