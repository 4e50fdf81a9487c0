/*
 * Server-data load state; AppNavigator opens the server screen only when loaded.
 */
package app.state;

public enum LoadState{
    loaded, not_loaded
}
