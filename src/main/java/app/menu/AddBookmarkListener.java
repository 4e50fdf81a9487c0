/*
 * Saves the current tab's URL as a bookmark under the name typed into the dialog when its button
 * is clicked. Every bookmark lives in the app-private file bookmarks.oi as one serialized HashMap
 * from name to URL. Each save reads that map, adds the entry and rewrites the file. A snackbar
 * then offers a BookmarkSeeListener action that opens the bookmark list.
 */
package app.menu;

import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.android.material.snackbar.Snackbar;

import app.browser.tabs.TabManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

import garvivo.gbetanmu.R;
import garvivo.gbetanmu.activity.MainActivity;

public class AddBookmarkListener implements DialogInterface.OnClickListener {
	public final MainActivity activity;
	public final EditText nameInput;

	public AddBookmarkListener(MainActivity activity, EditText nameInput) {
		this.activity = activity;
		this.nameInput = nameInput;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		HashMap<String, String> oi = new HashMap<>();
		WebView webView = TabManager.current();

		// Any exception, whether from reading, the unchecked cast or writing, ends the method
		// silently and no snackbar is shown.
		try {
			String name = nameInput.getText().toString();
			File file = new File(activity.getApplicationContext().getFilesDir(), "bookmarks.oi");

			if (file.exists()) {
				Object read;
				try (FileInputStream in = new FileInputStream(file);
					 ObjectInputStream inputStream = new ObjectInputStream(in)) {
					read = inputStream.readObject();
				}
				// putAll followed by put means a name that already exists keeps only the new URL:
				// saving "news" twice leaves one entry holding the second URL.
				oi.putAll((HashMap<String, String>) read);
				oi.put(name, webView.getUrl());
			} else {
				oi.put(name, webView.getUrl());
			}

			// FileOutputStream truncates the file, so the whole merged map is written each time,
			// not just the new entry.
			try (FileOutputStream out = new FileOutputStream(file);
				 ObjectOutputStream os = new ObjectOutputStream(out)) {
				os.writeObject(oi);
				os.flush();
			}

			Snackbar done = Snackbar.make(activity.rootView,
				activity.getResources().getString(R.string.action_added),
					Snackbar.LENGTH_LONG);

			done.setAction(activity.getResources().getString(R.string.action_see),
					new BookmarkSeeListener(this));
			done.show();
		} catch (Exception e) {
		}
	}
}
