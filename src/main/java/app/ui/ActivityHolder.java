/*
 * Process-wide holder for the home activity. AppNavigator, ConnectButtonPanel and LocaleHandler
 * all dereference homeActivity, so it must be set before they run.
 */
package app.ui;

import garvivo.gbetanmu.homeManager.home_controller;

public class ActivityHolder {
     public static final ActivityHolder instance = new ActivityHolder();
     public home_controller homeActivity;
}
