package app.ui;

import e.j.b.b.a.c_2;

import garvivo.gbetanmu.homeManager.home_controller;

public class DelayedTapAction extends c_2 {
    /**
     * The root argument is unused.
     */
    public DelayedTapAction(home_controller root){
    }
    @Override
    public void a() {
        // Shorter 50 ms delay than the 400 ms click path.
        AppNavigator.instance.launchServerDelayed(50);
    }
}
