/*
 * Stop listener that ignores both outcomes; disconnectVpn uses it, so busy is not reset here.
 */
package app.vpn;

import com.anchorfree.hydrasdk.exceptions.HydraException;

import e.a.b.b.e_2;

public class NoOpCallback implements e_2 {
    public NoOpCallback(VpnManager manager) {
    }

    @Override
    public void a(HydraException e) {
    }

    @Override
    public void d() {
    }
}
