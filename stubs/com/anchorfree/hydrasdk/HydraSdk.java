// Stand-in for the VPN SDK (not served by any registry): a plain in-memory SDK. No tunnel and no
// backend call: it keeps a login, one session and its state, offers a short fixed list of
// locations, and answers every callback and state listener on the main thread.
package com.anchorfree.hydrasdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.api.data.ServerCredentials;
import com.anchorfree.hydrasdk.api.response.Credentials;
import com.anchorfree.hydrasdk.api.response.User;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;

import e.a.b.Ka;
import e.a.b.a.a.n;
import e.a.b.a.i_2;
import e.a.b.b.c_2;
import e.a.b.b.k;
import e.a.b.da;
import e.a.b.m.Qa;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HydraSdk {
    /** Log level. */
    public static int h = 0;
    /** Logger. */
    public static da u = new da();
    /** The SDK instance, set by init. */
    public static volatile Client j;
    /** Handler for remote config changes, owned by the caller. */
    public static e_2 k;

    private static k listener;
    private static boolean loggedIn;
    private static Qa state = Qa.IDLE;
    /** Country code of the running session, null when idle. */
    private static String sessionCountry;

    private HydraSdk() {
    }

    /** Handler for remote config changes. */
    public static class e_2 {

        public e_2(Handler handler) {
        }
    }

    /** Initialises the SDK; later calls keep the existing instance and its state. */
    public static synchronized void a(Context context, ClientInfo clientInfo,
            NotificationConfig notificationConfig, HydraSDKConfig config) {
        if (j == null) {
            j = new Client();
        }
    }

    /** Checks that the SDK is initialised before j is used. */
    public static void b() {
        if (j == null) {
            throw new IllegalStateException("HydraSdk is not initialised");
        }
    }

    /** Whether a login was made. */
    public static synchronized boolean e() {
        return loggedIn;
    }

    /**
     * Registers the listener told of state changes (one listener; a new one replaces it); it is
     * told the current state first.
     */
    public static synchronized void a(k stateListener) {
        listener = stateListener;
        setState(state);
    }

    /** Answers the current state. */
    public static synchronized void b(final c_2<Qa> callback) {
        final Qa current = state;
        post(new Runnable() {
            @Override
            public void run() {
                callback.a(current);
            }
        });
    }

    /** Answers the credentials of the running session. */
    public static synchronized void a(final c_2<Ka> callback) {
        if (sessionCountry == null) {
            fail(callback, "no running session");
            return;
        }
        List<ServerCredentials> servers =
                Collections.singletonList(new ServerCredentials(sessionCountry));
        final Ka response = new Ka(new Credentials(sessionCountry, servers));
        post(new Runnable() {
            @Override
            public void run() {
                callback.a(response);
            }
        });
    }

    /** Starts a session: CONNECTING_VPN, then CONNECTED; answers the session's server. */
    public static synchronized void a(SessionConfig config, final c_2<ServerCredentials> callback) {
        if (!loggedIn) {
            fail(callback, "not logged in");
            return;
        }
        startSession(config);
        final ServerCredentials server = new ServerCredentials(sessionCountry);
        post(new Runnable() {
            @Override
            public void run() {
                callback.a(server);
            }
        });
    }

    /** The fixed list of locations: lower-case ISO codes. */
    static List<Country> locations() {
        List<Country> list = new ArrayList<>();
        list.add(new Country("us"));
        list.add(new Country("de"));
        list.add(new Country("gb"));
        list.add(new Country("fr"));
        list.add(new Country("jp"));
        list.add(new Country("nl"));
        return list;
    }

    private static void startSession(SessionConfig config) {
        String country = config.country;
        if (country == null || country.isEmpty()) {
            country = locations().get(0).getCountry();
        }
        sessionCountry = country;
        setState(Qa.CONNECTING_VPN);
        setState(Qa.CONNECTED);
    }

    private static void stopSession() {
        if (state == Qa.IDLE) {
            return;
        }
        setState(Qa.DISCONNECTING);
        sessionCountry = null;
        setState(Qa.IDLE);
    }

    private static void setState(final Qa newState) {
        state = newState;
        final k current = listener;
        if (current != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    current.vpnStateChanged(newState);
                }
            });
        }
    }

    private static void fail(final c_2<?> callback, String message) {
        final HydraException error = new HydraException(message);
        post(new Runnable() {
            @Override
            public void run() {
                callback.a(error);
            }
        });
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    /** The SDK instance: b() its backend API, c() its session control. */
    public static class Client {
        private final Api api = new Api();
        private final Control control = new Control();

        Client() {
        }

        public Api b() {
            return api;
        }

        public Control c() {
            return control;
        }
    }

    /** Backend API: login and server list, answered locally. */
    public static class Api {
        Api() {
        }

        /** Logs in with the given method; always succeeds. */
        public void a(i_2 method, final c_2<User> callback) {
            synchronized (HydraSdk.class) {
                loggedIn = true;
            }
            final User user = new User();
            post(new Runnable() {
                @Override
                public void run() {
                    callback.a(user);
                }
            });
        }

        /** Answers the fixed list of locations, whatever the protocol. */
        public void a(n protocol, final c_2<List<Country>> callback) {
            final List<Country> list = locations();
            post(new Runnable() {
                @Override
                public void run() {
                    callback.a(list);
                }
            });
        }
    }

    /** Session control: restart and stop. */
    public static class Control {
        Control() {
        }

        /** Stops the running session, if any, and starts one with the new config. */
        public void a(SessionConfig config, final c_2<Bundle> callback) {
            synchronized (HydraSdk.class) {
                if (!loggedIn) {
                    fail(callback, "not logged in");
                    return;
                }
                stopSession();
                startSession(config);
            }
            post(new Runnable() {
                @Override
                public void run() {
                    callback.a(new Bundle());
                }
            });
        }

        /** Stops the running session (DISCONNECTING, then IDLE); idle already, it just answers. */
        public void a(String reason, final e.a.b.b.e_2 callback) {
            synchronized (HydraSdk.class) {
                stopSession();
            }
            post(new Runnable() {
                @Override
                public void run() {
                    callback.d();
                }
            });
        }
    }
}
