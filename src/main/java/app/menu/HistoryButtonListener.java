/*
 * Snackbar action shown after history is cleared. It opens the current tab's history through
 * showHistory and does not keep the navigation listener argument.
 */
package app.menu;

import android.view.View;

import app.browser.tabs.TabManager;

public class HistoryButtonListener implements View.OnClickListener {
	public HistoryButtonListener(MainNavigationListener listener) {
		// Do nothing here
	}

    @Override
    public void onClick(View view)
    {
        TabManager.current().showHistory();
    }
}
