/*
 * Dialog button handler that cancels the dialog it belongs to; the constructor argument is ignored
 * and no state is kept.
 */
package app.menu;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener(SendClickListener sendClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
