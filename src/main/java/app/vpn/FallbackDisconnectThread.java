/*
 * Performs the same check as DisconnectCheckThread, but is started after RestartCallback succeeds:
 * an unconnected state stops the session, and any other state leaves it running.
 */
package app.vpn;

import app.runtime.AppState;
import app.state.ConnectionState;

public class FallbackDisconnectThread extends Thread {
    public final RestartCallback callback;

    public FallbackDisconnectThread(RestartCallback ins) {
        this.callback = ins;
    }

    @Override
    public void run() {
        if (AppState.connectionState == ConnectionState.unconnected) {
            this.callback.parent.parent.manager.stopSession();
        }
    }
}
