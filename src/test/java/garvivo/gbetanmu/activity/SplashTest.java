package garvivo.gbetanmu.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import garvivo.gbetanmu.R;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static Splash openNext() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(ModActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(splash.dialog.isShowing());
        return splash;
    }

    @Test
    public void answerClosesDialogAndOpensHub() throws Exception {
        Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.splash_url));
        HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        int[] hits = {0};
        server.createContext(url.getPath(), exchange -> {
            hits[0]++;
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        try {
            openNext();
            assertEquals(1, hits[0]);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void errorStillOpensHub() throws Exception {
        openNext();
    }
}
