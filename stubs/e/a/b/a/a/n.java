// Stand-in for the VPN SDK (not served by any registry): the tunnel protocol a server list is asked for.
package e.a.b.a.a;

public enum n {
    HYDRA_TCP
}
