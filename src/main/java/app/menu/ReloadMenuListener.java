/*
 * Reload handler that ClearIconMenuListener installs after a search ends. It reloads the current
 * tab and returns false.
 */
package app.menu;

import android.view.MenuItem;

import app.browser.tabs.TabManager;

public class ReloadMenuListener implements MenuItem.OnMenuItemClickListener {
	public ReloadMenuListener(ClearIconMenuListener listener) {
		// Do nothing here
	}

    public boolean onMenuItemClick(MenuItem abstract_menuItem)
    {
        TabManager.current().reload();
        return false;
    }
}
