/*
 * Starts Crashlytics through Fabric against the home activity and tags crash reports with a
 * per-install identifier. initCrashReporting first calls id, which fills the shared DeviceIdStore
 * from private preferences or generates and saves a random UUID. It then writes that id as both
 * the user id and the user name, plus a fixed email, into the Crashlytics core. The home activity
 * in ActivityHolder must be set before the call.
 */
package app.setup;

import android.content.Context;
import android.content.SharedPreferences;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;

import app.ui.ActivityHolder;

import java.util.UUID;

public class CrashReporterSetup {
    public static final CrashReporterSetup instance = new CrashReporterSetup();
    public CrashReporterSetup() {

    }

    /**
     * Order matters: id must run before uniqueId is read below, otherwise uniqueId is still null
     * in a fresh process. Each of the three blocks caches id, name and email together, so the last
     * block leaves all three stored.
     */
    public void initCrashReporting() {
        Fabric.with(ActivityHolder.instance.homeActivity, new Crashlytics());
        id(ActivityHolder.instance.homeActivity);

        // attach the stored device id to the crash reporter's user data
        String uniqueId = DeviceIdStore.instance.uniqueId;
        Crashlytics.checkInitialized();
        CrashlyticsCore identifierCore = Crashlytics.getInstance().core;
        if (!identifierCore.disabled && CrashlyticsCore.ensureFabricWithCalled("prior to setting user data.")) {
            identifierCore.userId = CrashlyticsCore.sanitizeAttribute(uniqueId);
            identifierCore.userData.cache(identifierCore.userId, identifierCore.userName, identifierCore.userEmail);
        }
        Crashlytics.checkInitialized();
        CrashlyticsCore emailCore = Crashlytics.getInstance().core;
        if (!emailCore.disabled && CrashlyticsCore.ensureFabricWithCalled("prior to setting user data.")) {
            emailCore.userEmail = CrashlyticsCore.sanitizeAttribute("user@fabric.io");
            emailCore.userData.cache(emailCore.userId, emailCore.userName, emailCore.userEmail);
        }
        String userName = DeviceIdStore.instance.uniqueId;
        Crashlytics.checkInitialized();
        CrashlyticsCore nameCore = Crashlytics.getInstance().core;
        if (!nameCore.disabled && CrashlyticsCore.ensureFabricWithCalled("prior to setting user data.")) {
            nameCore.userName = CrashlyticsCore.sanitizeAttribute(userName);
            nameCore.userData.cache(nameCore.userId, nameCore.userName, nameCore.userEmail);
        }
    }

    /**
     * Checks the in-memory id first, then the preference, and creates one only if both are
     * missing. For example, a first run finds no stored value, generates a UUID and saves it with
     * apply, which writes asynchronously, so later runs read the same id back.
     */
    private void id(Context context) {
        DeviceIdStore deviceIdStore = DeviceIdStore.instance;
        if(deviceIdStore.uniqueId == null) {
            SharedPreferences sharedPrefs = context.getSharedPreferences(
                    "PREF_UNIQUE_ID", Context.MODE_PRIVATE);
            deviceIdStore.uniqueId = sharedPrefs.getString("PREF_UNIQUE_ID", null);
            if (deviceIdStore.uniqueId == null) {
                deviceIdStore.uniqueId = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString("PREF_UNIQUE_ID", deviceIdStore.uniqueId);
                editor.apply();
            }
        }
    }
}
