/*
 * Checks that the splash screen, once answered by the local HTTP server from
 * Start.serveSplashUrl(), closes its dialog and opens ModActivity.
 */
package garvivo.gbetanmu.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import garvivo.gbetanmu.Start;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void answerClosesDialogAndOpensHub() throws Exception {
        HttpServer server = Start.serveSplashUrl();
        try {
            Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
            Intent next = null;
            // Polls for up to 200 rounds of 25 ms of real sleep, about 5 s, so the server's reply
            // can arrive while the main looper runs what it posts. If nothing starts in that time,
            // next stays null and the class-name assertion below fails with a
            // NullPointerException.
            for (int i = 0; i < 200 && next == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(splash).getNextStartedActivity();
            }
            assertEquals(ModActivity.class.getName(), next.getComponent().getClassName());
            assertFalse(splash.dialog.isShowing());
        } finally {
            // A delay of 0 stops the server at once, and the finally block does this even when an
            // assertion fails.
            server.stop(0);
        }
    }
}
