/*
 * Runs once after a successful connect. If AppState is unconnected when the thread runs, it stops
 * the session; any other state leaves the connection up.
 */
package app.vpn;

import app.runtime.AppState;
import app.state.ConnectionState;

public class DisconnectCheckThread extends Thread {
    public final ConnectCallback callback;

    public DisconnectCheckThread(ConnectCallback ins) {
        this.callback = ins;
    }

    @Override
    public void run() {
        if (AppState.connectionState == ConnectionState.unconnected) {
            this.callback.parent.parent.manager.stopSession();
        }
    }
}
