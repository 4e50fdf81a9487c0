/*
 * Process-wide controller for the VPN session, shared through the singleton instance. User actions
 * such as connectToCountry and disconnectVpn only set AppState.connectionState, busy and
 * selectedCountry and issue one SDK call. The ConnectionWatchdog thread started by start2 then
 * reads that shared state and reconnects, restarts or stops through checkConnectedState and the
 * callback classes. initSdk configures the SDK and requests the server list. start2 needs
 * PreferencesHolder initialized and the home activity set.
 */
package app.vpn;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anchorfree.hydrasdk.HydraSDKConfig;
import com.anchorfree.hydrasdk.HydraSDKConfigProviderRemote;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.SessionConfig;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.dns.DnsRule;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;

import e.a.b.a.a.n;
import e.a.b.a.i_2;
import e.a.b.b.c_2;
import e.a.b.da;
import e.a.b.ea;
import e.a.b.m.Qa;

import app.runtime.AppState;
import app.setup.PreferencesHolder;
import app.state.ConnectionState;
import app.state.FallbackState;
import app.state.PrefKeys;
import app.state.UiStrings;
import app.ui.ActivityHolder;

import java.util.LinkedList;
import java.util.List;

import garvivo.gbetanmu.R;
import garvivo.gbetanmu.homeManager.home_controller;

public class VpnManager {
    public static final VpnManager instance = new VpnManager();

    /**
     * Written by the main thread and SDK callbacks and read by the watchdog thread; volatile, so
     * the watchdog sees each write.
     */
    public volatile boolean busy = false;
    /**
     * Country code for the next session. UiStrings.emptyText means none, so buildSessionConfig
     * leaves the country unset; connectToCountry and CountryLoader overwrite it.
     */
    public String selectedCountry = UiStrings.emptyText;

    static {
        // touches the state enum so it is loaded with this class
        Qa idle = Qa.IDLE;
    }

    /**
     * Each call starts another watchdog thread and registers another state listener. The
     * first-launch flag is written with commit, which is synchronous, before onFirstLaunch runs,
     * so the flag is already stored when the home activity reacts.
     */
    public void start2() {
        (new ConnectionWatchdog(this)).start();
        HydraSdk.a(new VpnStateListener(this));
        Log.e("strrrr", "connecting");
        if (!PreferencesHolder.instance.preferences.getBoolean(PrefKeys.appInitializedKey, false)) {
            SharedPreferences.Editor editor = PreferencesHolder.instance.preferencesEditor;
            editor.putBoolean(PrefKeys.appInitializedKey, true);
            editor.commit();
            ActivityHolder.instance.homeActivity.onFirstLaunch();
        }
    }

    /**
     * Example: picking a country sets selectedCountry to its code, marks busy and restarting, then
     * stops the session. RestartListener clears busy but keeps restarting, and the watchdog's next
     * check rebuilds the session config with the new country.
     */
    public void connectToCountry(Country country) {
        this.selectedCountry = country.getCountry();
        this.busy = true;
        AppState.connectionState = ConnectionState.restarting;
        stopSession();
    }

    /**
     * Unlike stopSession, this uses NoOpCallback, which leaves busy set. no_status parks the
     * watchdog, and VpnStateListener clears busy once the IDLE state arrives.
     */
    public void disconnectVpn() {
        this.busy = true;
        AppState.connectionState = ConnectionState.no_status;
        NoOpCallback callback = new NoOpCallback(this);
        HydraSdk.b();
        HydraSdk.j.c().a("m_ui", callback);
    }

    /**
     * The reply goes to UserLoginCallback, which clears busy.
     */
    public void loginAnonymously() {
        i_2 request = new i_2("anonymous");
        UserLoginCallback listener = new UserLoginCallback(this);
        HydraSdk.b();
        HydraSdk.j.b().a(request, listener);
    }

    /**
     * Stops the session; reconnection comes afterwards from the watchdog
     * according to the state that RestartListener leaves.
     */
    public void stopSession() {
        RestartListener callback = new RestartListener(this);
        HydraSdk.b();
        HydraSdk.j.c().a("m_ui", callback);
    }

    /**
     * The result goes through ConnectedStateListener and CountryLoader and ends in
     * updateCountryInApp.
     */
    public final void refreshConnectedCountry() {
        Log.i("BREAKER TEXT", "BREAKER TEXT");
        HydraSdk.b(new ConnectedStateListener(this));
    }

    public final void updateCountryInApp() {
        ActivityHolder.instance.homeActivity.displayStatus(this.selectedCountry);
    }

