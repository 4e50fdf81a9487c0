// Stand-in for Google Mobile Ads' AdRequest (e.j.b.b.a.e_2) and its builder (a_2): it only carries
// the request data (aka) to the ad that loads it.
package e.j.b.b.a;

import e.j.b.b.g.a.aka;

public class e_2 {
    /** The request data, as the builder filled it. */
    public final aka a;

    private e_2(a_2 builder) {
        this.a = builder.a;
    }

    /** Builder of a request. */
    public static class a_2 {
        /** The data being filled in (location, test devices). */
        public final aka a = new aka();

        /** Builds the request. */
        public e_2 a() {
            return new e_2(this);
        }
    }
}
