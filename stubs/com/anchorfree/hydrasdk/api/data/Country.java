// Stand-in for the VPN SDK (not served by any registry): one location of the server list.
package com.anchorfree.hydrasdk.api.data;

public class Country {
    private final String country;
    private final int servers;

    public Country(String country, int servers) {
        this.country = country;
        this.servers = servers;
    }

    /** Lower-case ISO country code, e.g. "us". */
    public String getCountry() {
        return country;
    }

    /** Number of servers at this location. */
    public int getServers() {
        return servers;
    }
}
