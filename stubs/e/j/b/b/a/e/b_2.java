// Stand-in for Google Mobile Ads' initialisation status (e.j.b.b.a.e.b_2): handed to the
// initialisation listener once the SDK is "ready"; it carries no details.
package e.j.b.b.a.e;

public class b_2 {
}
