/*
 * Opens a dialog listing backup entries to import when the import preference is clicked.
 * listImportItems runs first, and BackupPicker's static entries are then copied into the picker's
 * items. An ArrayAdapter shows them in a divider-less ListView whose taps go to
 * ImportPickerItemListener. Unlike export, this dialog has no select button.
 */
package app.menu;

import android.content.Context;
import android.preference.Preference;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.browser.settings.BackupPicker;
import app.browser.settings.ImportPickerItemListener;

import garvivo.gbetanmu.R;

public class ImportPreferenceClickListener implements Preference.OnPreferenceClickListener {
	public final SettingsPreferenceClickListener parent;

	public ImportPreferenceClickListener(SettingsPreferenceClickListener parent) {
		this.parent = parent;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		BackupPicker backupPicker = new BackupPicker();
	    Context context = parent.fragment.getActivity();
	    backupPicker.listImportItems();

	    // fill the picker list
	    for (String title : BackupPicker.entries) {
	        backupPicker.items.add(title);
	    }

	    backupPicker.builder = new AlertDialog.Builder(context);
	    // dialog title
	    backupPicker.builder.setTitle(context.getString(R.string.choose));
	    backupPicker.adapter = new ArrayAdapter<>(context,
	            android.R.layout.simple_list_item_1, backupPicker.items);
	    backupPicker.listView = new ListView(context);
	    backupPicker.listView.setAdapter(backupPicker.adapter);
	    backupPicker.listView.setDivider(null);
	    backupPicker.listView.setDividerHeight(0);
	    backupPicker.listView.setOnItemClickListener(new ImportPickerItemListener(backupPicker));
	    backupPicker.builder.setView(backupPicker.listView);
	    // create() is called apart from show() so the dialog instance can be stored on the picker
	    // before it appears.
	    backupPicker.dialog = backupPicker.builder.create();
	    backupPicker.dialog.show();
	    backupPicker.adapter.notifyDataSetChanged();
	    return true;
	}
}
