// Stand-in for the VPN SDK (not served by any registry): the SDK's logger; the stand-in logs nothing.
package e.a.b;

public class da {

    public void a(int level) {
    }
}
