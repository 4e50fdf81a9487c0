/*
 * Handles a choice from the context menu for a long-pressed WebView link, acting on the link URL
 * taken from the hit-test result stored at construction. Menu item id 1 downloads the link through
 * the system DownloadManager into the public Downloads folder, id 2 loads it in the main
 * activity's current tab, and id 3 copies it to the clipboard as plain text.
 */
package app.menu;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.MenuItem;
import android.webkit.URLUtil;
import android.webkit.WebView;

import garvivo.gbetanmu.activity.MainActivity;

public class ContextMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final MainActivity activity;
    public final WebView.HitTestResult hitResult;

    /**
     * Constructor.
     *
     * @param activity  Reference to the main activity.
     * @param hitResult Information about the link that was clicked.
     */
    public ContextMenuItemListener(MainActivity activity,
                                   WebView.HitTestResult hitResult) {
        this.activity = activity;
        this.hitResult = hitResult;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Response to the context menu options.
        String url = hitResult.getExtra();
        // getExtra holds the URL of the pressed link; it is read once before the switch and used
        // by all three cases.
        switch (item.getItemId()) {
            case 1:
                // Download a linked document.
                String fileName = URLUtil.guessFileName(url, "", "");
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                DownloadManager dm = (DownloadManager)activity.getSystemService(Context.DOWNLOAD_SERVICE);
                dm.enqueue(request);
                break;
            case 2:
                // Open link.
                activity.currentTab.loadUrl(url);
                break;
            case 3:
                // Copy link.
                ClipboardManager clipboard = (ClipboardManager) activity
                        .getSystemService(Activity.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("", url);
                clipboard.setPrimaryClip(clip);
                break;
        }
        // True is returned for every item id, including ids with no case, so the click is always
        // consumed here.
        return true;
    }
}
