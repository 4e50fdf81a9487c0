/*
 * Fills a grid with the status images found on external storage. onCreate binds the views and
 * lists the folder once. Each pull-to-refresh lists it again, swaps in a new adapter and posts a
 * RefreshTask built from this activity onto the refresh layout. The static getRefreshLayout lets
 * other classes reach a given gallery's layout field.
 */
package garvivo.gbetanmu.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ImageGridAdapter;
import app.menu.RefreshTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import garvivo.gbetanmu.R;

/**
 * Grid of the images in WhatsApp's status folder; a pull lists them again.
 */
public class StatusGalery extends AppCompatActivity {

    public SwipeRefreshLayout refreshLayout;
    public GridView gridView;

    public static SwipeRefreshLayout getRefreshLayout(StatusGalery gallery) {
        return gallery.refreshLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_galery);
        refreshLayout = findViewById(R.id.refresh_layout);
        gridView = findViewById(R.id.grid_view);
        loadStatuses();
        refreshLayout.setOnRefreshListener(() -> {
            loadStatuses();
            // Posted to the layout's message queue, so the task runs after the new listing is in
            // place. It receives the activity, whose layout is reachable through getRefreshLayout.
            refreshLayout.post(new RefreshTask(this));
        });
    }

    /**
     * Lists the .jpg, .jpeg and .png files of WhatsApp/Media/.Statuses into the grid.
     */
    public void loadStatuses() {
        // listFiles returns null when the folder is missing or unreadable. The check below turns
        // that into an empty grid.
        File[] files = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses").listFiles();
        List<String> urls = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                // matches must fit the whole name and is case-sensitive, so a.png passes while
                // a.PNG and a.mp4 do not.
                if (file.getName().matches(".*\\.(jpg|jpeg|png)")) {
                    urls.add(Uri.fromFile(file).toString());
                }
            }
        }
        // A fresh adapter is set on every call, so the grid shows exactly the latest listing and
        // nothing from earlier calls.
        gridView.setAdapter(new ImageGridAdapter(this, urls.toArray(new String[0])));
    }
}
