// Stand-in for Google Mobile Ads' AdRequest and its Builder: it only carries the request data (aka)
// to the ad that loads it.
package com.google.android.gms.ads;

import e.j.b.b.g.a.aka;

public class AdRequest {
    /** The request data, as the builder filled it. */
    public final aka a;

    private AdRequest(Builder builder) {
        this.a = builder.a;
    }

    public static class Builder {
        /** The data being filled in (location, test devices). */
        public final aka a = new aka();

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
