/*
 * Lists devices found by a network scan, one row each with a name and MAC, and opens
 * DeviceDetailsActivity for a tapped row. The name column shows the device name, or the address
 * when the name is null or "N/A".
 */
package com.ralrovo.wifimanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.model.WifiScan;
import com.tools.wifi.activity.DeviceDetailsActivity;

import java.util.List;

public class ScannerAdapter extends RecyclerView.Adapter<ScannerAdapter.MyViewHolder> {

    private List<WifiScan> wifiScans;
    private Context context;

    public ScannerAdapter(Context applicationContext, List<WifiScan> wifiScanResults) {
        this.wifiScans = wifiScanResults;
        this.context = applicationContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_scanner, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // A null or empty list binds nothing.
        if (wifiScans != null && wifiScans.size() > 0) {
            System.out.println("ScannerAdapter.onBindViewHolder "+wifiScans.get(position).getDevice()+" "+wifiScans.get(position).getAddress());

            // The "N/A" check ignores case, so "n/a" also falls back to the address.
            if(!(wifiScans.get(position).getDevice() == null || wifiScans.get(position).getDevice().equalsIgnoreCase("N/A"))){
                holder.tv_name.setText(wifiScans.get(position).getDevice());
            }else{
                holder.tv_name.setText(wifiScans.get(position).getAddress());
            }

            holder.tv_mac.setText(wifiScans.get(position).getMac());
            // Any exception while choosing and attaching the listener shows a short toast and
            // prints the stack trace.
            try {
               // Same test as above: a missing name is passed on as the literal "N/A", along with
               // the MAC and address.
               if(wifiScans.get(position).getDevice() == null || wifiScans.get(position).getDevice().equalsIgnoreCase("N/A")){
                   // The lambda reads the list at click time using the position captured at bind,
                   // so it opens whatever entry is at that index then.
                   holder.rl.setOnClickListener(view -> DeviceDetailsActivity.openDetailsActivity(context, "N/A", wifiScans.get(position).getMac(), wifiScans.get(position).getAddress()));
               }else {
                   holder.rl.setOnClickListener(view -> DeviceDetailsActivity.openDetailsActivity(context, wifiScans.get(position).getDevice(), wifiScans.get(position).getMac(), wifiScans.get(position).getAddress()));
               }
            } catch (Exception e) {
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        }
    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor, which this adapter never replaces.
        return wifiScans.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_mac;
        private RelativeLayout rl;

        MyViewHolder(View v) {
            super(v);
            tv_name = v.findViewById(R.id.tv_name);
            tv_mac = v.findViewById(R.id.tv_mac);
            rl = v.findViewById(R.id.rl);
        }
    }
}
