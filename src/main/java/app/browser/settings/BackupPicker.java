package app.browser.settings;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.history.HistoryDbHelper;

/**
 * One export or import picker. A backup is a file in Documents/browser-backups named after the
 * data it holds: bookmarks, history or settings.
 */
public class BackupPicker {
    /** The names the picker lists: the data to export, or the backups found to import. */
    public static String[] entries;
    /** The browser's own preferences that the settings backup holds; home_page is a string, the rest booleans. */
    public static final String[] settingKeys = {"home_page", "tab_close", "look"};
    public List<String> items = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public ListView listView;
    public AlertDialog.Builder builder;
    public AlertDialog dialog;
    /** The export entry last tapped, or -1 while none is. */
    public int selected = -1;

    public static File dir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "browser-backups");
    }

    public void listExportItems() {
        entries = new String[]{"bookmarks", "history", "settings"};
    }

    public void listImportItems() {
        String[] names = dir().list();
        // No backup folder yet lists nothing.
        entries = names == null ? new String[0] : names;
        Arrays.sort(entries);
    }

    public static void copy(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        OutputStream out = new FileOutputStream(to);
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        out.close();
    }

    /**
     * Runs the statements on the history database with the backup file attached as "backup".
     */
    public static void history(Context context, File file, String... sql) {
        SQLiteDatabase db = new HistoryDbHelper(context).getDatabase();
        db.execSQL("ATTACH DATABASE ? AS backup", new Object[]{file.getPath()});
        for (String s : sql) {
            db.execSQL(s);
        }
        db.execSQL("DETACH DATABASE backup");
        db.close();
    }
}
