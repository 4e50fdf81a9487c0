// Stand-in for the VPN SDK (not served by any registry): the callback of a call with no result (a stop).
package e.a.b.b;

import com.anchorfree.hydrasdk.exceptions.HydraException;

public interface e_2 {
    void a(HydraException error);

    void d();
}
