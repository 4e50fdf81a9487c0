/*
 * OK button of the custom home page prompt. It stores the prompt text exactly as typed, possibly
 * empty, under home_page in the default shared preferences. It reaches the activity through the
 * change listener and its settings click listener.
 */
package app.menu;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

public class HomePageInputListener implements DialogInterface.OnClickListener {
	public final HomePageChangeListener parent;
	public final EditText input;

	public HomePageInputListener(HomePageChangeListener parent, EditText input) {
		this.parent = parent;
		this.input = input;
	}

	@Override
    public void onClick(DialogInterface dialog, int which) {
    	SharedPreferences.Editor sh = PreferenceManager
        		.getDefaultSharedPreferences(parent.parent.fragment.getActivity()).edit();
        sh.putString("home_page", input.getText().toString()).commit();
    }
}
