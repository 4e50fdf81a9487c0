package app.core.server;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.hydrasdk.api.data.Country;

import app.data.ServerRepository;
import app.vpn.VpnManager;

import java.util.Locale;

import garvivo.gbetanmu.R;

/**
 * One row per saved location: its flag and country name; a tap reconnects there and closes the
 * server screen.
 */
public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.Holder> {

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView flag;
        public final TextView name;

        public Holder(View row) {
            super(row);
            flag = row.findViewById(R.id.server_flag);
            name = row.findViewById(R.id.server_name);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.server_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final Country country = ServerRepository.instance.servers.get(position);
        View row = holder.itemView;
        // Flags are named by the country code, as LocaleHandler looks them up.
        holder.flag.setImageResource(row.getResources().getIdentifier(country.getCountry(), "drawable", row.getContext().getPackageName()));
        holder.name.setText(new Locale("", country.getCountry()).getDisplayCountry());
        row.setOnClickListener(view -> {
            VpnManager.instance.connectToCountry(country);
            ServerActivityHolder.instance.activity.finish();
        });
    }

    @Override
    public int getItemCount() {
        return ServerRepository.instance.servers.size();
    }
}
