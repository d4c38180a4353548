/*
 * Builds the dashboard list: each row pairs a string from the dashboard_list array with the icon
 * at the same index, and reports taps to the listener by position.
 */
package com.ralrovo.wifimanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovo.wifimanager.R;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MyViewHolder> {

    private final MainAdapterClickListener adapterClickListener;
    /**
     * Sets the item count, so it must hold no more entries than dashboardIcons, or binding a later
     * row indexes past the icon array.
     */
    private final String[] dashboardText;
    /**
     * Order must match dashboard_list, since both are read at the same position.
     */
    private final int[] dashboardIcons = {
            R.drawable.ic_wifi_password,
            R.drawable.ic_software_update,
            R.drawable.ic_internet_speed_test,
            R.drawable.ic_app_data_usage,
            R.drawable.ic_iphone,
            R.drawable.ic_sim_details,
            R.drawable.ic_remove_ads_dash
    };

    public MainAdapter(Context context, MainAdapterClickListener listener) {
        dashboardText = context.getResources().getStringArray(R.array.dashboard_list);
        adapterClickListener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_main, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tv.setText(dashboardText[position]);
        holder.iv.setImageResource(dashboardIcons[position]);
        // The lambda keeps the position from bind time, which matches the row because the list
        // never changes.
        holder.rl.setOnClickListener(view -> adapterClickListener.onClickListener(position));
    }

    @Override
    public int getItemCount() {
        return dashboardText.length;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout rl;
        TextView tv;
        ImageButton iv;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.rl);
            tv = itemView.findViewById(R.id.tv);
            iv = itemView.findViewById(R.id.iv);
        }
    }

    public interface MainAdapterClickListener {

        /**
         * Receives the tapped row's index into dashboard_list, 0 for the first item.
         */
        void onClickListener(int position);
    }

}
