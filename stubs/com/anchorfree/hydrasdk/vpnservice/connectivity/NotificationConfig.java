// Stand-in for the VPN SDK (not served by any registry): the notification the VPN service would
// show; there is no VPN service, so nothing is kept.
package com.anchorfree.hydrasdk.vpnservice.connectivity;

public class NotificationConfig {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        public Builder title(String title) {
            return this;
        }

        public Builder channelId(String channelId) {
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig();
        }
    }
}
