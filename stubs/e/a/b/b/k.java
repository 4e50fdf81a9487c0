// Stand-in for the VPN SDK (not served by any registry): the listener told of VPN state changes.
package e.a.b.b;

import com.anchorfree.hydrasdk.exceptions.HydraException;

import e.a.b.m.Qa;

public interface k {
    void vpnError(HydraException error);

    void vpnStateChanged(Qa state);
}
