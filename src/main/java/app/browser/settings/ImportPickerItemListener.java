package app.browser.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

/**
 * Restores the tapped backup over the browser's data and closes the picker.
 */
public class ImportPickerItemListener implements AdapterView.OnItemClickListener {
    public final BackupPicker picker;

    public ImportPickerItemListener(BackupPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Context context = parent.getContext();
        String name = picker.items.get(position);
        File file = new File(BackupPicker.dir(), name);
        try {
            switch (name) {
                case "bookmarks":
                    BackupPicker.copy(file, new File(context.getFilesDir(), "bookmarks.oi"));
                    break;
                case "history":
                    BackupPicker.history(context, file, "DELETE FROM history",
                            "INSERT INTO history SELECT * FROM backup.history");
                    break;
                case "settings":
                    Properties settings = new Properties();
                    FileInputStream in = new FileInputStream(file);
                    settings.load(in);
                    in.close();
                    // Only the browser's own keys are taken from the file.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    for (String key : BackupPicker.settingKeys) {
                        String value = settings.getProperty(key);
                        if (value == null) {
                            continue;
                        }
                        if (key.equals("home_page")) {
                            editor.putString(key, value);
                        } else {
                            editor.putBoolean(key, Boolean.parseBoolean(value));
                        }
                    }
                    editor.commit();
                    break;
            }
        } catch (Exception e) {
            Log.d("ERROR", e.toString());
        }
        picker.dialog.dismiss();
    }
}
