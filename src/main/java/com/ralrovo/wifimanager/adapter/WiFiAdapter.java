/*
 * Lists Wi-Fi scan results sorted by SSID, each row showing the network name, a security label and
 * the BSSID, with a lock icon for secured networks. Tapping a row opens KeyActivity with the whole
 * list and the tapped position. It then asks WifiListActivity to show a full-screen ad, so the
 * context has to be that activity.
 */
package com.ralrovo.wifimanager.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.activities.KeyActivity;
import com.tools.wifi.activity.WifiListActivity;

import java.util.Collections;
import java.util.List;

public class WiFiAdapter extends RecyclerView.Adapter<WiFiAdapter.MyViewHolder> {

    private Context context;
    private List<ScanResult> wifiList;

    public WiFiAdapter(Context context, List<ScanResult> wifiList) {
        this.context = context;
        this.wifiList = wifiList;
        // Sorts the caller's list in place, case-insensitively by SSID, so the list later passed
        // to KeyActivity is in the same order as the rows.
        Collections.sort(wifiList, (obj1, obj2) -> obj1.SSID.compareToIgnoreCase(obj2.SSID));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_wifi, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // A recycled holder may have the lock hidden from an open network, so it is shown again
        // before the security check decides.
        holder.iv_lock.setVisibility(View.VISIBLE);
        holder.tv_mac.setText("MAC " + wifiList.get(position).BSSID);

        // WEP is checked first, then SAE is labelled WPA3. Any other capabilities string containing
        // WPA or RSN, which covers WPA2, is labelled WPA2, and only networks with none are shown as
        // open with no lock icon.
        if (wifiList.get(position).capabilities.toUpperCase().contains("WEP")) {
            holder.title.setText("SID " + wifiList.get(position).SSID + " | WEP");
        } else if (wifiList.get(position).capabilities.toUpperCase().contains("SAE")) {
            // A mixed-mode string such as "[RSN-PSK+SAE-CCMP][ESS]" lands here, because SAE is
            // tested before RSN.
            holder.title.setText("SID " + wifiList.get(position).SSID + " | WPA3");
        } else if (wifiList.get(position).capabilities.toUpperCase().contains("WPA") || wifiList.get(position).capabilities.toUpperCase().contains("WPA2") || wifiList.get(position).capabilities.toUpperCase().contains("RSN")) {
            // A string such as "[WPA2-PSK-CCMP][ESS]" is labelled here; any text containing "WPA2"
            // also contains "WPA", so the WPA2 test never adds a match on its own.
            holder.title.setText("SID " + wifiList.get(position).SSID + " | WPA2");
        } else {
            holder.title.setText("SID " + wifiList.get(position).SSID + " | OPEN");
            holder.iv_lock.setVisibility(View.GONE);
        }

        holder.mainRL.setOnClickListener(view -> {
            // Passes the full sorted list with the bound position, so KeyActivity reads the tapped
            // network from that list.
            KeyActivity.openKeyActivity(context, 1, wifiList, position);
            ((WifiListActivity) context).showFullAds();
        });
    }

    @Override
    public int getItemCount() {
        return wifiList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView tv_mac;
        private ImageView iv_lock;
        private RelativeLayout mainRL;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            tv_mac = itemView.findViewById(R.id.tv_mac);
            iv_lock = itemView.findViewById(R.id.iv_lock);
            mainRL = itemView.findViewById(R.id.mainRL);
        }
    }
}
