/*
 * Lists Wi-Fi scan results sorted by SSID, showing each network's BSSID and a security label, and
 * a lock icon that is hidden only for open networks. The constructor sorts the caller's list in
 * place, so row positions follow the sorted order. Tapping a row passes the whole list and the
 * row's index to KeyActivity, then asks the hosting screen to show a full-screen ad. Because the
 * click handler casts the context to WifiListActivity, the adapter must be built with that
 * activity.
 */
package com.tools.wifi.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.wifi.R;
import com.tools.wifi.activity.KeyActivity;
import com.tools.wifi.activity.WifiListActivity;

import java.util.Collections;
import java.util.List;

public class WiFiAdapter extends RecyclerView.Adapter<WiFiAdapter.MyViewHolder> {


    private final List<ScanResult> wifiList;
    private final Context context;

    protected static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView tv_mac;
        private final ImageView iv_lock;
        private final RelativeLayout mainRL;

        MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            tv_mac = view.findViewById(R.id.tv_mac);
            iv_lock = view.findViewById(R.id.iv_lock);
            mainRL = view.findViewById(R.id.mainRL);

        }
    }

    public WiFiAdapter(Context context, List<ScanResult> wifiList) {
        this.context = context;
        this.wifiList = wifiList;
        // The sort reorders the caller's own list and ignores case, so "alpha" comes before
        // "Beta". Any index the caller held before construction no longer refers to the same
        // network.
        Collections.sort(wifiList, (result, result1) -> result.SSID.compareToIgnoreCase(result1.SSID));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_wifi, parent, false);
        return new MyViewHolder(view);
    }

    public void onBindViewHolder(MyViewHolder holder, final int h) {
        // Holders are recycled, so the lock is made visible again on every bind. Without this, a
        // row that once showed an OPEN network would keep its icon hidden.
        holder.iv_lock.setVisibility(View.VISIBLE);
        holder.tv_mac.setText("MAC " + wifiList.get(h).BSSID);
        // WEP is checked first, then SAE is labelled WPA3; any other capability string containing
        // "WPA" or "RSN", including WPA2, is labelled WPA2, and anything else counts as OPEN.
        if (wifiList.get(h).capabilities.toUpperCase().contains("WEP")) {
            holder.title.setText("SID " + wifiList.get(h).SSID + " | WEP");
        } else if (wifiList.get(h).capabilities.toUpperCase().contains("SAE")) {
            holder.title.setText("SID " + wifiList.get(h).SSID + " | WPA3");
        } else if (wifiList.get(h).capabilities.toUpperCase().contains("WPA")
                || wifiList.get(h).capabilities.toUpperCase().contains("WPA2")
                || wifiList.get(h).capabilities.toUpperCase().contains("RSN")) {
            holder.title.setText("SID " + wifiList.get(h).SSID + " | WPA2");
        } else {
            holder.title.setText("SID " + wifiList.get(h).SSID + " | OPEN");
            holder.iv_lock.setVisibility(View.GONE);
        }

        // The captured position h indexes the same sorted list that KeyActivity receives, so it
        // identifies the tapped network there.
        holder.mainRL.setOnClickListener(v -> {
            KeyActivity.openKeyActivity(context, 1, wifiList, h);
            ((WifiListActivity)context).showFullAds();
        });
    }

    @Override
    public int getItemCount() {
        return wifiList.size();
    }
}
