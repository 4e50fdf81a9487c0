package garvivo.gbetanmu;

import android.app.Application;

import e.d.a.a_2;
import com.facebook.drawee.backends.pipeline.Fresco;

import f.a.a.a.f_2;

public class StickerApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per process before any activity starts.
        f_2.a(this, new a_2());
        Fresco.initialize(this);
    }
}
