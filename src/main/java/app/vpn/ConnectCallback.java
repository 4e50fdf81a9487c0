/*
 * Handles the result of the connect call that ReconnectCallback makes when the state check did not
 * report CONNECTED. On success it parks the watchdog by moving to no_status, unless a restart is
 * pending, and starts DisconnectCheckThread. On error it falls back through
 * VpnManager.handleDisconnect.
 */
package app.vpn;

import com.anchorfree.hydrasdk.api.data.ServerCredentials;
import com.anchorfree.hydrasdk.exceptions.HydraException;

import e.a.b.b.c_2;

import app.runtime.AppState;
import app.state.ConnectionState;
import app.state.FallbackState;

public class ConnectCallback implements c_2 {
    public final ReconnectCallback parent;
    public ConnectCallback(ReconnectCallback p) {
        this.parent = p;
    }

    @Override
    public void a(Object resp) {
        ServerCredentials serverCredentials = (ServerCredentials) resp;
        if(AppState.connectionState != ConnectionState.restarting)
            AppState.connectionState = ConnectionState.no_status;
        new DisconnectCheckThread(this).start();
    }

    @Override
    public void a(HydraException e) {
        VpnManager.handleDisconnect(this.parent.parent.manager,
                FallbackState.disconnect_fallback);
    }
}
