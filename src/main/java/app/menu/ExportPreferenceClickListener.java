/*
 * Opens a dialog listing export choices when the export preference is clicked. listExportItems
 * runs first, and the titles in BackupPicker's static entries are then copied into the picker's
 * items. An ArrayAdapter shows them in a divider-less ListView, and the picker's builder gets a
 * title, that list and a select button.
 */
package app.menu;

import android.content.Context;
import android.preference.Preference;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.browser.settings.BackupPicker;
import app.browser.settings.ExportPickerItemListener;
import app.browser.settings.ExportPickerSelectListener;

import garvivo.gbetanmu.R;

public class ExportPreferenceClickListener implements Preference.OnPreferenceClickListener {
	public final SettingsPreferenceClickListener parent;

	public ExportPreferenceClickListener(SettingsPreferenceClickListener parent) {
		this.parent = parent;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		BackupPicker backupPicker = new BackupPicker();
	    Context context = parent.fragment.getActivity();
	    backupPicker.listExportItems();

	    // fill the picker list
	    for (String title : BackupPicker.entries) {
	        backupPicker.items.add(title);
	    }

	    backupPicker.adapter = new ArrayAdapter<>(context,
	            android.R.layout.simple_list_item_1, backupPicker.items);
	    backupPicker.listView = new ListView(context);
	    backupPicker.listView.setAdapter(backupPicker.adapter);
	    backupPicker.listView.setDivider(null);
	    backupPicker.listView.setDividerHeight(0);
	    // The item listener and the select button listener both hold this same picker, which is
	    // the state passed between them.
	    backupPicker.listView.setOnItemClickListener(new ExportPickerItemListener(backupPicker));
	    backupPicker.builder = new AlertDialog.Builder(context);
	    // dialog title
	    backupPicker.builder.setTitle(context.getString(R.string.choose));
	    if (BackupPicker.entries == null) {
	        backupPicker.builder.create();
	    }
	    backupPicker.builder.setView(backupPicker.listView);
	    backupPicker.builder.setPositiveButton(context.getString(R.string.select),
	            new ExportPickerSelectListener(backupPicker));
	    // show() on the builder is what shows this dialog; no dialog reference is kept.
	    backupPicker.builder.show();
	    // The adapter is notified after the dialog is shown so the list redraws with its current
	    // items.
	    backupPicker.adapter.notifyDataSetChanged();
	    return true;
	}
}
