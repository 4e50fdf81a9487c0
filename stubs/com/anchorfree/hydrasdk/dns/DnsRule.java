// Stand-in for the VPN SDK (not served by any registry): a DNS rule of a session, e.g. domains that bypass the tunnel.
package com.anchorfree.hydrasdk.dns;

import java.util.ArrayList;
import java.util.List;

public class DnsRule {
    private final String action;
    private final List<String> domains;

    DnsRule(String action, List<String> domains) {
        this.action = action;
        this.domains = new ArrayList<>(domains);
    }

    public static class Builder {
        private final String action;

        private Builder(String action) {
            this.action = action;
        }

        public static Builder bypass() {
            return new Builder("bypass");
        }

        public DnsRule fromDomains(List<String> domains) {
            return new DnsRule(action, domains);
        }
    }
}
