package app.util;

import android.app.Activity;
import android.preference.PreferenceManager;

import garvivo.gbetanmu.R;

/**
 * Applies the look chosen in the settings ("look", the black theme); apply() runs before
 * super.onCreate.
 */
public class ThemeHelper {
    /** True while the black look is chosen; dialogs then take blackDialogTheme. */
    public static boolean blackTheme;
    public final Activity activity;

    public ThemeHelper(Activity activity) {
        this.activity = activity;
    }

    public void apply() {
        blackTheme = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("look", false);
        activity.setTheme(blackTheme ? R.style.AppTheme_Black : R.style.AppTheme_NoActionBar);
    }
}
