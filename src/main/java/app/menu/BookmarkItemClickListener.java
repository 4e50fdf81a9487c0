/*
 * Opens a tapped bookmark in the current tab, using the list position as an index into
 * activity.bookmarkUrls, so that list must stay in displayed order. It then shows the URL bar and
 * ignores any failure, such as an out-of-range position.
 */
package app.menu;

import android.view.View;
import android.widget.AdapterView;

import app.browser.tabs.TabManager;

import garvivo.gbetanmu.activity.MainActivity;

public class BookmarkItemClickListener implements AdapterView.OnItemClickListener {
	public final MainActivity activity;

	public BookmarkItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			TabManager.current().loadUrl(activity.bookmarkUrls.get(position));
			activity.showUrlBar();
		} catch (Exception e) {
		}
	}
}
