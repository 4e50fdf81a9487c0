// Stand-in for Google Mobile Ads' AdListener (e.j.b.b.a.c_2): the events an ad reports to the app.
// The app's listeners override a(), the ad-closed event.
package e.j.b.b.a;

public abstract class c_2 {
    /** The ad was closed. */
    public void a() {
    }
}
