package app.browser.web;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import app.browser.tabs.TabManager;
import app.history.HistoryDbHelper;
import app.history.HistoryEntry;
import app.history.HistoryListListener;

import garvivo.gbetanmu.R;

/**
 * One browser tab: a WebView placed in the tab container that opens the home page, records each
 * finished page in the history and shows the current tab's URL and progress in the bars.
 */
public class Tab extends WebView {
    public final ProgressBar progressBar;
    public final EditText urlBar;
    public final HistoryDbHelper history;

    /**
     * @param select true adds the tab to TabManager and makes it current at once.
     */
    public Tab(Context context, ViewGroup container, ProgressBar progressBar, boolean select, EditText urlBar) {
        super(context);
        this.progressBar = progressBar;
        this.urlBar = urlBar;
        history = new HistoryDbHelper(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new TabClient(this));
        setWebChromeClient(new TabChromeClient(this));
        container.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // "default" (or no choice, or "custom" left without a URL) is the built-in page; otherwise
        // the setting holds the URL.
        String home = PreferenceManager.getDefaultSharedPreferences(context).getString("home_page", "default");
        loadUrl(home.equals("default") || home.equals("custom") ? context.getString(R.string.default_home_page) : home);
        if (select) {
            TabManager.tabs.add(this);
            TabManager.select(this);
        }
    }

    /**
     * A closed tab leaves the tab container and closes its history database.
     */
    @Override
    public void destroy() {
        ((ViewGroup) getParent()).removeView(this);
        history.close();
        super.destroy();
    }

    /**
     * Loads the search engine's results for the text.
     */
    public void search(String text) {
        loadUrl(getContext().getString(R.string.search_url) + Uri.encode(text));
    }

    /**
     * Highlights the text on the page; an empty text clears the highlight.
     */
    public void findText(String text) {
        findAllAsync(text);
    }

    /**
     * Lists the visited pages, newest first; a tap opens one in this tab.
     */
    public void showHistory() {
        List<HistoryEntry> entries = history.list();
        String[] items = new String[entries.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = entries.get(i).getTitle() + "\n" + entries.get(i).getUrl();
        }
        new AlertDialog.Builder(((View) getParent()).getContext()).setTitle(R.string.history_title)
                .setItems(items, new HistoryListListener(this, entries)).show();
    }

    /**
     * Opens ReadingActivity with the page's title and text, once the page has handed its text.
     */
    public void openReader() {
        evaluateJavascript("document.body.innerText", new ReaderCallback(this));
    }
}
