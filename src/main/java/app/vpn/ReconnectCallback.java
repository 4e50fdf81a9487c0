/*
 * Decides what the watchdog's state check leads to, based on the Boolean CONNECTED flag and the
 * shared AppState. If the VPN is up, it hands a pending restart to the SDK, clears a connected
 * request, and stops the session for unconnected. If it is down and a connection is wanted, it
 * marks busy and then either logs in or connects. A failed check falls back to handleDisconnect.
 */
package app.vpn;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.SessionConfig;
import com.anchorfree.hydrasdk.exceptions.HydraException;

import e.a.b.b.c_2;

import app.runtime.AppState;
import app.state.ConnectionState;
import app.state.FallbackState;

public class ReconnectCallback implements c_2 {
    public final ConnectionWatchdog parent;
    public ReconnectCallback(ConnectionWatchdog p) {
        this.parent = p;
    }

    @Override
    public void a(Object resp) {
        boolean state = (Boolean) resp;
        if (state) {
            if (AppState.connectionState == ConnectionState.restarting) {
                SessionConfig config = VpnManager.getSessionConfig(this.parent.manager);
                RestartCallback finalCallback = new RestartCallback(this);
                HydraSdk.b();
                HydraSdk.j.c().a(config, finalCallback);
            }
            if (AppState.connectionState == ConnectionState.connected) {
                AppState.connectionState = ConnectionState.no_status;
            } else if (AppState.connectionState == ConnectionState.unconnected) {
                this.parent.manager.stopSession();
            }
        } else if (AppState.connectionState == ConnectionState.connected || AppState.connectionState == ConnectionState.restarting || AppState.connectionState == ConnectionState.reconnecting) {
            // Busy is set first, so the watchdog skips its passes until a later callback clears
            // it. HydraSdk.e() decides between logging in first and connecting directly.
            VpnManager.setBusy(this.parent.manager, true);
            if (!HydraSdk.e()) {
                this.parent.manager.loginAnonymously();
            } else {
                HydraSdk.a(VpnManager.getSessionConfig(this.parent.manager),
                        new ConnectCallback(this));
            }
        } else if (AppState.connectionState == ConnectionState.unconnected && HydraSdk.e()) {
            this.parent.manager.stopSession();
        }
    }

    @Override
    public void a(HydraException e) {
        VpnManager.handleDisconnect(this.parent.manager,
                FallbackState.disconnect_fallback);
    }
}
