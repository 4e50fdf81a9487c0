/*
 * Loads the page named by the statusurl string into a JavaScript-enabled WebView whose navigation
 * goes through StatusWebClient. It then shows a notice dialog whose OK button is handled by
 * StatusSaverDialogListener.
 */
package garvivo.gbetanmu.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.menu.StatusSaverDialogListener;
import app.menu.StatusWebClient;

import garvivo.gbetanmu.R;

/**
 * Shows the status saver page in a WebView, with a notice dialog on top.
 */
public class StatusSaver extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_saver);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new StatusWebClient(this));
        webView.loadUrl(getString(R.string.statusurl));

        // Shown right after loading starts, so the notice sits over the page while it loads. Both
        // listeners receive this activity.
        new AlertDialog.Builder(this)
                .setMessage("Watch a status in WhatsApp first, then save it from here.")
                .setPositiveButton("OK", new StatusSaverDialogListener(this))
                .show();
    }
}
