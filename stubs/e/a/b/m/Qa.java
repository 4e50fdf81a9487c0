// Stand-in for the VPN SDK (not served by any registry): the VPN state.
package e.a.b.m;

public enum Qa {
    IDLE,
    CONNECTING_PERMISSIONS,
    CONNECTING_VPN,
    CONNECTED,
    PAUSED,
    DISCONNECTING
}
