package app.vpn;

import com.anchorfree.hydrasdk.api.response.User;
import com.anchorfree.hydrasdk.exceptions.HydraException;

import e.a.b.b.c_2;

import app.runtime.AppState;
import app.state.ConnectionState;

/**
 * Anonymous login result; busy is always cleared, on success or error.
 */
public class UserLoginCallback implements c_2 {
    public final VpnManager manager;
    public UserLoginCallback(VpnManager p) {
        this.manager = p;
    }

    @Override
    public void a(Object resp) {
        User user = (User) resp;
        VpnManager.setBusy(this.manager, false);
        // Moving to connected makes the watchdog start a session on its next pass; a stop asked
        // for meanwhile (unconnected, or no_status after a disconnect) is kept.
        if (AppState.connectionState != ConnectionState.unconnected
                && AppState.connectionState != ConnectionState.no_status) {
            AppState.connectionState = ConnectionState.connected;
        }
    }

    @Override
    public void a(HydraException error) {
        VpnManager.setBusy(this.manager, false);
    }
}
