// Stand-in for the VPN SDK (not served by any registry): the builder of HydraSDKConfig.
package e.a.b;

public class ea {
    public boolean d;
    public boolean f;
    public boolean g;
}
