package app.browser.settings;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

/**
 * Marks the tapped export entry; the dialog's select button then writes it.
 */
public class ExportPickerItemListener implements AdapterView.OnItemClickListener {
    public final BackupPicker picker;

    public ExportPickerItemListener(BackupPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        picker.selected = position;
        for (int i = 0; i < parent.getChildCount(); i++) {
            parent.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
        }
        // Translucent grey shows on the light and the black dialog alike.
        view.setBackgroundColor(0x40808080);
    }
}
