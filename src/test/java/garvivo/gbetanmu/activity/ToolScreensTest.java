/*
 * Drives the tool screens under Robolectric: the two web screens and the pages they load, the
 * status gallery built from files on external storage and refreshed by a pull, and the wallpaper
 * grid with its full-screen pager. The image screens load through Picasso, so each test first
 * registers Picasso's provider. No state is shared between the tests.
 */
package garvivo.gbetanmu.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.menu.StatusWebClient;
import com.squareup.picasso.PicassoProvider;
import garvivo.gbetanmu.wallmaster.GridActivity;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    @Before
    public void picasso() {
        // Registers Picasso's content provider under this authority before each test, so the
        // gallery and wallpaper screens can load images through Picasso.
        Robolectric.setupContentProvider(PicassoProvider.class, "garvivo.gbetanmu.com.squareup.picasso");
    }

    @Test
    public void webScreensShowTheirPages() {
        Whatsweb web = Robolectric.buildActivity(Whatsweb.class).setup().get();
        assertEquals("https://web.whatsapp.com/", shadowOf(web.webView).getLastLoadedUrl());
        StatusSaver saver = Robolectric.buildActivity(StatusSaver.class).setup().get();
        assertEquals(saver.getString(garvivo.gbetanmu.R.string.statusurl), shadowOf(saver.webView).getLastLoadedUrl());
        assertTrue(shadowOf(saver.webView).getWebViewClient() instanceof StatusWebClient);
        // Opening the status screen also shows an alert dialog, and this checks the newest dialog
        // is up.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void galleryListsStatusImagesOnPull() throws Exception {
        // The gallery reads this directory, so it is created on the emulated external storage
        // before the activity starts.
        File dir = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        dir.mkdirs();
        File image = new File(dir, "a.jpg");
        image.createNewFile();
        // The .mp4 file is here to prove that only images are listed: two files, but the count
        // below is 1.
        new File(dir, "b.mp4").createNewFile();
        StatusGalery gallery = Robolectric.buildActivity(StatusGalery.class).setup().get();
        assertEquals(1, gallery.gridView.getAdapter().getCount());
        assertEquals("file://" + image, ((app.adapter.ImageGridAdapter) gallery.gridView.getAdapter()).urls[0]);

        // c.png is added after the first load, so it only shows up once the refresh below runs,
        // which takes the count from 1 to 2.
        new File(dir, "c.png").createNewFile();
        // The refresh listener is a private field, so reflection calls it directly, as a swipe
        // gesture would.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        // Refreshing is set first so the test can check that the listener clears it when it is
        // done.
        gallery.refreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(gallery.refreshLayout)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, gallery.gridView.getAdapter().getCount());
        assertFalse(gallery.refreshLayout.isRefreshing());
        assertEquals("Refreshed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wallpaperPickedGoesFullScreen() throws Exception {
        GridActivity grid = Robolectric.buildActivity(GridActivity.class).setup().get();
        // The grid holds four wallpapers.
        assertEquals(4, grid.gridView.getAdapter().getCount());
        // Clicking position 2 opens the pager on that same item.
        grid.gridView.performItemClick(null, 2, 0);
        assertEquals(View.VISIBLE, grid.pager.getVisibility());
        assertEquals(2, grid.pager.getCurrentItem());
        ImageView page = null;
        // Picasso decodes off the main thread, so each round sleeps for real and also moves the
        // looper clock on by 50 ms, for up to 500 rounds. The loop ends once the first pager child
        // shows a drawable.
        for (int i = 0; i < 500 && (page == null || page.getDrawable() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
            page = (ImageView) grid.pager.getChildAt(0);
        }
        assertNotNull(page.getDrawable());
        // With the pager open, back hides it and leaves the activity running.
        grid.onBackPressed();
        assertEquals(View.GONE, grid.pager.getVisibility());
        assertFalse(grid.isFinishing());
    }
}
