/*
 * Cancel button of the find prompt; it cancels the dialog, so no search runs.
 */
package app.menu;

import android.content.DialogInterface;

public class SearchDialogCancelListener implements DialogInterface.OnClickListener {
	public SearchDialogCancelListener(MainNavigationListener listener) {
		// Do nothing here
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
