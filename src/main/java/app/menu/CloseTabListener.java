package app.menu;

import android.view.View;

import app.browser.tabs.TabManager;
import app.browser.web.Tab;

import garvivo.gbetanmu.activity.MainActivity;

/**
 * Closes the current tab, but never the last remaining one.
 */
public class CloseTabListener implements View.OnClickListener {
	public final MainActivity activity;

	public CloseTabListener(MainActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View view)
    {
        Tab tab2;
        if(TabManager.tabs.size() > 1) {
            tab2 = TabManager.current(); //Tab to remove
            // Selecting the first tab first means the closed tab is never left current.
            TabManager.select(TabManager.tabs.get(0)); //Always go to the first one
            int pos = TabManager.tabs.indexOf(tab2); //Get its position
            if(pos != 0) {
                TabManager.tabs.remove(tab2); //Remove
            }
            else {
                // When the first tab is closed, the second one moves to index 0 and becomes
                // current.
                Tab tab3 = TabManager.tabs.get(pos + 1);
                TabManager.tabs.set(0, tab3);
                TabManager.tabs.remove(pos + 1);
                TabManager.tabs.remove(tab2);
                TabManager.select(tab3);
            }
            // The closed tab is destroyed only after it is out of the list and no longer selected.
            tab2.destroy(); //Call this after
            TabManager.refreshMenu(); //And this to update our menu
            activity.updateTabList(); //We want to update local list too
        }
    }
}
