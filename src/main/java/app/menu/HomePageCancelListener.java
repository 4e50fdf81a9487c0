/*
 * Cancel button of the custom home page prompt; it cancels the dialog without writing any
 * home_page value.
 */
package app.menu;

import android.content.DialogInterface;

public class HomePageCancelListener implements DialogInterface.OnClickListener {
	public HomePageCancelListener(HomePageChangeListener parent) {
		// Do nothing here
	}

	@Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
