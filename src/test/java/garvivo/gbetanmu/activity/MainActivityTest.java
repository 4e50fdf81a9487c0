/*
 * Tests the in-app browser screen end to end through its own views: the address bar, the toolbar
 * and navigation menus, the tab drawer, the bookmark panel, the history dialog, voice search, find
 * in page, the link context menu, reader view and links to other screens. Tabs come from the
 * static TabManager. Its current() tab is a WebView, checked through its Robolectric shadow for
 * loaded URLs, reloads and back calls. Each test stores a loopback home page before the activity
 * starts, and the helpers idle the main looper after each action so that posted work finishes
 * before assertions run.
 */
package garvivo.gbetanmu.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import app.browser.tabs.TabManager;
import app.browser.web.Tab;
import app.history.HistoryDbHelper;
import garvivo.gbetanmu.R;
import garvivo.gbetanmu.homeManager.home_controller;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Stored as the home page, so new tabs are expected to load this exact URL.
     */
    private static final String HOME = "http://127.0.0.1/home";
    private MainActivity activity;
    private SharedPreferences prefs;

    @Before
    public void start() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit() writes at once, so the activity sees this home page during setup.
        prefs.edit().putString("home_page", HOME).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work the activity posted while starting.
        idle();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Advances the drawer's slide the way each drawn frame would. */
    private void settle() {
        // Drawer slides advance through frame callbacks and scroller steps. Forty steps of 20 ms
        // give 800 ms of clock, and computeScroll after each step moves the drawer to the
        // scroller's new position.
        for (int i = 0; i < 40; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.drawerLayout.computeScroll();
        }
    }

    private Tab tab() {
        return TabManager.current();
    }

    /**
     * This is the last URL handed to the current tab, read from the shadow; no real page load
     * happens.
     */
    private String lastUrl() {
        return shadowOf(tab()).getLastLoadedUrl();
    }

    private void go(String text) {
        // Sets the text and then fires the keyboard's Go action, which is the path a user takes to
        // navigate.
        activity.urlBar.setText(text);
        activity.urlBar.onEditorAction(EditorInfo.IME_ACTION_GO);
    }

    private void nav(int id) {
        ((NavigationView) activity.findViewById(R.id.navigation)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private void click(int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private int icon() {
        // The resource id the action item's icon was built from, which tells the reload icon and
        // the clear icon apart.
        return shadowOf(activity.actionItem.getIcon()).getCreatedFromResId();
    }

    private void snackbarAction(String text) {
        // Idles first so that a snackbar shown by the previous action is in the layout before its
        // action label is checked and tapped.
        idle();
        TextView action = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(text, action.getText().toString());
        action.performClick();
        idle();
    }

    private EditText prompt(String text) {
        // Fills the text field of the latest input dialog and confirms it, then returns the field
        // so callers can inspect it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.editTextDialogUserInput);
        input.setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return input;
    }

    @Test
    public void addressBarLoadsOrSearchesAndFocusSwapsTheActionItem() {
        go("example.com");
        assertEquals("http://example.com", lastUrl());
        go("https://example.org/a");
        assertEquals("https://example.org/a", lastUrl());
        go("cats and dogs");
        assertEquals(activity.getString(R.string.search_url) + "cats%20and%20dogs", lastUrl());

        // While the bar has focus the action item shows the clear icon and the secondary item
        // hides. Tapping the item then empties the bar instead of reloading.
        activity.urlBar.requestFocus();
        assertEquals(R.drawable.ic_url_clear, icon());
        assertFalse(activity.secondaryItem.isVisible());
        click(R.id.action_reload);
        assertEquals("", activity.urlBar.getText().toString());

        // When focus leaves the bar, the reload icon, the secondary item and the current tab's URL
        // come back, and the same item now reloads exactly once.
        activity.rootView.requestFocus();
        assertEquals(R.drawable.ic_reload, icon());
        assertTrue(activity.secondaryItem.isVisible());
        assertEquals(tab().getUrl(), activity.urlBar.getText().toString());
        click(R.id.action_reload);
        assertEquals(1, shadowOf(tab()).getReloadInvocations());
    }

    @Test
    public void tabsOpenTheHomePageSwitchAndNeverCloseTheLast() {
        View header = activity.tabNavigation.getHeaderView(0);
        Tab first = tab();
        // The header's new-tab control creates a second tab, makes it current and loads the stored
        // home page. The tab list gets one menu entry per tab.
        header.findViewById(R.id.new_tab).performClick();
        Tab second = tab();
        assertNotSame(first, second);
        assertEquals(HOME, shadowOf(second).getLastLoadedUrl());
        assertEquals(2, activity.tabNavigation.getMenu().size());

        // The tabs item opens the end drawer; settle() lets the slide finish before its state is
        // read.
        nav(R.id.tabs);
        settle();
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.END));
        // Menu ids in the tab list match tab positions, so id 0 is the first tab.
        activity.tabNavigation.getMenu().performIdentifierAction(0, 0);
        settle();
        // With tab_close at its default, picking a tab makes it current, hides the other tab,
        // closes the drawer and locks it closed.
        assertSame(first, activity.currentTab);
        assertEquals(View.GONE, second.getVisibility());
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.END));
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.drawerLayout.getDrawerLockMode(Gravity.END));

        // With tab_close off, picking a tab leaves the drawer open, and after the drawer is closed
        // by hand it stays unlocked.
        prefs.edit().putBoolean("tab_close", false).commit();
        nav(R.id.tabs);
        settle();
        activity.tabNavigation.getMenu().performIdentifierAction(1, 0);
        settle();
        assertSame(second, activity.currentTab);
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.END));
        activity.drawerLayout.closeDrawer(Gravity.END);
        settle();
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, activity.drawerLayout.getDrawerLockMode(Gravity.END));

        // Selects through TabManager directly, then rebuilds the list so that the activity's
        // current tab follows the change.
        TabManager.select(first);
        activity.updateTabList();
        // Closing the current tab destroys it, removes it from the container and makes the
        // remaining tab current.
        header.findViewById(R.id.close_tab).performClick();
        assertSame(second, activity.currentTab);
        assertTrue(shadowOf(first).wasDestroyCalled());
        assertEquals(1, activity.tabContainer.getChildCount());
        // A close with one tab left is ignored, so the last tab stays.
        header.findViewById(R.id.close_tab).performClick();
        assertEquals(1, TabManager.tabs.size());
        assertEquals(1, activity.tabNavigation.getMenu().size());
    }

    @Test
    public void bookmarkIsAddedListedOpenedAndDeletedAfterConfirmation() throws Exception {
        go("127.0.0.1/page");
        click(R.id.action_bookmark);
        prompt("Page");
        // Confirming the name writes the bookmarks file in the app's files directory.
        assertTrue(new File(activity.getFilesDir(), "bookmarks.oi").exists());
        // The snackbar's See action opens the bookmark panel.
        snackbarAction(activity.getString(R.string.action_see));

        ListView list = activity.findViewById(R.id.bookmark_list);
        assertEquals(View.VISIBLE, activity.bookmarkPanel.getVisibility());
        assertEquals("Page", list.getAdapter().getItem(0));
        // Navigating elsewhere first lets the bookmark tap visibly change the URL, and opening the
        // bookmark also hides the panel.
        go("example.com");
        list.performItemClick(null, 0, 0);
        assertEquals("http://127.0.0.1/page", lastUrl());
        assertEquals(View.GONE, activity.bookmarkPanel.getVisibility());

        nav(R.id.inbox);
        // A file that can't be read is left as it is, not written over with no bookmarks.
        File file = new File(activity.getFilesDir(), "bookmarks.oi");
        byte[] saved = Files.readAllBytes(file.toPath());
        // These three bytes are not a valid bookmarks file.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // A long press asks for confirmation, and its positive button deletes the entry.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(file.toPath()));
        // Puts the real content back so that the next delete can succeed.
        Files.write(file.toPath(), saved);
        nav(R.id.inbox);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // After the delete the list is empty and the empty-state view is shown.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_bookmarks).getVisibility());
        // The first back closes the panel rather than leaving. With history in the tab, the next
        // back goes back in the tab and the activity stays open.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.bookmarkPanel.getVisibility());
        shadowOf(tab()).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(tab()).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // Choosing search shows both the URL box and the voice button.
        nav(R.id.inbox);
        nav(R.id.search);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.url_box).getVisibility());
        assertEquals(View.VISIBLE, activity.voiceButton.getVisibility());
    }

    @Test
    public void visitedPagesGoToTheHistoryAndClearHistoryEmptiesIt() {
        // Completes a simulated page load through the tab's clients before the page under test is
        // opened.
        shadowOf(tab()).performSuccessfulPageLoadClientCallbacks();
        go("127.0.0.1/page");
        idle();
        HistoryDbHelper history = new HistoryDbHelper(activity);
        assertEquals("http://127.0.0.1/page", history.list().get(0).getUrl());

        nav(R.id.history);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The text of each history entry ends with a newline followed by the URL.
        assertTrue(dialog.getListView().getAdapter().getItem(0).toString().endsWith("\nhttp://127.0.0.1/page"));
        go("example.com");
        // Tapping the entry loads its URL in the current tab.
        shadowOf(dialog.getListView()).performItemClick(0);
        assertEquals("http://127.0.0.1/page", lastUrl());
        idle();

        // The cookie is set beforehand so the test can see that clearing history also clears
        // cookies and the tab's own history.
        CookieManager.getInstance().setCookie("http://127.0.0.1/", "a=b");
        nav(R.id.clear_history);
        assertTrue(history.list().isEmpty());
        assertTrue(shadowOf(tab()).wasClearHistoryCalled());
        assertFalse(CookieManager.getInstance().hasCookies());
        snackbarAction(activity.getString(R.string.action_see));
        // The snackbar action after clearing opens a new history dialog, not the old one.
        assertNotSame(dialog, ShadowDialog.getLatestDialog());

        // A newer schema version drops the table and makes it anew.
        history.add("Page", "http://127.0.0.1/page");
        // Upgrades from version 1 to 2 on the helper's own database.
        history.onUpgrade(history.getDatabase(), 1, 2);
        assertTrue(history.list().isEmpty());
    }

    @Test
    public void voiceSearchesTheSpokenWordsAndWithoutARecognizerDoesNothing() {
        nav(R.id.search);
        // checkActivities makes a start fail when nothing resolves the intent. With no recognizer
        // installed, the tap must start nothing and must not fail.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.voiceButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        ComponentName recognizer = new ComponentName("org.example.voice", "org.example.voice.Recognizer");
        // Registers a recognizer for ACTION_RECOGNIZE_SPEECH with the default category, which
        // implicit starts must match.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(recognizer);
        IntentFilter filter = new IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(recognizer, filter);
        activity.voiceButton.performClick();
        Intent speech = shadowOf(activity).getNextStartedActivity();
        // Of the returned candidates, only the first, cats, is searched.
        ArrayList<String> words = new ArrayList<>(Arrays.asList("cats", "hats"));
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, words));
        assertEquals(activity.getString(R.string.search_url) + "cats", lastUrl());
    }

    @Test
    public void findInPageThenClearAndReload() {
        // Confirming a word in the credit item's prompt starts find in page and switches the
        // action item to clear.
        nav(R.id.credit);
        prompt("word");
        assertEquals(R.drawable.ic_url_clear, icon());
        // The first tap ends the search without reloading and brings back the reload icon; only
        // the second tap reloads.
        click(R.id.action_reload);
        assertEquals(R.drawable.ic_reload, icon());
        assertEquals(0, shadowOf(tab()).getReloadInvocations());
        click(R.id.action_reload);
        assertEquals(1, shadowOf(tab()).getReloadInvocations());
    }

    private void linkMenu(int position) {
        // Makes the tab report a long-pressed link, opens the context menu and taps the item at
        // position. Position 0 downloads, 1 opens and 2 copies.
        shadowOf(tab()).setHitTestResult(ShadowWebView.createHitTestResult(
                WebView.HitTestResult.SRC_ANCHOR_TYPE, "http://127.0.0.1/doc.pdf"));
        activity.openContextMenu(tab());
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, position, 0);
        idle();
    }

    @Test
    public void linkMenuDownloadsOpensAndCopies() {
        linkMenu(0);
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The request queued with DownloadManager targets the link.
        assertEquals("http://127.0.0.1/doc.pdf", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        linkMenu(1);
        assertEquals("http://127.0.0.1/doc.pdf", lastUrl());
        linkMenu(2);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1/doc.pdf", clipboard.getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void readerViewShowsThePageTextAndInverts() {
        // Gives the tab inline HTML under HOME so that there is page content before reader view is
        // opened.
        tab().loadDataWithBaseURL(HOME, "<p>Hello</p>", "text/html", "UTF-8", HOME);
        nav(R.id.read);
        // Reader view gets the page text by evaluating document.body.innerText.
        assertEquals("document.body.innerText", shadowOf(tab()).getLastEvaluatedJavascript());
        // The callback receives a JSON string literal, and the reading screen shows it decoded,
        // with \n as a real line break.
        shadowOf(tab()).getLastEvaluatedJavascriptCallback().onReceiveValue("\"Hello\\nworld\"");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The intent that was started is fed to a real ReadingActivity so the title and text it
        // carries can be checked.
        ReadingActivity reading = Robolectric.buildActivity(ReadingActivity.class, intent).setup().get();
        assertEquals(tab().getTitle(), reading.titleView.getText().toString());
        assertEquals("Hello\nworld", reading.bodyView.getText().toString());
        shadowOf(reading).clickMenuItem(R.id.action_invert);
        // Invert sets the scroll area's background to opaque black, 0xff000000.
        assertEquals(0xff000000, ((ColorDrawable) reading.findViewById(R.id.scroll).getBackground()).getColor());
    }

    @Test
    public void settingsAndVpnEntriesOpenTheirScreens() {
        click(R.id.action_settings);
        // The settings item starts SettingsActivity.
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        nav(R.id.vpn);
        // The VPN item starts home_controller and finishes the browser.
        assertEquals(home_controller.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
