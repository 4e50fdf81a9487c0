/*
 * Process-wide holder for the install id; it stays null until CrashReporterSetup fills it.
 */
package app.setup;

public class DeviceIdStore {
    public static final DeviceIdStore instance = new DeviceIdStore();

    public String uniqueId;

    public DeviceIdStore() {
        uniqueId = null;
    }
}
