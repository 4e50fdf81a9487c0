/*
 * Shows a title and body taken from the launching Intent's "title" and "text" extras in a
 * scrollable view, with a toolbar Up button that closes the screen and a menu action that swaps
 * between black-on-white and white-on-black. The inverted flag holds the current scheme across
 * toggles.
 */
package garvivo.gbetanmu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ThemeHelper;

import garvivo.gbetanmu.R;

public class ReadingActivity extends AppCompatActivity {

	/**
	 * true matches the branch that sets black text on white; the first invert press flips it to
	 * false and applies white text on black.
	 */
	public boolean inverted = true;
	public TextView titleView;
	public TextView bodyView;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so it takes effect before any views are
        // inflated.
        new ThemeHelper(this).apply();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reading);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

		titleView = (TextView) findViewById(R.id.textViewTitle);
		// getExtras() must be non-null, so the launcher has to supply extras; a missing key yields
		// null.
		titleView.setText(getIntent().getExtras().getString("title"));
		bodyView = (TextView) findViewById(R.id.textViewBody);
		bodyView.setText(getIntent().getExtras().getString("text"));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Clears the action bar title each time the options menu is created, leaving only the menu
		// and Up button.
		setTitle("");
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.reading, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch(id) {
		case android.R.id.home:
			finish();
			return true;
		case R.id.action_invert:
			inverted = !inverted;
			// The scroll view is looked up on each press rather than kept in a field.
			final ScrollView scrollView = (ScrollView) findViewById(R.id.scroll);
			if(!inverted) {
				scrollView.setBackgroundColor(Color.BLACK);
				titleView.setTextColor(Color.WHITE);
				bodyView.setTextColor(Color.WHITE);
			}else{
				scrollView.setBackgroundColor(Color.WHITE);
				titleView.setTextColor(Color.BLACK);
				bodyView.setTextColor(Color.BLACK);
			}
			break;
		}
		return false;
	}
	
}
