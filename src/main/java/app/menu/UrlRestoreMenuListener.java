/*
 * Reload action installed when the URL bar loses focus. It reloads the current tab and returns
 * false.
 */
package app.menu;

import android.view.MenuItem;

import app.browser.tabs.TabManager;

public class UrlRestoreMenuListener implements MenuItem.OnMenuItemClickListener {
	public UrlRestoreMenuListener(UrlFocusListener listener) {
		// Do nothing here
	}

    public boolean onMenuItemClick(MenuItem abstract_menuItem)
    {
        TabManager.current().reload();
        return false;
    }
}
