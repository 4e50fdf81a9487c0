/*
 * Background loop that polls the shared AppState once a second. Whenever a state needs action and
 * no operation is in progress, it asks VpnManager for the live connection state with a fresh
 * ReconnectCallback, which does the actual reconnect, restart or stop.
 */
package app.vpn;

import app.runtime.AppState;
import app.state.ConnectionState;
import app.state.RunState;

public class ConnectionWatchdog extends Thread {
    public final VpnManager manager;

    public ConnectionWatchdog(VpnManager p) {
        this.manager = p;
    }

    @Override
    public void run() {
        while(true) {
            try {
                // poll every second until there is an active, unpaused state
                do {
                    Thread.sleep(1000);
                } while (AppState.connectionState == ConnectionState.no_status || AppState.runState == RunState.paused);
                // Busy means an SDK call is still pending, so the pass is skipped. An unconnected
                // state is checked even while busy, so that a stop can still go through; the
                // continue returns to the sleep loop.
                if (VpnManager.isBusy(this.manager) &&
                        AppState.connectionState != ConnectionState.unconnected) {
                    continue;
                }
            } catch (InterruptedException e) {
                // An interrupt is only printed, and the pass falls through to the check below.
                e.printStackTrace();
            }
            VpnManager.checkConnectedState(this.manager, new ReconnectCallback(this));
        }
    }
}
