// Stand-in for the VPN SDK (not served by any registry): the user a login answers with.
package com.anchorfree.hydrasdk.api.response;

public class User {
}
