/*
 * An ad listener that asks AppNavigator to open the server screen 50 ms after the ad closes.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;

import garvivo.gbetanmu.homeManager.home_controller;

public class DelayedTapAction extends AdListener {
    public DelayedTapAction(home_controller root){
    }
    @Override
    public void onAdClosed() {
        AppNavigator.instance.launchServerDelayed(50);
    }
}
