/*
 * Ends a pull-to-refresh on the status gallery by stopping its layout's spinner and showing a
 * short "Refreshed!" toast, so it must run on the UI thread.
 */
package app.menu;

import android.widget.Toast;

import garvivo.gbetanmu.activity.StatusGalery;

public class RefreshTask implements Runnable {
    public final StatusGalery gallery;

    public RefreshTask(StatusGalery statusGalery) {
        this.gallery = statusGalery;
    }

    @Override
    public void run() {
        StatusGalery.getRefreshLayout(this.gallery).setRefreshing(false);
        Toast.makeText(this.gallery, "Refreshed!", Toast.LENGTH_SHORT).show();
    }
}
