/*
 * Clears busy after every stop and decides where the watchdog goes next. A pending restart stays
 * restarting, so the watchdog reconnects with the new country; reconnecting becomes connected;
 * anything else, or an error, becomes no_status, which parks the watchdog.
 */
package app.vpn;

import com.anchorfree.hydrasdk.exceptions.HydraException;

import e.a.b.b.e_2;

import app.runtime.AppState;
import app.state.ConnectionState;

/**
 * Stop listener used by stopSession; it clears busy and moves the state forward.
 */
public class RestartListener implements e_2 {
    public final VpnManager manager;

    public RestartListener(VpnManager ins) {
        this.manager = ins;
    }

    @Override
    public void a(HydraException e) {
        VpnManager.setBusy(this.manager, false);
        AppState.connectionState = ConnectionState.no_status;
    }

    @Override
    public void d() {
        VpnManager.setBusy(this.manager, false);
        if (AppState.connectionState == ConnectionState.restarting) {
            AppState.connectionState = ConnectionState.restarting;
            VpnManager.setBusy(this.manager, false);
        } else if (AppState.connectionState == ConnectionState.reconnecting) {
            AppState.connectionState = ConnectionState.connected;
        } else {
            AppState.connectionState = ConnectionState.no_status;
        }
    }
}
