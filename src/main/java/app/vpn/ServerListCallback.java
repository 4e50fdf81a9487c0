/*
 * Stores the server list delivered after initSdk's request in ServerRepository and marks
 * AppState.loadState as loaded. An error leaves loadState unchanged.
 */
package app.vpn;

import com.anchorfree.hydrasdk.exceptions.HydraException;

import e.a.b.b.c_2;

import app.data.ServerRepository;
import app.runtime.AppState;
import app.state.LoadState;

import java.util.List;

public class ServerListCallback implements c_2 {
    public ServerListCallback(VpnManager manager) {
    }

    @Override
    public void a(Object resp) {
        List servers = (List) resp;
        ServerRepository.instance.saveServers(servers);
        AppState.loadState = LoadState.loaded;
    }

    @Override
    public void a(HydraException e) {
    }
}
