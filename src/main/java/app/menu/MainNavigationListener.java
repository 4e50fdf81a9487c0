/*
 * Handles the main navigation drawer menu. Each selection first closes all drawers, and the item
 * id then picks the action. The actions are: bookmarks, opening the end-side tab drawer, the URL
 * bar with its voice button, an in-page find prompt, history, clearing history and site data,
 * starting home_controller, or reader mode.
 */
package app.menu;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import app.browser.tabs.TabManager;
import app.history.HistoryDbHelper;
import app.util.ThemeHelper;
import app.browser.web.Tab;

import garvivo.gbetanmu.R;
import garvivo.gbetanmu.activity.MainActivity;
import garvivo.gbetanmu.homeManager.home_controller;

public class MainNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
	public final MainActivity activity;

	public MainNavigationListener(MainActivity activity) {
		this.activity = activity;
	}

    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        // Because every drawer is closed first, the tabs case below has to reopen the end drawer
        // itself.
        activity.drawerLayout.closeDrawers();
        switch (item.getItemId()) {
            case R.id.inbox:
                activity.showBookmarks();
                return true;

            case R.id.tabs:
                // The end drawer can be left locked closed by DrawerToggleListener, so it is
                // unlocked before being opened.
                activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED, Gravity.END);
                activity.drawerLayout.openDrawer(Gravity.END);
                return true;

            case R.id.search:
                activity.showUrlBar();
                // voiceButton is looked up again on each search selection and made visible along
                // with the URL bar.
                activity.voiceButton = activity.findViewById(R.id.voice);
                activity.voiceButton.setVisibility(View.VISIBLE);
                return true;

            case R.id.credit:
                LayoutInflater inflater = LayoutInflater.from(activity.context);
                View promptView = inflater.inflate(R.layout.promt, null);

                TextView textView = promptView.findViewById(R.id.textView1);
                // The shared prompt layout is reused, with its label replaced by the find text so
                // it asks for a search term.
                textView.setText(activity.getString(R.string.find));

                AlertDialog.Builder alertDialogBuilder;

                // ThemeHelper.blackTheme picks the dark dialog style; otherwise the context's
                // default dialog theme applies.
                if (ThemeHelper.blackTheme) {
                    alertDialogBuilder = new AlertDialog.Builder(activity.context, R.style.blackDialogTheme);
                } else {
                    alertDialogBuilder = new AlertDialog.Builder(activity.context);
                }

                // prompt view
                alertDialogBuilder.setView(promptView);

                final EditText userInput = promptView.findViewById(R.id.editTextDialogUserInput);
                // not cancelable
                alertDialogBuilder.setCancelable(false);
                // OK hands the typed text to SearchDialogOkListener, which runs the find and turns
                // the action item into a clear button; cancel just cancels.
                alertDialogBuilder.setPositiveButton(R.string.ok, new SearchDialogOkListener(this, userInput));
                alertDialogBuilder.setNegativeButton(R.string.cancel, new SearchDialogCancelListener(this));
                alertDialogBuilder.create().show();
                return true;

            case R.id.history:
                TabManager.current().showHistory();
                return true;

            case R.id.clear_history:
                // The item is unchecked so the clear action does not stay highlighted in the
                // drawer.
                item.setChecked(false);
                HistoryDbHelper history = new HistoryDbHelper(activity.getApplicationContext());
                // The database handle is closed after the delete and a fresh writable one is
                // opened, then the helper closes it.
                history.database = history.getDatabase();
                // delete with a null where clause removes every row of the history table.
                history.database.delete(HistoryDbHelper.HistoryTable.tableName, null, null);
                history.database.close();
                history.database = history.getWritableDatabase();
                history.close();

                // Each tab in TabManager.tabs also gets clearHistory, not only the current one.
                for (Tab tab : TabManager.tabs) {
                    tab.clearHistory();
                }

                // WebStorage and CookieManager are process-wide singletons, so stored web data and
                // cookies go for all tabs at once.
                WebStorage.getInstance().deleteAllData();
                CookieManager.getInstance().removeAllCookie();

                Snackbar done = Snackbar.make(activity.rootView,
                        activity.getResources().getString(R.string.historytast), Snackbar.LENGTH_LONG);

                done.setAction(activity.getResources().getString(R.string.action_see), new HistoryButtonListener(this));
                done.show();
                // break rather than return, so control reaches the shared return after the switch.
                break;

            case R.id.vpn:
                // finish ends this activity after starting home_controller, so back navigation
                // does not return to it.
                activity.startActivity(new Intent(activity, home_controller.class));
                 activity.finish();
                 return true;

            case R.id.read:
                // Uses activity.currentTab rather than TabManager.current(), so it relies on
                // currentTab matching the selected tab.
                activity.currentTab.openReader();
                return true;
        }
        // Unmatched ids also return true, so every selection is reported as handled.
        return true;
    }
}
