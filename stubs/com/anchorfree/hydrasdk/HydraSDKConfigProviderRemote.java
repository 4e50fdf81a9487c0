// Stand-in for the VPN SDK (not served by any registry): the provider of a config set by another
// process. Here there is none, so a(...) answers null and the caller's own config is used.
package com.anchorfree.hydrasdk;

import android.content.Context;

import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;

public class HydraSDKConfigProviderRemote {
    private HydraSDKConfigProviderRemote() {
    }

    /** A stored config: a the client info, b the notification, c the SDK settings. */
    public static class a_2 {
        public ClientInfo a;
        public NotificationConfig b;
        public HydraSDKConfig c;
    }

    /** Registers the handler told of config changes; none ever come here. */
    public static void a(Context context, HydraSdk.e_2 handler) {
    }

    /** Unregisters that handler. */
    public static void b(Context context, HydraSdk.e_2 handler) {
    }

    /** The stored config, or null: nothing is stored in this stand-in. */
    public static a_2 a(Context context, ClientInfo clientInfo, NotificationConfig notificationConfig,
            HydraSDKConfig config) {
        return null;
    }
}
