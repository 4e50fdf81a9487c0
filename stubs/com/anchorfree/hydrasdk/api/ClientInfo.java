// Stand-in for the VPN SDK (not served by any registry): the backend host and carrier id the SDK is set up with.
package com.anchorfree.hydrasdk.api;

public class ClientInfo {
    private final String carrierId;
    private final String host;

    ClientInfo(a_2 builder) {
        this.carrierId = builder.a;
        this.host = builder.c;
    }

    public static a_2 newBuilder() {
        return new a_2();
    }

    /** Builder: a is the carrier id, c the backend host. */
    public static class a_2 {
        public String a;
        public String c;

        public ClientInfo a() {
            return new ClientInfo(this);
        }
    }
}
