// Stand-in for the VPN SDK (not served by any registry): the SDK's own settings, built from e.a.b.ea;
// the stand-in has none to apply.
package com.anchorfree.hydrasdk;

import e.a.b.ea;

public class HydraSDKConfig {

    public HydraSDKConfig(ea builder) {
    }
}
