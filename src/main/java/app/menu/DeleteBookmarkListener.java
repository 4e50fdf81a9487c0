package app.menu;

import android.content.DialogInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/**
 * Removes one bookmark, keyed by its title, from the serialized map in bookmarks.oi.
 */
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
		HashMap<String, String> bookmarks = new HashMap<>();

		try {
			// With no file present, nothing is removed and nothing is written back.
			if (root.exists()) {
				ObjectInputStream inputStream = new ObjectInputStream(new FileInputStream(root));
				Object read = inputStream.readObject();
				inputStream.close();
				inputStream.close();
				bookmarks = (HashMap<String, String>) read;

				// Only remove the entry when the stored bookmarks could be read
				try {
					// The title at this position is the map key, so two bookmarks that share a
					// title are one entry.
					bookmarks.remove(parent.activity.bookmarkTitles.get(position));
					// The lists are cleared here; showBookmarks at the end is what fills them
					// again.
					parent.activity.bookmarkTitles.clear();
					parent.activity.bookmarkUrls.clear();
					parent.bookmarks.notifyDataSetChanged();
				} catch (Exception e) {
				}
			}
		} catch (Exception e) {
		}

		try {
			// When reading failed, this still rewrites the file with the map as it stands,
			// possibly empty.
			if (root.exists()) {
				ObjectOutputStream stream = new ObjectOutputStream(new FileOutputStream(root));
				stream.writeObject(bookmarks);
				stream.flush();
				stream.close();
			}
		} catch (Exception e) {
		}

		parent.activity.showBookmarks();
	}
}
