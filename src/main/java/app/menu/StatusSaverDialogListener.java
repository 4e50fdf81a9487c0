/*
 * Dialog button handler that constructs a StatusSaver instance on any button press without keeping
 * or starting it.
 */
package app.menu;

import android.content.DialogInterface;

import garvivo.gbetanmu.activity.StatusSaver;

public class StatusSaverDialogListener implements DialogInterface.OnClickListener {
    public StatusSaverDialogListener(StatusSaver statusSaver) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new StatusSaver();
    }
}
