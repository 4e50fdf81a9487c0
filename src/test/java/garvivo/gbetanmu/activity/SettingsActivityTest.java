/*
 * Tests the settings screen, a PreferenceFragment placed in R.id.layout, by tapping its list rows
 * as a user would. The tests cover the second sub-screen and its back handling, the home page
 * chooser, backup export and import through BackupPicker, the black theme and its effect on other
 * screens, the tab-close switch and the drawer picture. Static state in SettingsSubScreens and
 * ThemeHelper carries from screen to screen, so start() resets the sub-screen flag before each
 * launch. Dialogs are taken from ShadowDialog's latest dialog and searched by walking their view
 * tree.
 */
package garvivo.gbetanmu.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import app.browser.settings.BackupPicker;
import app.browser.tabs.TabDrawerState;
import app.history.HistoryDbHelper;
import app.util.SettingsSubScreens;
import app.util.ThemeHelper;
import garvivo.gbetanmu.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Set by start(), or by a test that builds the screen from an intent. fragment() and tap()
     * both read it.
     */
    SettingsActivity activity;

    PreferenceFragment start() {
        // Each test starts on the root screen, whatever sub-screen an earlier one left open.
        SettingsSubScreens.secondSubScreenOpen = false;
        activity = Robolectric.setupActivity(SettingsActivity.class);
        return fragment();
    }

    PreferenceFragment fragment() {
        // Idles first so that a pending fragment swap is done before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.layout);
    }

    /** Taps the preference with this key in the fragment's list, as a user does. */
    void tap(String key) {
        ListView list = fragment().getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            // Each adapter item is compared by identity with the Preference for key, so only that
            // row is clicked. The fragment is looked up afresh on every pass.
            if (list.getAdapter().getItem(i) == fragment().findPreference(key)) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View v, Predicate<View> p) {
        // Depth-first search that returns the first view matching p, starting with v itself, or
        // null when nothing matches.
        if (p.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), p);
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the export or import picker and taps the entry named, or none when name is null. */
    ListView pick(String pref, String name) {
        tap(pref);
        Dialog d = ShadowDialog.getLatestDialog();
        // Takes the first ListView in the dialog's view tree as the picker list.
        ListView list = (ListView) find(d.getWindow().getDecorView(), v -> v instanceof ListView);
        for (int i = 0; i < list.getCount(); i++) {
            // A null name matches no item, because equals(null) is false, so nothing is clicked.
            if (list.getItemAtPosition(i).equals(name)) list.performItemClick(list.getChildAt(i), i, i);
        }
        // Export needs a confirm tap, while import acts on the item tap alone.
        if (pref.equals("export")) ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void secondOpensSubScreenAndBackReturnsThenLeavesForMain() {
        start();
        // With look unset, the theme flag stays off.
        assertFalse(ThemeHelper.blackTheme);
        // The second row swaps in the sub-screen holding home_page, changes the title and sets the
        // static open flag.
        tap("second");
        assertEquals("Home page and backups", activity.getTitle().toString());
        assertNotNull(fragment().findPreference("home_page"));
        assertTrue(SettingsSubScreens.secondSubScreenOpen);
        // Back from the sub-screen returns to the root, shown by the credits row, and does not
        // leave the activity.
        activity.onBackPressed();
        assertNotNull(fragment().findPreference("credits"));
        assertEquals("Settings", activity.getTitle().toString());
        assertFalse(SettingsSubScreens.secondSubScreenOpen);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Up from the root starts MainActivity with CLEAR_TOP as its only flag.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Intent i = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, i.getFlags());
    }

    /** Picks the home page list's entry at this index in its dialog; returns the next dialog. */
    Dialog chooseHomePage(int index) {
        // Returns the latest dialog afterwards: the URL input when an entry asks for one,
        // otherwise the list dialog itself.
        tap("home_page");
        ListView list = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getChildAt(index), index, index);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void homePageStoresTypedUrlForCustomAndDefaultOtherwise() {
        start();
        tap("second");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Entry 1 asks for a URL, while entry 0 stores "default" without an input dialog.
        AlertDialog d = (AlertDialog) chooseHomePage(1);
        ((EditText) d.findViewById(R.id.editTextDialogUserInput)).setText("http://127.0.0.1/");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/", prefs.getString("home_page", null));
        assertFalse(chooseHomePage(0) instanceof AlertDialog);
        assertEquals("default", prefs.getString("home_page", null));
    }

    @Test
    public void exportThenImportRestoresBookmarksHistoryAndOnlyBrowserSettings() throws Exception {
        start();
        tap("second");
        // Before any export, the import list has no entries.
        assertEquals(0, pick("import", null).getCount());
        File bookmarks = new File(activity.getFilesDir(), "bookmarks.oi");
        // Seeds one item of each kind: a three-byte bookmarks file, a history row and two browser
        // settings.
        Files.write(bookmarks.toPath(), new byte[]{1, 2, 3});
        new HistoryDbHelper(activity).getDatabase().execSQL(
                "INSERT INTO history (title, url, time) VALUES (?, ?, ?)", new Object[]{"t", "u", 5});
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        prefs.edit().putString("home_page", "h").putBoolean("tab_close", false).commit();
        // Confirming an export with nothing picked writes nothing, so the backup directory is not
        // created.
        pick("export", null);
        assertFalse(BackupPicker.dir().exists());
        // Exports each entry on its own pass through the dialog.
        for (String name : BackupPicker.entries) pick("export", name);
        // A backup's other keys (the ads switch) are never restored.
        Files.write(new File(BackupPicker.dir(), "settings").toPath(), "ads_disabled=true\n".getBytes(),
                java.nio.file.StandardOpenOption.APPEND);
        // Wipes all three stores so that only the import can bring the data back.
        bookmarks.delete();
        new HistoryDbHelper(activity).getDatabase().execSQL("DELETE FROM history");
        prefs.edit().clear().commit();

        for (String name : new String[]{"bookmarks", "history", "settings"}) {
            ListView list = pick("import", name);
            // Three backups are offered, and picking one closes the dialog.
            assertEquals(3, list.getCount());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(bookmarks.toPath()));
        assertEquals(1, new HistoryDbHelper(activity).getDatabase().query("history", null,
                "url = ?", new String[]{"u"}, null, null, null).getCount());
        assertEquals("h", prefs.getString("home_page", null));
        assertFalse(prefs.getBoolean("tab_close", true));
        assertFalse(prefs.contains("ads_disabled"));
    }

    @Test
    public void blackLookThemesBothActivitiesAndCreditsDialog() {
        // Look is turned on before start, so the activity applies the black theme as it is
        // created.
        PreferenceManager.getDefaultSharedPreferences(
                org.robolectric.RuntimeEnvironment.getApplication()).edit().putBoolean("look", true).commit();
        start();
        assertTrue(ThemeHelper.blackTheme);
        assertEquals(R.style.AppTheme_Black, activity.getThemeResId());
        tap("credits");
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        TypedValue bg = new TypedValue();
        // The credits dialog's theme resolves the background attribute to black.
        d.getContext().getTheme().resolveAttribute(android.R.attr.background, bg, true);
        assertEquals(Color.BLACK, bg.data);
        String credits = activity.getString(R.string.about_credits_content);
        // The credits text is shown in one of the dialog's TextViews.
        assertNotNull(find(d.getWindow().getDecorView(),
                v -> v instanceof TextView && ((TextView) v).getText().toString().equals(credits)));

        // ReadingActivity follows the same setting.
        ReadingActivity reading = Robolectric.buildActivity(ReadingActivity.class,
                new Intent().putExtra("title", "t").putExtra("text", "b")).setup().get();
        assertEquals(R.style.AppTheme_Black, reading.getThemeResId());
    }

    @Test
    public void blackThemeTickedShowsInTheBrowserBackFromSettings() throws Exception {
        MainActivity browser = Robolectric.setupActivity(MainActivity.class);
        shadowOf(browser).clickMenuItem(R.id.action_settings);
        // Settings is started from the intent the browser's menu item sends.
        activity = Robolectric.buildActivity(SettingsActivity.class, shadowOf(browser).getNextStartedActivity()).setup().get();
        // Turns the black theme on while the browser is already running.
        tap("look");
        activity.onBackPressed();
        Intent back = shadowOf(activity).getNextStartedActivity();
        // CLEAR_TOP re-creates a browser of the standard launch mode, so it takes the new look.
        assertEquals(ActivityInfo.LAUNCH_MULTIPLE, activity.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        // A browser created from the back intent paints its toolbar black.
        browser = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        assertEquals(Color.BLACK, ((ColorDrawable) browser.findViewById(R.id.toolbar).getBackground()).getColor());
    }

    @Test
    public void tabCloseIsOfferedOnByDefaultAndATapTurnsItOff() {
        start();
        // tab_close is ticked when nothing is stored. One tap unticks it, and TabDrawerState then
        // reports that tabs should not close the drawer.
        assertTrue(((CheckBoxPreference) fragment().findPreference("tab_close")).isChecked());
        tap("tab_close");
        assertFalse(new TabDrawerState(activity).shouldClose());
    }

    @Test
    public void pickedPictureIsSavedAndHeadsTheBrowserDrawer() throws Exception {
        start();
        tap("drawer_image");
        // The drawer picture row starts a GET_CONTENT pick for a result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The result carries a 4 by 4 bitmap in the data extra.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
        File file = new File(activity.getFilesDir(), "drawer_image.png");
        // The file is written in the background, so the test polls up to 500 times at 20 ms
        // intervals, about 10 seconds at most, until the file has content.
        for (int i = 0; i < 500 && file.length() == 0; i++) Thread.sleep(20);
        assertTrue(file.length() > 0);
        // A new browser shows the saved picture in the navigation header at width 4, as picked.
        MainActivity browser = Robolectric.setupActivity(MainActivity.class);
        ImageView header = (ImageView) ((NavigationView) browser.findViewById(R.id.navigation)).getHeaderView(0);
        assertEquals(4, ((BitmapDrawable) header.getDrawable()).getBitmap().getWidth());
    }
}
