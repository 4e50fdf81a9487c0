/*
 * OK button of the find prompt. It searches the current tab for the typed text, then turns the
 * toolbar action item into a clear button. That button's ClearIconMenuListener ends the search and
 * restores reload.
 */
package app.menu;

import android.content.DialogInterface;
import android.widget.EditText;

import app.browser.tabs.TabManager;

import garvivo.gbetanmu.R;

public class SearchDialogOkListener implements DialogInterface.OnClickListener {
	public final MainNavigationListener parent;
	public final EditText input;

	public SearchDialogOkListener(MainNavigationListener parent, EditText input) {
		this.parent = parent;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		TabManager.current().findText(input.getText().toString());
		parent.activity.actionItem.setIcon(R.drawable.ic_url_clear);
        parent.activity.actionItem.setOnMenuItemClickListener((new ClearIconMenuListener(this)));
	}
}
