/*
 * Feeds the wallpapers URL array to both a grid and a pager, so a grid position is also a pager
 * page. A tap jumps the pager to that page and makes it visible. Back hides the pager again before
 * it can leave the activity.
 */
package garvivo.gbetanmu.wallmaster;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.adapter.ImageGridAdapter;
import app.adapter.ImagePagerAdapter;

import garvivo.gbetanmu.R;

/**
 * Grid of wallpapers; a tap shows the picked one full-screen in a pager, back returns to the grid.
 */
public class GridActivity extends AppCompatActivity {

    public GridView gridView;
    public ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        String[] urls = getResources().getStringArray(R.array.wallpapers);
        gridView = findViewById(R.id.grid_view);
        pager = findViewById(R.id.pager);
        gridView.setAdapter(new ImageGridAdapter(this, urls));
        pager.setAdapter(new ImagePagerAdapter(this, urls));
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // false skips the scroll animation, so the pager opens directly on the tapped picture.
            pager.setCurrentItem(position, false);
            pager.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onBackPressed() {
        // While the pager is shown, back only hides it; otherwise the activity handles back as
        // usual.
        if (pager.getVisibility() == View.VISIBLE) {
            pager.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
