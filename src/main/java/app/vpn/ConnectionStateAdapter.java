/*
 * Turns a state reply into a Boolean for the wrapped callback: true only for CONNECTED, and false
 * for any other state or an error. The manager argument is not kept.
 */
package app.vpn;

import com.anchorfree.hydrasdk.exceptions.HydraException;

import e.a.b.b.c_2;
import e.a.b.m.Qa;

public class ConnectionStateAdapter implements c_2 {
    public final c_2 delegate;

    public ConnectionStateAdapter(VpnManager manager, c_2 callback) {
        this.delegate = callback;
    }

    @Override
    public void a(Object resp) {
        boolean success = ((Qa) resp) == Qa.CONNECTED;
        this.delegate.a(Boolean.valueOf(success));
    }

    @Override
    public void a(HydraException error) {
        this.delegate.a(Boolean.valueOf(false));
    }
}
