/*
 * Volley error callback for the splash screen that ignores every error; the splash reference
 * passed in is not kept.
 */
package app.menu;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import garvivo.gbetanmu.activity.Splash;

public class SplashErrorListener implements Response.ErrorListener {
    public SplashErrorListener(Splash splash) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
