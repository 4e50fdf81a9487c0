/*
 * No-button handler for the bookmark delete dialog. It does nothing, and the alert dialog closes
 * on the button press itself.
 */
package app.menu;

import android.content.DialogInterface;

public class DeleteDialogCancelListener implements DialogInterface.OnClickListener {
	public DeleteDialogCancelListener(BookmarkLongClickListener parent) {
		// Do nothing here
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
