package app.browser.bookmarks;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Adapter of the bookmark list; it shows MainActivity.bookmarkTitles.
 */
public class BookmarkHolder extends ArrayAdapter<String> {
    public BookmarkHolder(Context context, List<String> titles) {
        super(context, android.R.layout.simple_list_item_1, titles);
    }
}
