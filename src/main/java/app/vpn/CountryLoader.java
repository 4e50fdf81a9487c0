/*
 * Takes the SDK's reply after a CONNECTED check and picks the country to show. It uses the
 * credentials' country if that is non-empty, otherwise the first server's country, otherwise an
 * empty string. It stores the result as VpnManager.selectedCountry and then pushes it to the home
 * activity.
 */
package app.vpn;

import android.text.TextUtils;

import com.anchorfree.hydrasdk.api.response.Credentials;
import com.anchorfree.hydrasdk.exceptions.HydraException;

import e.a.b.Ka;
import e.a.b.b.c_2;

public class CountryLoader implements c_2 {
    public final ConnectedStateListener parent;
    public CountryLoader(ConnectedStateListener p) { this.parent = p; }

    @Override
    public void a(Object res) {
        Ka response = (Ka) res;
        String country = "";
        VpnManager parentManager = this.parent.manager;
        Credentials credentials = response.d;
        if(credentials != null) {
            if(!TextUtils.isEmpty(credentials.getCountry())) {
                country = credentials.getCountry();
                if(country == null) {
                    country = "";
                }
            } else {
                // Example: credentials with an empty country and servers [A, B] give A's country.
                // No credentials, or an empty server list, leave the empty string.
                if(credentials.getServers() != null && credentials.getServers().size() > 0) {
                    country = credentials.getServers().get(0).getCountry();
                    if (country == null) {
                        country = "";
                    }
                }
            }
        }
        VpnManager.setCountry(parentManager, country);
        VpnManager.updateCountry(this.parent.manager);
    }

    @Override
    public void a(HydraException e) {
        e.printStackTrace();
    }
}
