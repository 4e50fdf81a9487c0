package app.menu;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import garvivo.gbetanmu.activity.MainActivity;

public class MainUrlEditorListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;

    /**
     * Constructor.
     *
     * @param activity Reference to the main activity.
     */
    public MainUrlEditorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The cursor is shown while the action is handled and hidden again on both paths before
        // returning.
        activity.urlBar.setCursorVisible(true);
        if (actionId == EditorInfo.IME_ACTION_GO) {

            final String URL = activity.urlBar.getText().toString();
            if (!(URL.contains("http://") ||
                    URL.contains("https://"))) {
                if (URL.contains("www")) {
                    activity.currentTab.loadUrl("http://" + URL);
                } else if (URL.contains(".")) {
                    activity.currentTab.loadUrl("http://" + URL);
                } else {
                    // Anything else, such as "cats", goes to Tab.search.
                    activity.currentTab.search(URL);
                }
            } else {
                activity.currentTab.loadUrl(URL);
            }
            View vWeb = activity.getCurrentFocus();
            // getCurrentFocus is null when no view has focus, so the keyboard is hidden only when
            // a focused view supplies a window token.
            if (vWeb != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(vWeb.getWindowToken(), 0);
            }
            activity.urlBar.setCursorVisible(false);
            return true;
        } else {
            activity.urlBar.setCursorVisible(false);
            View vWeb = activity.getCurrentFocus();
            if (vWeb != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(vWeb.getWindowToken(), 0);
            }
            return true;
        }
    }

}
