/*
 * Two fallback states: disconnect_fallback and connected_fallback.
 */
package app.state;

public enum FallbackState{
    disconnect_fallback, connected_fallback
}
