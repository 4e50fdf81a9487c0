package app.browser.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.browser.tabs.TabManager;

/**
 * Moves the progress bar for the current tab and hides it when the page is complete.
 */
public class TabChromeClient extends WebChromeClient {
    public final Tab tab;

    public TabChromeClient(Tab tab) {
        this.tab = tab;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        if (tab == TabManager.current()) {
            tab.progressBar.setProgress(progress);
            tab.progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
        }
    }
}
