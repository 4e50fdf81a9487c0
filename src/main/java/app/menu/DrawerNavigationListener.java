/*
 * Switches tabs from the end-side tab drawer. On a selection it unchecks every item in the
 * activity's tabNavigation menu and checks the chosen one. It then selects the tab TabManager maps
 * to that item and refreshes the activity's tab list. Finally the drawer is closed unless the
 * tab_close preference is false.
 */
package app.menu;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import app.browser.tabs.TabManager;

import java.util.ArrayList;
import java.util.List;

import garvivo.gbetanmu.activity.MainActivity;

public class DrawerNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
	public final MainActivity activity;

	public DrawerNavigationListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		List<MenuItem> items = new ArrayList<>();
		Menu menu = activity.tabNavigation.getMenu();

		for (int i = 0; i < menu.size(); i++) {
			items.add(menu.getItem(i));
		}

		for (MenuItem item2 : items) {
			item2.setChecked(false);
		}

		item.setChecked(true);
		TabManager.select(TabManager.tabFor(item));
		activity.updateTabList();

		SharedPreferences external = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());

		// tab_close defaults to true, so with no stored preference the drawer closes after each
		// selection.
		if (external.getBoolean("tab_close", true)) {
			activity.drawerLayout.closeDrawer(Gravity.END);
		}

		return false;
	}
}
