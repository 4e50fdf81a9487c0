// Stand-in for Google Mobile Ads' initialisation listener (e.j.b.b.a.e.c_2).
package e.j.b.b.a.e;

public interface c_2 {
    /** Initialisation has finished with the given status. */
    void a(b_2 status);
}
