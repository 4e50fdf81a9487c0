/*
 * Connection phases; ConnectButtonPanel starts at unconnected and moves to stoping.
 */
package app.state;

public enum ConnectionState{
    unconnected, connecting, connected, stoping, no_status, restarting, reconnecting
}
