package app.setup;

import android.content.Context;
import android.content.SharedPreferences;

import e.d.a.a_2;
import e.d.a.c.W;

import app.ui.ActivityHolder;

import java.util.UUID;

/**
 * Registers the crash reporter, then attaches the device id as the user identifier and name.
 */
public class CrashReporterSetup {
    public static final CrashReporterSetup instance = new CrashReporterSetup();
    public CrashReporterSetup() {

    }

    public void initCrashReporting() {
        f.a.a.a.f_2.a(ActivityHolder.instance.homeActivity, new a_2());
        // Must run before the reads below so uniqueId is filled rather than null.
        id(ActivityHolder.instance.homeActivity);

        // attach the stored device id to the crash reporter's user data
        String uniqueId = DeviceIdStore.instance.uniqueId;
        a_2.h();
        W identifierCore = a_2.i().g;
        // User data is written only when the reporter core allows it; otherwise the value is
        // silently skipped.
        if (!identifierCore.q && W.a("prior to setting user data.")) {
            // Each setter rewrites the stored triple with the current identifier, name and email
            // together.
            identifierCore.m = W.c(uniqueId);
            identifierCore.l_3.a(identifierCore.m, identifierCore.o, identifierCore.n_3);
        }
        a_2.h();
        W emailCore = a_2.i().g;
        if (!emailCore.q && W.a("prior to setting user data.")) {
            emailCore.n_3 = W.c("user@fabric.io");
            emailCore.l_3.a(emailCore.m, emailCore.o, emailCore.n_3);
        }
        String userName = DeviceIdStore.instance.uniqueId;
        a_2.h();
        W nameCore = a_2.i().g;
        if (!nameCore.q && W.a("prior to setting user data.")) {
            nameCore.o = W.c(userName);
            nameCore.l_3.a(nameCore.m, nameCore.o, nameCore.n_3);
        }
    }

    /**
     * Loads the id from its own preferences file, generating and saving a random UUID on first
     * run, so it survives restarts.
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
                // apply() writes asynchronously; the in-memory value is already set, so later
                // reads here do not wait for the write.
                editor.apply();
            }
        }
    }
}
