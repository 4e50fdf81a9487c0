// Stand-in for the VPN SDK (not served by any registry): a login method, e.g. "anonymous".
package e.a.b.a;

public class i_2 {

    public i_2(String method) {
    }
}
