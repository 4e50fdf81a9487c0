/*
 * Lists the speed test lines that SpeedTestActivity appended under RESULTS in DataService's
 * preferences, one row per line. The speed_no_results view shows when there are none.
 */
package garvivo.gbetanmu.speedmeter.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import garvivo.gbetanmu.R;
import garvivo.gbetanmu.speedmeter.service.DataService;

/**
 * Lists the kept speed test results.
 */
public class SpeedTestResult extends AppCompatActivity {

    public ListView resultList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speed_result);
        resultList = findViewById(R.id.speed_results);
        resultList.setEmptyView(findViewById(R.id.speed_no_results));
        String kept = getSharedPreferences(DataService.PREFS, MODE_PRIVATE).getString(SpeedTestActivity.RESULTS, "");
        // An empty string becomes no rows, because splitting it would give one empty row.
        // Otherwise "a\nb" gives two rows.
        List<String> rows = kept.isEmpty() ? new ArrayList<String>() : Arrays.asList(kept.split("\n"));
        resultList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
