/*
 * Keeps link navigation inside the WebView by loading each requested URL into the same view and
 * returning true, so no outside app handles it.
 */
package app.menu;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import garvivo.gbetanmu.activity.StatusSaver;

public class StatusWebClient extends WebViewClient {

    public StatusWebClient(StatusSaver statusSaver) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