    public void initSdk() {
        SharedPreferences sharedPrefs;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The notification channel that the notification config names is created on API 26+.
            NotificationChannel notificationChannel =
                    new NotificationChannel("vpn",
                            "VPN",
                            NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("VPN notification");
            NotificationManager notificationManager =
                    ActivityHolder.instance.homeActivity.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        sharedPrefs = ActivityHolder.instance.homeActivity.getSharedPreferences("NORTHGHOST_SHAREDPREFS", Context.MODE_PRIVATE);

        // Host and carrier id come from the private preferences file, falling back to built-in
        // defaults when a key is absent.
        ClientInfo.a_2 clientInfoBuilder = ClientInfo.newBuilder();
        clientInfoBuilder.c = sharedPrefs.getString("com.northghost.afvclient.STORED_HOST_KEY", "https://backend.northghost.com");
        clientInfoBuilder.a = sharedPrefs.getString("com.northghost.afvclient.CARRIER_ID_KEY", "YOUR_CARRIER_ID");
        ClientInfo clientInfo = clientInfoBuilder.a();


        final home_controller context = ActivityHolder.instance.homeActivity;
        String channelId = "vpn";
        String notificationTitle = context.getResources()
                .getString(R.string.app_name);

        NotificationConfig notificationConfig =
                NotificationConfig
                        .newBuilder()
                        .title(notificationTitle)
                        .channelId(channelId)
                        .build();


        HydraSdk.h = 2;
        da logger = HydraSdk.u;
        if (logger != null) {
            logger.a(HydraSdk.h);
        }


        ea builder = new ea();
        builder.d = true;
        builder.f = true;
        builder.g = false;
        HydraSDKConfig sdkConfig = new HydraSDKConfig(builder);

        // HydraSdk.k is created on the main looper the first time. On later calls, the existing
        // one is passed to HydraSDKConfigProviderRemote.b before the provider lookup.
        if (HydraSdk.k == null) {
            HydraSdk.k = new HydraSdk.e_2(new Handler(Looper.getMainLooper()));
        } else {
            HydraSDKConfigProviderRemote.b(context, HydraSdk.k);
        }

        HydraSDKConfigProviderRemote.a_2 result = HydraSDKConfigProviderRemote.a(context, clientInfo, notificationConfig, sdkConfig);
        HydraSDKConfigProviderRemote.a(context, HydraSdk.k);
        // A non-null provider result supplies the three values passed to HydraSdk.a. Otherwise the
        // locally built client info, notification config and SDK config are used.
        if (result != null) {
            HydraSdk.a(context, result.a, result.b, result.c);
        } else {
            HydraSdk.a(context, clientInfo, notificationConfig, sdkConfig);
        }

        ServerListCallback callback = new ServerListCallback(this);

        // The list reply is handled by ServerListCallback.
        HydraSdk.b();
        HydraSdk.j.b().a(n.HYDRA_TCP, callback);
    }

    /**
     * Builds a fresh config on each call: a bypass DNS rule for the two listed domain patterns,
     * plus the selected country only when one is set. Example: selectedCountry equal to
     * UiStrings.emptyText yields a config with no country; any other value is assigned to
     * builder.d.
     */
    public final SessionConfig buildSessionConfig() {
        List<String> bypassDomains = new LinkedList<>();
        bypassDomains.add("*facebook.com");
        bypassDomains.add("*wtfismyip.com");

        SessionConfig.a_2 builder = new SessionConfig.a_2();
        builder.c = "m_ui";
        DnsRule dnsRule = DnsRule.Builder.bypass().fromDomains(bypassDomains);
        builder.b.add(dnsRule);
        final String selectedCountry = this.selectedCountry;
        if (!selectedCountry.equals(UiStrings.emptyText)) {
            builder.d = selectedCountry;
        }
        return new SessionConfig(builder);
    }

    /**
     * Only disconnect_fallback has an effect. The state ends as no_status with busy false, which
     * parks the watchdog until a new request changes the state; other values do nothing.
     */
    public final void handleDisconnect(FallbackState fallbackState) {
        if (FallbackState.disconnect_fallback == fallbackState) {
            AppState.connectionState = ConnectionState.unconnected;
            AppState.connectionState = ConnectionState.no_status;
            this.busy = false;
        }
    }

    /**
     * The adapter reduces the SDK's state reply to true only for CONNECTED, so the listener always
     * receives a Boolean.
     */
    public final void checkConnectedState(c_2<Boolean> listener) {
        ConnectionStateAdapter adapter = new ConnectionStateAdapter(this, listener);
        HydraSdk.b(adapter);
    }

    /**
     * The static forwarders below let the callback classes read and change this manager's fields;
     * setBusy and setCountry return the value they set.
     */
    public static boolean isBusy(VpnManager manager) {
        return manager.busy;
    }

    public static void refreshConnectedCountry(VpnManager manager) {
        manager.refreshConnectedCountry();
    }

    public static void updateCountry(VpnManager manager) {
        manager.updateCountryInApp();
    }

    public static boolean setBusy(VpnManager manager, boolean busy) {
        manager.busy = busy;
        return busy;
    }

    public static void handleDisconnect(VpnManager manager, FallbackState fallbackState) {
        manager.handleDisconnect(fallbackState);
    }

    public static void checkConnectedState(VpnManager manager, c_2 listener) {
        manager.checkConnectedState(listener);
    }

    public static String setCountry(VpnManager manager, String country) {
        manager.selectedCountry = country;
        return country;
    }

    public static SessionConfig getSessionConfig(VpnManager manager) {
        return manager.buildSessionConfig();
    }
}
