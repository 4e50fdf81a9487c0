/*
 * Stores visited pages in one SQLite table and reads them back newest first. The constructor opens
 * a writable database at once and keeps it in the public field. Both add and list go through
 * getDatabase, which reopens it when it is null or closed. add stamps each row with the current
 * time in milliseconds, and list sorts on that time, so the newest visits come first. When the
 * schema version changes, onUpgrade drops and recreates the table, so stored history is lost.
 */
package app.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class HistoryDbHelper extends SQLiteOpenHelper {
    public SQLiteDatabase database;

    public HistoryDbHelper(Context context){
        // Name "historyDB" with schema version 1; a higher version passed here runs onUpgrade on
        // the next open.
        super(context, "historyDB",null,1);
        database = getDatabase();
    }


    public SQLiteDatabase getDatabase(){
        if(database == null || !database.isOpen()){
            database = getWritableDatabase();
        }
        return database;
    }

    /**
     * Records a visited page with the current time.
     */
    public void add(String title, String url) {
        ContentValues values = new ContentValues();
        values.put(HistoryTable.titleColumn, title);
        values.put(HistoryTable.urlColumn, url);
        values.put(HistoryTable.timeColumn, System.currentTimeMillis());
        getDatabase().insert(HistoryTable.tableName, null, values);
    }

    /**
     * The visited pages, newest first.
     */
    public List<HistoryEntry> list() {
        List<HistoryEntry> entries = new ArrayList<>();
        // Sorting on id DESC after time puts the later insert first when two visits fall in the
        // same millisecond.
        Cursor cursor = getDatabase().query(HistoryTable.tableName, null, null, null, null, null,
                HistoryTable.timeColumn + " DESC, " + HistoryTable.idColumn + " DESC");
        while (cursor.moveToNext()) {
            HistoryEntry entry = new HistoryEntry();
            // Only title and url are copied into the entry; time and id stay in the table.
            entry.title = cursor.getString(cursor.getColumnIndex(HistoryTable.titleColumn));
            entry.url = cursor.getString(cursor.getColumnIndex(HistoryTable.urlColumn));
            entries.add(entry);
        }
        cursor.close();
        return entries;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(HistoryTable.createTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + HistoryTable.tableName);
        sqLiteDatabase.execSQL(HistoryTable.createTableSql);
    }

    public static abstract class HistoryTable{
        public static String tableName = "history";
        public static String idColumn = "id";
        public static String urlColumn = "url";
        public static String timeColumn = "time";
        public static String titleColumn = "title";

        /**
         * INTEGER PRIMARY KEY makes id the SQLite rowid, so the database assigns it on each insert
         * even though add never sets it.
         */
        public static final String createTableSql
                = "CREATE TABLE "+tableName + " ("
                + idColumn + " INTEGER PRIMARY KEY,"
                + titleColumn + " TEXT,"
                + urlColumn + " TEXT,"
                + timeColumn + " INTEGER)";
    }
}
