package app.browser.tabs;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.browser.web.Tab;

/**
 * Static registry of the open tabs; the tab drawer's menu lists them, item id = index.
 */
public class TabManager {
    public static List<Tab> tabs = new ArrayList<>();
    public static Tab currentTab;
    /**
     * The tab drawer's menu, set by MainActivity.
     */
    public static Menu menu;

    public static Tab current() {
        return currentTab;
    }

    /**
     * Shows the given tab in the container and hides the others.
     */
    public static void select(Tab tab) {
        for (Tab other : tabs) {
            other.setVisibility(other == tab ? View.VISIBLE : View.GONE);
        }
        currentTab = tab;
    }

    public static Tab tabFor(MenuItem item) {
        return tabs.get(item.getItemId());
    }

    /**
     * Rebuilds the tab drawer's menu from the list, checking the current tab.
     */
    public static void refreshMenu() {
        menu.clear();
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            String title = tab.getTitle() != null ? tab.getTitle() : tab.getUrl();
            menu.add(Menu.NONE, i, i, title).setCheckable(true).setChecked(tab == currentTab);
        }
    }
}
