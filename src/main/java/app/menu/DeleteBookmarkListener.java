/*
 * Deletes one bookmark after the user confirms in the dialog built by BookmarkLongClickListener.
 * It loads the serialized name-to-URL map from bookmarks.oi and removes the entry named at the
 * stored row position in bookmarkTitles. It then empties the activity's title and URL lists,
 * writes the map back and calls showBookmarks.
 */
package app.menu;

import android.content.DialogInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public class DeleteBookmarkListener implements DialogInterface.OnClickListener {
	public final BookmarkLongClickListener parent;
	public final int position;

	public DeleteBookmarkListener(BookmarkLongClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		File root = new File(parent.activity.context.getFilesDir(), "bookmarks.oi");
		HashMap<String, String> bookmarks = null;

		try {
			if (root.exists()) {
				Object read;
				try (FileInputStream in = new FileInputStream(root);
					 ObjectInputStream inputStream = new ObjectInputStream(in)) {
					read = inputStream.readObject();
				}
				bookmarks = (HashMap<String, String>) read;

				// Only remove the entry when the stored bookmarks could be read
				try {
					// The title must be looked up before the lists are cleared on the next lines,
					// because position only has meaning against the list as it was shown.
					bookmarks.remove(parent.activity.bookmarkTitles.get(position));
					parent.activity.bookmarkTitles.clear();
					parent.activity.bookmarkUrls.clear();
					parent.bookmarks.notifyDataSetChanged();
				} catch (Exception e) {
				}
			}
		} catch (Exception e) {
		}

		try {
			// Only a map that was read is written back; a file that can't be read is left as it is.
			if (bookmarks != null) {
				try (FileOutputStream out = new FileOutputStream(root);
					 ObjectOutputStream stream = new ObjectOutputStream(out)) {
					stream.writeObject(bookmarks);
					stream.flush();
				}
			}
		} catch (Exception e) {
		}

		// Runs whatever happened above, so showBookmarks rebuilds the list from what the file now
		// holds.
		parent.activity.showBookmarks();
	}
}
