package garvivo.gbetanmu.speedmeter.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Counts the device's traffic while it runs: every few seconds it adds the bytes received and sent
 * since the last sample to the total of the day, kept in preferences under the day (yyyy-MM-dd).
 */
public class DataService extends Service {

    /**
     * True from onCreate until onDestroy.
     */
    public static boolean isRunning = false;

    /** Preferences holding the totals per day (and the kept speed test results). */
    public static final String PREFS = "speedmeter";
    /**
     * Sampling period in milliseconds (5 s).
     */
    public static final long INTERVAL = 5000;

    public Handler handler = new Handler(Looper.getMainLooper());
    public long lastTotal;

    public Runnable sampler = new Runnable() {
        @Override
        public void run() {
            // Device-wide totals since boot, received plus sent, over all interfaces.
            long total = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
            long delta = total - lastTotal;
            lastTotal = total;
            // A counter reset makes delta negative, and that sample is dropped. lastTotal has
            // already moved to the new value, so the next sample is right again.
            if (delta > 0) {
                SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
                // Each sample is booked to the day it is taken, so traffic just before midnight
                // goes to the new day.
                String day = dayKey(new Date());
                prefs.edit().putLong(day, prefs.getLong(day, 0) + delta).apply();
            }
            // Reschedules itself; onDestroy removes it.
            handler.postDelayed(this, INTERVAL);
        }
    };

    /** The preferences key of a day's total. */
    public static String dayKey(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        // The baseline is taken at start, so traffic from before the service ran is not counted.
        lastTotal = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
        handler.postDelayed(sampler, INTERVAL);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system recreate the service after killing it. onCreate then takes
        // a new baseline, so traffic while it was down is lost.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(sampler);
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
