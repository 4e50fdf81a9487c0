/*
 * Reads the per-day byte totals stored in DataService's preferences. It shows one row per day of
 * the current month, up to and including today, plus their sum. Keys are built with
 * DataService.dayKey, so reading and writing always use the same date format.
 */
package garvivo.gbetanmu.speedmeter.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import garvivo.gbetanmu.R;
import garvivo.gbetanmu.speedmeter.service.DataService;

/**
 * This month's data use, per day and in all, from the totals DataService keeps.
 */
public class HomeActivity extends AppCompatActivity {

    public TextView totalText;
    public ListView dayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speed_home);
        totalText = findViewById(R.id.speed_total);
        dayList = findViewById(R.id.speed_days);

        SharedPreferences prefs = getSharedPreferences(DataService.PREFS, MODE_PRIVATE);
        Calendar day = Calendar.getInstance();
        int today = day.get(Calendar.DAY_OF_MONTH);
        List<String> rows = new ArrayList<>();
        long total = 0;
        // Runs from day 1 through today inclusive. On the 3rd of a month it reads three keys and
        // adds them into total.
        for (int i = 1; i <= today; i++) {
            // Only the day field changes, so the month and year stay the current ones and the key
            // names that day.
            day.set(Calendar.DAY_OF_MONTH, i);
            String key = DataService.dayKey(day.getTime());
            // A day with no stored total counts as 0 bytes and still gets its own row.
            long bytes = prefs.getLong(key, 0);
            total += bytes;
            rows.add(key + "   " + Formatter.formatFileSize(this, bytes));
        }
        totalText.setText(getString(R.string.speed_month_total, Formatter.formatFileSize(this, total)));
        dayList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
