package garvivo.gbetanmu.helperManager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.vpn.VpnManager;

/**
 * Stays started so that it hears the task being swiped away from recents, and stops the VPN then.
 */
public class OnClearFromRecentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; the service only runs as a started service.
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        VpnManager.instance.disconnectVpn();
        // After the disconnect it has nothing left to do, so it stops itself.
        stopSelf();
    }
}
