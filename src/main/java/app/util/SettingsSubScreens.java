package app.util;

/**
 * Which settings sub-screen is showing; SettingsActivity's back key reads these.
 */
public class SettingsSubScreens {
    /** True while the settings3 sub-screen (home page, export, import) is showing. */
    public static boolean secondSubScreenOpen;
    public static boolean firstSubScreenOpen;
}
