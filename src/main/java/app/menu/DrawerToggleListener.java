/*
 * Drawer toggle for the toolbar that sets the end-side drawer's lock mode whenever a drawer
 * closes. The lock is locked closed when the activity's tabDrawerState says so, and undefined
 * otherwise so the drawer can be swiped open again. onDrawerSlide has an empty body, so the
 * superclass's slide handling does not run.
 */
package app.menu;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;

import garvivo.gbetanmu.R;
import garvivo.gbetanmu.activity.MainActivity;

public class DrawerToggleListener extends ActionBarDrawerToggle {
	public final MainActivity activity;

	/**
	 * activity is stored for the close callback, while activity1, drawer, toolbar and the two
	 * string resource ids go to ActionBarDrawerToggle.
	 */
	public DrawerToggleListener(MainActivity activity, Activity activity1, DrawerLayout drawer, Toolbar toolbar, int drawerOpen, int drawerClose) {
		super(activity1, drawer, toolbar, drawerOpen, drawerClose);
		this.activity = activity;
	}

	@Override
	public void onDrawerClosed(View view) {
		super.onDrawerClosed(view);
		// Only the right navigation drawer is affected; whether it gets locked closed or undefined depends
		// on tabDrawerState.
		if (view == activity.findViewById(R.id.right_navigation)
				&& activity.tabDrawerState.shouldClose()) {
			activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
		} else if (view == activity.findViewById(R.id.right_navigation)) {
			activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED, Gravity.END);
		}
	}

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
       //Do nothing.
    }
}
