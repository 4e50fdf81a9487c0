/*
 * Receives the VPN state requested by VpnManager.refreshConnectedCountry. Only a CONNECTED result
 * goes on, handing a CountryLoader to the SDK so that the shown country is refreshed; errors are
 * only printed.
 */
package app.vpn;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.exceptions.HydraException;

import e.a.b.b.c_2;
import e.a.b.m.Qa;

public class ConnectedStateListener implements c_2 {
    public final VpnManager manager;

    public ConnectedStateListener(VpnManager m) {
        this.manager = m;
    }

    @Override
    public void a(Object state) {
        if((Qa) state == Qa.CONNECTED) {
            HydraSdk.a(new CountryLoader(this));
        }
    }

    @Override
    public void a(HydraException e) {
        e.printStackTrace();
    }
}
