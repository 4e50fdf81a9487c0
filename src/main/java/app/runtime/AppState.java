package app.runtime;

import app.state.ConnectionState;
import app.state.LoadState;
import app.state.RunState;

/**
 * Process-wide state shared by the home screen, the watchdog thread and the VPN callbacks.
 */
public class AppState {
    public static ConnectionState connectionState = ConnectionState.no_status;
    public static RunState runState = RunState.resumed;
    public static LoadState loadState = LoadState.not_loaded;
}
