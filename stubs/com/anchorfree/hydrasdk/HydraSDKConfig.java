// Stand-in for the VPN SDK (not served by any registry): the SDK's own settings, built from e.a.b.ea.
package com.anchorfree.hydrasdk;

import e.a.b.ea;

public class HydraSDKConfig {
    private final boolean d;
    private final boolean f;
    private final boolean g;

    public HydraSDKConfig(ea builder) {
        this.d = builder.d;
        this.f = builder.f;
        this.g = builder.g;
    }
}
