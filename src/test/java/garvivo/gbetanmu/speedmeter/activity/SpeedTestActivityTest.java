/*
 * Runs the speed test against a local HTTP server and without one. It checks the shown result and
 * whether SpeedTestResult keeps it.
 */
package garvivo.gbetanmu.speedmeter.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import com.sun.net.httpserver.HttpServer;
import garvivo.gbetanmu.R;
import java.net.InetSocketAddress;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestActivityTest {

    String runTest() throws Exception {
        SpeedTestActivity activity = Robolectric.setupActivity(SpeedTestActivity.class);
        activity.startButton.performClick();
        // The button stays disabled while the test runs. This polls 200 times 50 ms, about 10 s,
        // and runs the main looper so the result can be posted.
        for (int i = 0; i < 200 && !activity.startButton.isEnabled(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity.resultText.getText().toString();
    }

    @Test
    public void measuresServedFileAndKeepsResult() throws Exception {
        URL url = new URL(Robolectric.setupActivity(SpeedTestActivity.class).getString(R.string.speed_test_url));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            // Sends 1 << 20 = 1,048,576 zero bytes with a fixed length, then closes the exchange.
            exchange.sendResponseHeaders(200, 1 << 20);
            exchange.getResponseBody().write(new byte[1 << 20]);
            exchange.close();
        });
        server.start();
        String speed;
        try {
            speed = runTest();
        } finally {
            server.stop(0);
        }
        // The result is a number with exactly two decimals followed by " Mbps"; it is also the
        // assertion's message.
        assertTrue(speed, speed.matches("\\d+\\.\\d\\d Mbps"));

        SpeedTestResult result = Robolectric.setupActivity(SpeedTestResult.class);
        assertEquals(1, result.resultList.getAdapter().getCount());
        assertTrue(((String) result.resultList.getAdapter().getItem(0)).endsWith("   " + speed));
    }

    @Test
    public void failedDownloadIsShownAndNotKept() throws Exception {
        // With no server running, the download fails: "Test failed" is shown, nothing is kept, and
        // the empty-results view is visible.
        assertEquals("Test failed", runTest());
        SpeedTestResult result = Robolectric.setupActivity(SpeedTestResult.class);
        assertEquals(0, result.resultList.getAdapter().getCount());
        assertEquals(View.VISIBLE, result.findViewById(R.id.speed_no_results).getVisibility());
    }
}
