package app.data;

import com.anchorfree.hydrasdk.api.data.Country;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the last server list fetched by ServerListCallback; the server screen shows it.
 */
public class ServerRepository {
    public static final ServerRepository instance = new ServerRepository();
    public List<Country> servers = new ArrayList<>();

    public void saveServers(List<Country> servers) {
        this.servers = servers;
    }
}
