/*
 * Dialog button handler that cancels its dialog when pressed; it stores nothing from the chat
 * screen passed to its constructor.
 */
package app.menu;

import android.content.DialogInterface;

import garvivo.gbetanmu.activity.FastChat;

//A function for cancel button
public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(FastChat fastChat) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
