package app.browser.web;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.browser.tabs.TabManager;

/**
 * Shows the current tab's URL as a page starts and records each finished page in the history.
 */
public class TabClient extends WebViewClient {
    public final Tab tab;

    public TabClient(Tab tab) {
        this.tab = tab;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (tab == TabManager.current()) {
            tab.urlBar.setText(url);
            tab.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        tab.history.add(view.getTitle(), url);
        // The tab drawer shows the new title.
        TabManager.refreshMenu();
    }
}
