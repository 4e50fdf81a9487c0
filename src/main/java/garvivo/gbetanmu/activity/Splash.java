/*
 * Fetches the splash_url string with Volley while a "Loading..." progress dialog shows. onCreate
 * passes this activity and the dialog to SplashResponseListener, and only this activity to
 * SplashErrorListener.
 */
package garvivo.gbetanmu.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.menu.SplashErrorListener;
import app.menu.SplashResponseListener;

import garvivo.gbetanmu.R;

/**
 * Launcher: shows a progress dialog while it fetches the start URL; the answer opens ModActivity.
 */
public class Splash extends AppCompatActivity {

    public ProgressDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.show();
        // A new request queue is created here. Nothing in this class dismisses the dialog; that is
        // left to whatever the listeners do with it.
        Volley.newRequestQueue(this).add(new StringRequest(getString(R.string.splash_url),
                new SplashResponseListener(this, dialog), new SplashErrorListener(this)));
    }
}
