/*
 * Runs once when the app process starts, before any activity, registering Crashlytics through
 * Fabric and then initializing the Fresco image library.
 */
package garvivo.gbetanmu;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.facebook.drawee.backends.pipeline.Fresco;

import io.fabric.sdk.android.Fabric;

public class StickerApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        Fresco.initialize(this);
    }
}
