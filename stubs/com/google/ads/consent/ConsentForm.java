// Stand-in for Google's consent SDK ConsentForm and its Builder: loading fetches nothing and tells
// the listener the form loaded (a(), on the main thread); showing shows nothing.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class ConsentForm {
    private final ConsentFormListener listener;

    private ConsentForm(Builder builder) {
        this.listener = builder.listener;
    }

    /** Loads the form. */
    public void a() {
        final ConsentFormListener current = listener;
        if (current != null) {
            // This reports the form loaded at once, while the real consent form first loads its
            // page into a WebView.
            new Handler(Looper.getMainLooper()).post(current::a);
        }
    }

    /** Shows the form: nothing appears. */
    public void b() {
    }

    public static class Builder {
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyPolicyUrl) {
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** Adds one of the form's ad choices; the stand-in shows no choices. */
        public Builder d() {
            return this;
        }

        /** Adds one of the form's ad choices; the stand-in shows no choices. */
        public Builder c() {
            return this;
        }

        /** Adds one of the form's ad choices; the stand-in shows no choices. */
        public Builder b() {
            return this;
        }

        /** Builds the form. */
        public ConsentForm a() {
            return new ConsentForm(this);
        }
    }
}
