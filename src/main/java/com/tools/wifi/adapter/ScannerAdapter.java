/*
 * Binds a list of WifiScan records into RecyclerView rows that show a name and a MAC, and opens
 * DeviceDetailsActivity for the tapped row. The constructor keeps the caller's list reference and
 * the Context, which is later used for that navigation. When a record's device is null or "N/A" in
 * any letter case, both the label and the click target fall back to address-based values.
 */
package com.tools.wifi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.wifi.R;
import com.tools.wifi.activity.DeviceDetailsActivity;
import com.tools.wifi.model.WifiScan;

import java.util.List;

public class ScannerAdapter extends RecyclerView.Adapter<ScannerAdapter.MyViewHolder> {

    private List<WifiScan> wifiScans;

    private Context context;

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_mac;
        private RelativeLayout rl;

        MyViewHolder(View view) {
            super(view);
            this.tv_name = view.findViewById(R.id.tv_name);
            this.tv_mac = view.findViewById(R.id.tv_mac);
            this.rl = view.findViewById(R.id.rl);
        }
    }

    public ScannerAdapter(Context context, List<WifiScan> wifiScans) {
        this.wifiScans = wifiScans;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        return new MyViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_scanner, parent, false));
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        // Returns without touching the holder when there is nothing to bind, so a recycled row
        // would keep whatever text it showed before.
        if (wifiScans == null || wifiScans.isEmpty() || i >= wifiScans.size()) {
            return;
        }
        final WifiScan scan = wifiScans.get(i);
        if (scan.getDevice() == null || scan.getDevice().equalsIgnoreCase("N/A")) {
            myViewHolder.tv_name.setText(scan.getAddress());
        } else {
            myViewHolder.tv_name.setText(scan.getDevice());
        }
        myViewHolder.tv_mac.setText(scan.getMac());
        // The try only covers attaching the listeners; an exception thrown later, when a row is
        // tapped, happens outside this block.
        try {
            if (scan.getDevice() == null || scan.getDevice().equalsIgnoreCase("N/A")) {
                // The literal "N/A" is passed instead of a null device, so the details screen
                // always receives a string.
                myViewHolder.rl.setOnClickListener(v -> DeviceDetailsActivity.openDetailsActivity(context, "N/A",scan.getMac(),scan.getAddress()));
            } else {
                myViewHolder.rl.setOnClickListener(v -> DeviceDetailsActivity.openDetailsActivity(context, scan.getDevice(),scan.getMac(),scan.getAddress()));
            }
        } catch (Exception e) {
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public int getItemCount() {
        return wifiScans.size();
    }
}
