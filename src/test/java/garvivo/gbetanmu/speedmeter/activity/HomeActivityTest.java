/*
 * Checks that the monthly data screen adds up only this month's daily totals from DataService's
 * preferences and lists one row per day so far.
 */
package garvivo.gbetanmu.speedmeter.activity;

import static org.junit.Assert.*;

import android.text.format.Formatter;
import garvivo.gbetanmu.speedmeter.service.DataService;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void showsThisMonthsDaysAndTotal() {
        Calendar day = Calendar.getInstance();
        String today = DataService.dayKey(day.getTime());
        // The 7000000-byte entry a month back must not be counted, so the total is 3000000 bytes
        // alone.
        day.add(Calendar.MONTH, -1);
        RuntimeEnvironment.getApplication().getSharedPreferences(DataService.PREFS, 0).edit()
                .putLong(today, 3000000).putLong(DataService.dayKey(day.getTime()), 7000000).commit();

        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        String size = Formatter.formatFileSize(activity, 3000000);
        assertEquals("This month: " + size, activity.totalText.getText().toString());
        int count = activity.dayList.getAdapter().getCount();
        // On the 17th, for example, there are 17 rows, and the last one is today, shown as the
        // key, three spaces and the formatted size.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), count);
        assertEquals(today + "   " + size, activity.dayList.getAdapter().getItem(count - 1));
    }
}
