// Stand-in for the VPN SDK (not served by any registry): the settings of one VPN session; the
// stand-in reads only the country.
package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.dns.DnsRule;

import java.util.ArrayList;
import java.util.List;

public class SessionConfig {
    /** Country code of the location asked for, or null for any. */
    final String country;

    public SessionConfig(a_2 builder) {
        this.country = builder.d;
    }

    /** Builder: b the DNS rules, c the reason, d the country code (null for any). */
    public static class a_2 {
        public final List<DnsRule> b = new ArrayList<>();
        public String c;
        public String d;
    }
}
