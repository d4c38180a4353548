/*
 * Lists nearby Wi-Fi networks. Each resume asks the shared MainApplication.wifiManager to start a
 * scan when Wi-Fi is on, and WifiReceiver fills the list, hides the progress bar and shows the
 * network count when scan results are broadcast. A second receiver keeps the connected-network
 * label current on connectivity and network-state changes. Both receivers are registered in
 * onCreate and unregistered in onDestroy. When Wi-Fi is off, a dialog offers to enable it, and the
 * next onResume after returning from settings tries the scan again.
 */
package com.tools.wifi.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.wifi.R;
import com.tools.wifi.adapter.WiFiAdapter;
import com.tools.wifi.application.MainApplication;
import com.tools.wifi.utils.AppUtils;

import engine.app.openads.AppOpenAdsHandler;

import java.util.List;

public class WifiListActivity extends BaseActivity {

    private RecyclerView recycleView;
    private TextView tv_connect_wifi, tv_all_network;
    private ProgressBar progress_bar;

    private WifiReceiver receiverWifi;
    /**
     * Shows the current SSID, or the disconnected text when Wi-Fi is off, no SSID is available, or
     * the SSID contains "unknown ssid". It reads MainApplication.wifiManager without assigning it,
     * so that field must already be set, as WifiActivity.addWifiStatus does.
     */
    private final BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                if (MainApplication.wifiManager.isWifiEnabled()) {
                    String ssId = AppUtils.getCurrentSsid(context);
                    if (ssId != null && !ssId.contains("unknown ssid")) {
                        tv_connect_wifi.setText("Connected: " + AppUtils.getCurrentSsid(context));
                    } else {
                        tv_connect_wifi.setText(context.getResources().getString(R.string.disconnect));
                    }
                } else {
                    tv_connect_wifi.setText(context.getResources().getString(R.string.disconnect));
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recycleView = findViewById(R.id.recycleView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setHasFixedSize(true);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setItemAnimator(new DefaultItemAnimator());
        tv_connect_wifi = findViewById(R.id.tv_connect_wifi);
        tv_all_network = findViewById(R.id.tv_all_network);
        progress_bar = findViewById(R.id.progress_bar);

        receiverWifi = new WifiReceiver();

        // Scan results reach the list only through this receiver, since scanWifi only starts the
        // scan.
        registerReceiver(receiverWifi, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));

        ((LinearLayout) findViewById(R.id.adsBanner)).addView(getBanner("WIFI_List_page_"));


        final IntentFilter theFilter = new IntentFilter();
        theFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        theFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(networkChangeReceiver, theFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Wi-Fi settings are opened with startActivity, so returning from them re-enters onResume,
        // which checks again and scans once Wi-Fi is on.
        if (enableWifi(this)) {
            scanWifi();
        }else{
            tv_connect_wifi.setText(getResources().getString(R.string.scan_in_progress));
            tv_all_network.setText(getResources().getString(R.string.please_wait));
        }
    }

    private void scanWifi() {
        // Does not wait for results; they arrive asynchronously through
        // SCAN_RESULTS_AVAILABLE_ACTION to WifiReceiver.
        MainApplication.wifiManager.startScan();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // receiverWifi is assigned in onCreate, where networkChangeReceiver is also registered, so
        // both unregister calls match a registration.
        if (receiverWifi != null) {
            unregisterReceiver(receiverWifi);
        }
        unregisterReceiver(networkChangeReceiver);

    }

    /**
     * Same check as in WifiActivity but without request codes. It returns the state at the time of
     * the call, so when Wi-Fi is off it returns false right after showing the dialog. Q and later
     * open Wi-Fi settings; older versions switch Wi-Fi on directly.
     */
    private boolean enableWifi(Context context) {
        if (!MainApplication.wifiManager.isWifiEnabled()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("WIFI Permission");
            builder.setMessage("The app needs WIFI permissions. Please grant this permission to continue using the features of the app.");
            builder.setPositiveButton(android.R.string.yes, (dialogInterface, i) -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AppOpenAdsHandler.fromActivity = false;
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    dialogInterface.dismiss();
                } else {
                    MainApplication.wifiManager.setWifiEnabled(true);
                }
            });
            builder.setNegativeButton(android.R.string.no, (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    }
            );
            builder.show();

        }
        return MainApplication.wifiManager.isWifiEnabled();
    }

    /**
     * Replaces the adapter on every broadcast instead of updating it, so the list always matches
     * the latest getScanResults call. The count text uses the list size, e.g. 7 results give "7
     * WiFi networks".
     */
    private class WifiReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            List<ScanResult> wifiList = MainApplication.wifiManager.getScanResults();
            // The adapter opens the key screen from this activity and casts its context to it.
            recycleView.setAdapter(new WiFiAdapter(WifiListActivity.this, wifiList));
            progress_bar.setVisibility(View.GONE);
            String ssId = AppUtils.getCurrentSsid(context);
            if (ssId != null && !ssId.contains("unknown ssid")) {
                tv_connect_wifi.setText( "Connected: " + AppUtils.getCurrentSsid(context));
            } else {
                tv_connect_wifi.setText(context.getResources().getString(R.string.disconnect));
            }
            tv_all_network.setText(wifiList.size() + " WiFi networks");
        }
    }
}
