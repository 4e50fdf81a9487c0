// Stand-in for the VPN SDK (not served by any registry): the server a session runs on.
package com.anchorfree.hydrasdk.api.data;

public class ServerCredentials {
    private final String country;

    public ServerCredentials(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }
}
