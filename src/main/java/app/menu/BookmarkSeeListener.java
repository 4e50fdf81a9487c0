/*
 * Backs the snackbar action shown after a bookmark is added, opening the bookmark list through the
 * adding listener's activity.
 */
package app.menu;

import android.view.View;

public class BookmarkSeeListener implements View.OnClickListener {
	public final AddBookmarkListener owner;

	public BookmarkSeeListener(AddBookmarkListener owner) {
		this.owner = owner;
	}

    @Override
    public void onClick(View view)
    {
        owner.activity.showBookmarks();
    }
}
