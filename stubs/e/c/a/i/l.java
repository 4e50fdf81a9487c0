// Stand-in for two Google Mobile Ads helpers (e.c.a.i.l): a(Context, String) initialises the SDK
// (nothing to do here), b(Object, String) is a null check.
package e.c.a.i;

import android.content.Context;

public class l {
    /** Initialises the ads SDK for the app id: the stand-in has nothing to start. */
    public static void a(Context context, String appId) {
    }

    /** Returns the reference, or throws a NullPointerException with the message if it is null. */
    public static <T> T b(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
