/*
 * Handles the result of the session call made during a restart. Success moves AppState to
 * no_status unless it is still restarting, then starts FallbackDisconnectThread to honour an
 * unconnected state. An error resets state and busy through VpnManager.handleDisconnect.
 */
package app.vpn;

import android.os.Bundle;

import com.anchorfree.hydrasdk.exceptions.HydraException;

import e.a.b.b.c_2;

import app.runtime.AppState;
import app.state.ConnectionState;
import app.state.FallbackState;

public class RestartCallback implements c_2 {
    public final ReconnectCallback parent;
    public RestartCallback(ReconnectCallback p) {
        this.parent = p;
    }

    @Override
    public void a(Object resp) {
        Bundle data = (Bundle) resp;
        if(AppState.connectionState != ConnectionState.restarting)
            AppState.connectionState = ConnectionState.no_status;
        new FallbackDisconnectThread(this).start();
    }

    @Override
    public void a(HydraException e) {
        VpnManager.handleDisconnect(this.parent.parent.manager,
                FallbackState.disconnect_fallback);
    }
}
