/*
 * A singleton of navigation actions, all carried out through the activity in ActivityHolder.
 * launchServerDelayed is debounced: the navigating flag turns away repeat calls, and a
 * ResetFlagThread clears the flag one second later on either branch. With server data loaded, it
 * opens the server screen after the given gap. Otherwise it shows the bottom-sheet dialog.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import app.state.LoadState;
import app.runtime.AppState;
import app.setup.DialogManager;
import app.vpn.VpnManager;

import garvivo.gbetanmu.homeManager.home_controller;
import garvivo.gbetanmu.serverManager.server_controller;

public class AppNavigator {
    public static final AppNavigator instance = new AppNavigator();
    public boolean navigating = false;

    public void minimizeApp(){
        // The VPN is disconnected before the activity is finished and its task sent to the back.
        VpnManager.instance.disconnectVpn();
        ActivityHolder.instance.homeActivity.finish();
        ActivityHolder.instance.homeActivity.moveTaskToBack(true);
    }

    public void rateApp(){
        Uri uri = Uri.parse("market://details?id=" + home_controller.appContext.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ActivityHolder.instance.homeActivity.startActivity(intent);
    }

    public void requestPermissions(){
        // toggleConnection runs only on API 23 and later; on earlier versions the call does
        // nothing.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityHolder.instance.homeActivity.toggleConnection();
        }
    }

    public void openWebsite(){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://google.com/"));
        ActivityHolder.instance.homeActivity.startActivity(intent);
    }

    public final void startResetThread(){
        new ResetFlagThread(this).start();
    }

    public void launchServerDelayed(long gap){
        if(!navigating){
            //Reset navigation flag after 1 second
            startResetThread();
            navigating = true;
            if(AppState.loadState == LoadState.loaded){
                //Launch server screen after gap milliseconds
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent(ActivityHolder.instance.homeActivity, server_controller.class);
                    ActivityHolder.instance.homeActivity.startActivity(intent);
                }, gap);
            }else{
                DialogManager.instance.showBottomSheetDialog();
            }
        }
    }

    /**
     * Static setter used by ResetFlagThread; it returns the flag it stored.
     */
    public static boolean setNavigating(AppNavigator owner, boolean flag){
        owner.navigating = flag;
        return flag;
    }

}
