// Stand-in for the VPN SDK (not served by any registry): the credentials of the current session.
package com.anchorfree.hydrasdk.api.response;

import com.anchorfree.hydrasdk.api.data.ServerCredentials;

import java.util.List;

public class Credentials {
    private final String country;
    private final List<ServerCredentials> servers;

    public Credentials(String country, List<ServerCredentials> servers) {
        this.country = country;
        this.servers = servers;
    }

    public String getCountry() {
        return country;
    }

    public List<ServerCredentials> getServers() {
        return servers;
    }
}
