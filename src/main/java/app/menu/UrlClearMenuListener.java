/*
 * Clear action shown while the URL bar has focus; it empties the activity's URL bar and returns
 * false.
 */
package app.menu;

import android.view.MenuItem;

public class UrlClearMenuListener implements MenuItem.OnMenuItemClickListener {
	public final UrlFocusListener owner;

	public UrlClearMenuListener(UrlFocusListener owner) {
		this.owner = owner;
	}

    @Override
    public boolean onMenuItemClick(MenuItem abstract_menuItem)
    {
        owner.activity.urlBar.setText("");
        return false;
    }
}
