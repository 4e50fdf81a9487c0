package garvivo.gbetanmu.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18461), 0);
        int[] hits = {0};
        server.createContext("/splash", exchange -> {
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
