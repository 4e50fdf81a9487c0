/*
 * Shows a bottom-sheet dialog on the home activity with the loading-server label, the
 * configuring-server message, two resource colors and one dismiss button. Everything is set on a
 * builder first; the dialog is then constructed from it, bound to it and shown.
 */
package app.setup;

import androidx.appcompat.app.AppCompatActivity;

import app.state.UiStrings;
import app.ui.ActivityHolder;

import garvivo.gbetanmu.R;

public class DialogManager {
    public static final DialogManager instance = new DialogManager();
    public DialogManager() {
    }

    public void showBottomSheetDialog() {
        AppCompatActivity activity = ActivityHolder.instance.homeActivity;
        e.e.a.k.e_2 builder = new e.e.a.k.e_2(null);
        builder.a = activity;
        builder.m = e.e.a.k.d_2.BOTTOM_SHEET;
        builder.g = UiStrings.loadingServerLabel;
        builder.b = activity.getResources().getColor(R.color.blue_dark_v2);
        builder.h = activity.getResources().getColor(R.color.black);
        builder.f = UiStrings.configuringServerMessage;
        String label = UiStrings.dismissLabel;
        // The button's click handler only dismisses the dialog it belongs to.
        e.e.a.k.b_2 button = new e.e.a.k.b_2(builder.a, label,
                -1, -1, e.e.a.k.c_2.POSITIVE, e.e.a.k.a_2.JUSTIFIED, (dialog, which)-> {
            dialog.dismiss();
        });
        e.e.a.k.e_2.a(builder).add(button);
        e.e.a.k dialog;
        // The constructor depends on e.e.a.k.e_2.c(builder): zero picks the two-argument form, and
        // any other value is passed on as the extra argument.
        if(e.e.a.k.e_2.c(builder) == 0) {
            dialog = new e.e.a.k(builder.a, null);
        } else {
            dialog = new e.e.a.k(builder.a, e.e.a.k.e_2.c(builder), null);
        }

        dialog.setOnDismissListener(builder.u);
        e.e.a.k.a(dialog, builder);
        dialog.show();
    }
}
