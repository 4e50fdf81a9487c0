/*
 * On a successful Volley string response for the splash screen, dismisses the progress dialog and
 * starts ModActivity from the dialog's context; the response body is ignored.
 */
package app.menu;

import android.app.ProgressDialog;
import android.content.Intent;

import com.android.volley.Response;

import garvivo.gbetanmu.activity.ModActivity;
import garvivo.gbetanmu.activity.Splash;

public class SplashResponseListener implements Response.Listener<String> {
    public final ProgressDialog dialog;

    public SplashResponseListener(Splash splash, ProgressDialog pd) {
        this.dialog = pd;
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        dialog.getContext().startActivity(new Intent(dialog.getContext(), ModActivity.class));
    }
}
