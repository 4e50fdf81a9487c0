// Stand-in for the VPN SDK (not served by any registry): one location of the server list.
package com.anchorfree.hydrasdk.api.data;

public class Country {
    private final String country;

    public Country(String country) {
        this.country = country;
    }

    /** Lower-case ISO country code, e.g. "us". */
    public String getCountry() {
        return country;
    }
}
