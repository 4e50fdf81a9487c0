package app.menu;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import garvivo.gbetanmu.activity.ModActivity;
import garvivo.gbetanmu.activity.Splash;

/**
 * Keeps the Splash; an error closes its progress dialog and opens ModActivity from it.
 */
public class SplashErrorListener implements Response.ErrorListener {
    public final Splash splash;

    public SplashErrorListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        splash.dialog.dismiss();
        splash.startActivity(new Intent(splash, ModActivity.class));
    }
}
