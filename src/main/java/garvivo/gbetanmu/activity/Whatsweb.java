/*
 * Opens WhatsApp Web in a WebView with JavaScript and DOM storage turned on and a desktop user
 * agent. A plain WebViewClient keeps followed links inside the view.
 */
package garvivo.gbetanmu.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import garvivo.gbetanmu.R;

/**
 * Shows WhatsApp Web in a WebView, asking for the desktop page.
 */
public class Whatsweb extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsweb);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Turns on DOM storage, so the page can keep data in localStorage and sessionStorage.
        webView.getSettings().setDomStorageEnabled(true);
        // A desktop Chrome user agent string, so the site is asked for its desktop page rather
        // than its mobile one.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36");
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://web.whatsapp.com/");
    }
}
