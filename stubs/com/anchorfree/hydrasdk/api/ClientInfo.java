// Stand-in for the VPN SDK (not served by any registry): the backend host and carrier id the SDK is
// set up with; no backend is called, so they are not kept.
package com.anchorfree.hydrasdk.api;

public class ClientInfo {

    public static a_2 newBuilder() {
        return new a_2();
    }

    /** Builder: a is the carrier id, c the backend host. */
    public static class a_2 {
        public String a;
        public String c;

        public ClientInfo a() {
            return new ClientInfo();
        }
    }
}
