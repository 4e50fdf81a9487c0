/*
 * Opens a new tab. It builds a Tab in the activity's tab container with its progress bar and URL
 * bar, and calls reload on it. The tab is then appended to TabManager.tabs and selected, and the
 * tab menu and the activity's tab list are refreshed.
 */
package app.menu;

import android.view.View;

import app.browser.tabs.TabManager;
import app.browser.web.Tab;

import garvivo.gbetanmu.activity.MainActivity;

public class NewTabListener implements View.OnClickListener {
	public final MainActivity activity;

	public NewTabListener(MainActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View view)
    {
        Tab tab = new Tab(activity.getApplicationContext(), activity.tabContainer, activity.progressBar, false, activity.urlBar);
        tab.reload();
        TabManager.tabs.add(tab);
        TabManager.select(tab);
        TabManager.refreshMenu();
        activity.updateTabList();
    }
}
