package app.ui;

import android.view.View;

import garvivo.gbetanmu.homeManager.home_controller;

/*
 * For handling user tap events
 * */
public class DelayedClickListener  implements View.OnClickListener {
    /**
     * The root argument is unused.
     */
    public DelayedClickListener(home_controller root){
    }
    @Override
    public void onClick(View view) {
        //Delay 400 milli seconds before activating server screen
        AppNavigator.instance.launchServerDelayed(400);
    }
}
