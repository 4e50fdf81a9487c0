/*
 * Maps SDK state changes onto the home screen and the shared AppState. IDLE and CONNECTED update
 * the screen, clear busy and move to no_status, but IDLE is ignored while a connection, reconnect
 * or restart is in progress, and CONNECTED is ignored after a stop request. The connecting states
 * only update the screen, and DISCONNECTING calls the activity's disconnect.
 */
package app.vpn;

import android.os.Build;

import com.anchorfree.hydrasdk.exceptions.HydraException;

import e.a.b.b.k;
import e.a.b.m.Qa;

import app.runtime.AppState;
import app.state.ConnectionState;
import app.ui.ActivityHolder;

public class VpnStateListener implements k {
    public final VpnManager manager;

    public VpnStateListener(VpnManager ins) {
        this.manager = ins;
    }

    @Override
    public void vpnError(HydraException e) {
    }

    @Override
    public void vpnStateChanged(Qa state) {
        if (state.name().equals("IDLE")) {
            // These states mean a connection or restart is still being worked on, so an IDLE seen
            // in between must not reset the state or the busy flag.
            if (AppState.connectionState == ConnectionState.connected || AppState.connectionState == ConnectionState.reconnecting) {
                return;
            }

            if (AppState.connectionState == ConnectionState.restarting) {
                return;
            }

            // setUnconnectedState is called only on API 23 and above; setConnectedState below has
            // no such check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ActivityHolder.instance.homeActivity.setUnconnectedState();

            AppState.connectionState = ConnectionState.no_status;
            VpnManager.setBusy(this.manager, false);
        } else if (state.name().equals("CONNECTED")) {
            // A CONNECTED that arrives after a stop request is ignored, leaving unconnected in
            // place so that the watchdog stops the session.
            if (AppState.connectionState == ConnectionState.unconnected)
                return;
            ActivityHolder.instance.homeActivity.setConnectedState();
            AppState.connectionState = ConnectionState.no_status;
            // After a connect, the shown country is refreshed from the SDK's credentials.
            VpnManager.refreshConnectedCountry(this.manager);
            VpnManager.setBusy(this.manager, false);
        } else if (state.name().equals("PAUSED") || state.name().equals("CONNECTING_VPN") || state.name().equals("CONNECTING_PERMISSIONS")) {
            ActivityHolder.instance.homeActivity.setConnectingState();
        } else if (state.name().equals("DISCONNECTING")) {
            ActivityHolder.instance.homeActivity.disconnect();
        }
    }
}
