/*
 * Menu item handler that reloads the current tab. Returning false lets the menu's normal click
 * handling continue.
 */
package app.menu;

import android.view.MenuItem;

import app.browser.tabs.TabManager;

import garvivo.gbetanmu.activity.MainActivity;

public class ReloadMenuItemListener implements MenuItem.OnMenuItemClickListener {
	public ReloadMenuItemListener(MainActivity activity) {
		// Do nothing here
	}

    public boolean onMenuItemClick(MenuItem abstract_menuItem)
    {
        TabManager.current().reload();
        return false;
    }
}
