package app.menu;

import e.j.b.b.a.e.b_2;
import e.j.b.b.a.e.c_2;

import garvivo.gbetanmu.activity.ModActivity;

/**
 * Consent status callback that ignores every result.
 */
public class ConsentInfoListener implements c_2 {
	public ConsentInfoListener(ModActivity activity) {
		// Do nothing here
	}

	public void a(b_2 consentStatus) {
		// Do nothing here
	}
}
