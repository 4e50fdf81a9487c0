/*
 * Asks for confirmation in an alert dialog when a bookmark row is long-pressed. The row position
 * is handed to DeleteBookmarkListener for the yes button, and the no button gets
 * DeleteDialogCancelListener. The activity and the bookmark list holder are kept here so the
 * delete step can reach both through its parent field.
 */
package app.menu;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.browser.bookmarks.BookmarkHolder;

import garvivo.gbetanmu.R;
import garvivo.gbetanmu.activity.MainActivity;

public class BookmarkLongClickListener implements AdapterView.OnItemLongClickListener {
	public final MainActivity activity;
	public final BookmarkHolder bookmarks;

	public BookmarkLongClickListener(MainActivity activity, BookmarkHolder bookmarks) {
		this.activity = activity;
		this.bookmarks = bookmarks;
	}

    @Override
    public boolean onItemLongClick(final AdapterView<?> adapterView, View view, final int position, long l) {
    	Log.d("INT", String.valueOf(position));
		new AlertDialog.Builder(activity.context).setTitle(activity.getResources()
				.getString(R.string.delete_dialog_title)).setMessage(activity
					.getResources().getString(R.string.delete_dialog_content))
					.setPositiveButton(android.R.string.yes, new DeleteBookmarkListener(this, position))
					.setNegativeButton(android.R.string.no, new DeleteDialogCancelListener(this))
					.show();
		// Returning true consumes the long press, so no ordinary item click follows it.
		return true;
    }
}
