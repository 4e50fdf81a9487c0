/*
 * Holds one shared about_controller reference in a single static instance, for other code to set
 * and read.
 */
package app.about;

import garvivo.gbetanmu.aboutManager.about_controller;

public class AboutHolder {
	public final static AboutHolder instance = new AboutHolder();

	public about_controller aboutController;
}
