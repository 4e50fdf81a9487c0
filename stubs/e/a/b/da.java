// Stand-in for the VPN SDK (not served by any registry): the SDK's logger; it only keeps its level.
package e.a.b;

public class da {
    private int level;

    public void a(int level) {
        this.level = level;
    }
}
