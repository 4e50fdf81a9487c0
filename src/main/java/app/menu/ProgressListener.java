package app.menu;

import android.app.ProgressDialog;

import e.b.b.r;

import garvivo.gbetanmu.activity.Splash;

/**
 * Keeps the progress dialog; the Splash argument is not stored.
 */
public class ProgressListener implements r.b_2<String> {
    public final ProgressDialog dialog;

    public ProgressListener(Splash splash, ProgressDialog pd) {
        this.dialog = pd;
    }
}
