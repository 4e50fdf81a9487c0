/*
 * startTest, the start button's click, downloads the file at speed_test_url on a new thread,
 * counts its bytes and times the transfer. It then hands the speed in megabits per second to
 * showResult on the UI thread. showResult re-enables the button and shows either the speed or a
 * failure text. A success is also stored as a dated line in the RESULTS string of DataService's
 * preferences, which SpeedTestResult reads.
 */
package garvivo.gbetanmu.speedmeter.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import garvivo.gbetanmu.R;
import garvivo.gbetanmu.speedmeter.service.DataService;

/**
 * Measures the download speed of the test file named by the string speed_test_url, shows it and
 * appends it to the kept results.
 */
public class SpeedTestActivity extends AppCompatActivity {

    /** Preferences key of the kept results, one per line. */
    public static final String RESULTS = "results";

    public Button startButton;
    public TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speed_test);
        startButton = findViewById(R.id.speed_start);
        resultText = findViewById(R.id.speed_result);
    }

    /** The start button's click: downloads the test file on a background thread. */
    public void startTest(View view) {
        // Stays disabled until showResult runs, so the button cannot start a second test while one
        // is running.
        startButton.setEnabled(false);
        resultText.setText(R.string.speed_testing);
        final String url = getString(R.string.speed_test_url);
        // The download runs off the main thread, because Android refuses network calls made on it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // -1 stands for failure and stays when any step below throws.
                double mbps = -1;
                try {
                    // The clock starts before the connection opens, so connection setup time
                    // lowers the measured speed.
                    long start = System.nanoTime();
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    InputStream in = connection.getInputStream();
                    byte[] buffer = new byte[8192];
                    long bytes = 0;
                    // Reads to the end of the stream, only counting bytes; the data itself is
                    // dropped.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        bytes += n;
                    }
                    in.close();
                    connection.disconnect();
                    // Bits divided by seconds divided by one million. For example, 10,000,000
                    // bytes in 4 s gives 80,000,000 / 4 / 1e6 = 20 Mbps. An empty body gives 0,
                    // which showResult keeps as a success.
                    mbps = bytes * 8 / ((System.nanoTime() - start) / 1e9) / 1e6;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final double result = mbps;
                // Views may only be touched on the UI thread, so the result is passed there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showResult(result);
                    }
                });
            }
        }).start();
    }

    /** Shows the speed and keeps it, or tells that the test failed (speed below 0). */
    public void showResult(double mbps) {
        startButton.setEnabled(true);
        if (mbps < 0) {
            resultText.setText(R.string.speed_failed);
            return;
        }
        // Locale.US keeps a dot as the decimal mark, so a speed of 20 is shown as 20.00 Mbps.
        String speed = String.format(Locale.US, "%.2f Mbps", mbps);
        resultText.setText(speed);
        SharedPreferences prefs = getSharedPreferences(DataService.PREFS, MODE_PRIVATE);
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()) + "   " + speed;
        String kept = prefs.getString(RESULTS, "");
        // The first result is stored alone and later ones are appended after a line break.
        // SpeedTestResult splits on the same newline.
        prefs.edit().putString(RESULTS, kept.isEmpty() ? line : kept + "\n" + line).apply();
    }
}
