// Stand-in for the VPN SDK (not served by any registry): the answer to a credentials request.
package e.a.b;

import com.anchorfree.hydrasdk.api.response.Credentials;

public class Ka {
    public final Credentials d;

    public Ka(Credentials credentials) {
        this.d = credentials;
    }
}
