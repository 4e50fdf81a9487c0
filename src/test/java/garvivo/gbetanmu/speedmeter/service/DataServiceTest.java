/*
 * Checks that DataService adds the growth in total received and sent bytes to today's preference
 * entry each interval, and stops once destroyed.
 */
package garvivo.gbetanmu.speedmeter.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import java.time.Duration;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class DataServiceTest {

    void traffic(int rx, int tx) {
        ShadowTrafficStats.setTotalRxBytes(rx);
        ShadowTrafficStats.setTotalTxBytes(tx);
        // Sets both counters, then moves the clock on by one interval so the service takes one
        // reading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DataService.INTERVAL));
    }

    @Test
    public void addsTrafficToTodayWhileRunning() {
        // The baseline is 1000 + 500 = 1500 bytes when the service starts.
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(500);
        ServiceController<DataService> service = Robolectric.buildService(DataService.class).create().startCommand(0, 1);
        assertTrue(DataService.isRunning);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(DataService.PREFS, 0);
        String today = DataService.dayKey(new Date());
        traffic(4000, 1500);
        // 4000 + 1500 = 5500 bytes in total, less the 1500 baseline, gives 4000.
        assertEquals(4000, prefs.getLong(today, 0));
        traffic(5000, 1500);
        // The total grows by 1000 to 6500, so today's entry becomes 5000.
        assertEquals(5000, prefs.getLong(today, 0));

        service.destroy();
        assertFalse(DataService.isRunning);
        // After destroy, neither a new reading nor isRunning changes the stored 5000.
        traffic(9000, 9000);
        assertEquals(5000, prefs.getLong(today, 0));
    }
}
