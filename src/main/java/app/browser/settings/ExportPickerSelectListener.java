package app.browser.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * The select button: writes the marked entry's data to its backup file; with none marked it
 * writes nothing.
 */
public class ExportPickerSelectListener implements DialogInterface.OnClickListener {
    public final BackupPicker picker;

    public ExportPickerSelectListener(BackupPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (picker.selected < 0) {
            return;
        }
        Context context = picker.listView.getContext();
        String name = picker.items.get(picker.selected);
        File file = new File(BackupPicker.dir(), name);
        try {
            BackupPicker.dir().mkdirs();
            switch (name) {
                case "bookmarks":
                    BackupPicker.copy(new File(context.getFilesDir(), "bookmarks.oi"), file);
                    break;
                case "history":
                    // An older backup is replaced, not added to.
                    file.delete();
                    BackupPicker.history(context, file, "CREATE TABLE backup.history AS SELECT * FROM history");
                    break;
                default:
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                    Properties settings = new Properties();
                    for (String key : BackupPicker.settingKeys) {
                        if (prefs.contains(key)) {
                            settings.setProperty(key, String.valueOf(prefs.getAll().get(key)));
                        }
                    }
                    FileOutputStream out = new FileOutputStream(file);
                    settings.store(out, null);
                    out.close();
            }
        } catch (Exception e) {
            Log.d("ERROR", e.toString());
        }
    }
}
