package app.history;

import android.content.DialogInterface;

import java.util.List;

import app.browser.web.Tab;

/**
 * Opens the tapped history entry in the tab that listed it.
 */
public class HistoryListListener implements DialogInterface.OnClickListener {
    public final Tab tab;
    public final List<HistoryEntry> entries;

    public HistoryListListener(Tab tab, List<HistoryEntry> entries) {
        this.tab = tab;
        this.entries = entries;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        tab.loadUrl(entries.get(which).getUrl());
    }
}
