/*
 * Shows the server list in a vertical RecyclerView backed by ServerAdapter. On create it records
 * itself in ServerActivityHolder so other code can reach it, and on destroy it clears that entry
 * only if the entry still points to it.
 */
package garvivo.gbetanmu.serverManager;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.server.ServerAdapter;
import app.core.server.ServerActivityHolder;

import garvivo.gbetanmu.R;

public class server_controller extends AppCompatActivity {
    /**
     * An overload that takes a View, not the system back handler; it finishes whichever activity
     * the holder holds.
     */
    public void onBackPressed(View view){

        ServerActivityHolder.instance.activity.finish();
    }

    public RecyclerView recyclerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.server_view);
        bindActivity();
        bindViews();
        setupRecyclerView();

        // Goes through the holder, which already holds this activity because bindActivity ran just
        // before, and lets the list rotate with the sensor.
        ServerActivityHolder.instance.activity.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        );
    }

    public void bindActivity(){

        ServerActivityHolder.instance.activity = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder lets go of this screen once it is gone.
        if (ServerActivityHolder.instance.activity == this) {
            ServerActivityHolder.instance.activity = null;
        }
    }
    public void bindViews(){
        this.recyclerView = findViewById(R.id.listview);
    }

    /**
     * Needs bindViews to have run first, or recyclerView is still null.
     */
    public void setupRecyclerView(){

        ServerAdapter adapter = new ServerAdapter();

        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(
                new LinearLayoutManager(
                        this ,
                        LinearLayoutManager.VERTICAL,
                        false ));

    }
}
