/*
 * Swaps the toolbar action item as the URL bar gains or loses focus. While focused it becomes a
 * clear button and the secondary item is hidden. When unfocused it becomes reload, the secondary
 * item shows again and the bar text is reset to the current tab's URL.
 */
package app.menu;

import android.view.View;

import garvivo.gbetanmu.R;
import garvivo.gbetanmu.activity.MainActivity;

public class UrlFocusListener implements View.OnFocusChangeListener {
	public final MainActivity activity;

	public UrlFocusListener(MainActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        if (view.isFocused()) {
            activity.urlBar.setCursorVisible(true);
            activity.actionItem.setIcon(R.drawable.ic_url_clear);
            activity.actionItem.setOnMenuItemClickListener(new UrlClearMenuListener(this));
            activity.secondaryItem.setVisible(false);
        } else {
            activity.urlBar.setCursorVisible(true);
            activity.actionItem.setIcon(R.drawable.ic_reload);
            activity.urlBar.setSelection(0);
            activity.actionItem.setOnMenuItemClickListener(new UrlRestoreMenuListener(this));
            activity.secondaryItem.setVisible(true);
            // The URL is written back last, discarding any unsubmitted text left in the bar.
            activity.urlBar.setText(activity.currentTab.getUrl());
        }
    }
}
