// Stand-in for the VPN SDK (not served by any registry): the result callback of an SDK call.
package e.a.b.b;

import com.anchorfree.hydrasdk.exceptions.HydraException;

public interface c_2<T> {
    void a(T result);

    void a(HydraException error);
}
