/*
 * Ends an in-page search by calling findText with an empty string. It then sets the action item
 * back to the reload icon with a ReloadMenuListener handler. The activity is reached through
 * SearchDialogOkListener and its MainNavigationListener parent.
 */
package app.menu;

import android.view.MenuItem;

import app.browser.tabs.TabManager;

import garvivo.gbetanmu.R;

public class ClearIconMenuListener implements MenuItem.OnMenuItemClickListener {
	public final SearchDialogOkListener parent;

	public ClearIconMenuListener(SearchDialogOkListener parent) {
		this.parent = parent;
	}

    public boolean onMenuItemClick(MenuItem abstract_menuItem)
    {
        TabManager.current().findText("");
        parent.parent.activity.actionItem.setIcon(R.drawable.ic_reload);
        parent.parent.activity.actionItem.setOnMenuItemClickListener((new ReloadMenuListener(this)));
        return true;
    }
}
