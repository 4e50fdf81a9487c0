// Stand-in for the VPN SDK (not served by any registry): a DNS rule of a session, e.g. domains that
// bypass the tunnel; there is no tunnel, so nothing is kept.
package com.anchorfree.hydrasdk.dns;

import java.util.List;

public class DnsRule {

    public static class Builder {

        public static Builder bypass() {
            return new Builder();
        }

        public DnsRule fromDomains(List<String> domains) {
            return new DnsRule();
        }
    }
}
