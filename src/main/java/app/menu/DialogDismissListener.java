/*
 * Dialog button handler that cancels the dialog it belongs to; the activity passed in is not kept.
 */
package app.menu;

import android.content.DialogInterface;

import garvivo.gbetanmu.activity.MainActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {
	public DialogDismissListener(MainActivity activity) {
		// Do nothing here
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
