// Stand-in for Google Mobile Ads' AdRequest under its public name: wraps the obfuscated request
// (e.j.b.b.a.e_2), which the same library uses.
package com.google.android.gms.ads;

import e.j.b.b.a.e_2;

public class AdRequest {
    final e_2 request;

    private AdRequest(e_2 request) {
        this.request = request;
    }

    public static class Builder {
        private final e_2.a_2 builder = new e_2.a_2();

        public AdRequest build() {
            return new AdRequest(builder.a());
        }
    }
}
