package app.browser.tabs;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The tab drawer's lock rule: while the "tab_close" setting is on (the default), the drawer
 * is locked closed once it closes and only the Tabs entry opens it again.
 */
public class TabDrawerState {
    public final Context context;

    public TabDrawerState(Context context) {
        this.context = context;
    }

    public boolean shouldClose() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("tab_close", true);
    }
}
