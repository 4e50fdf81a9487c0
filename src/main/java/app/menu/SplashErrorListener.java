package app.menu;

import e.b.b.r;

import garvivo.gbetanmu.activity.Splash;

/**
 * Takes a Splash but stores nothing and adds no behaviour.
 */
public class SplashErrorListener implements r.a_2 {
    public SplashErrorListener(Splash splash) {
    }
}
