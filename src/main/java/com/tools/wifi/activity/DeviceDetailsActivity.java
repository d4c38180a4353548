/*
 * Shows one network device's name, IP and MAC, passed in through intent extras, along with the
 * phone's current DHCP mask, gateway and DNS, and lets the user save a custom name.
 * openDetailsActivity packs the three strings under the KEY_ constants that onCreate reads back.
 * Saving writes the name to MyDataBase, keyed by IP and MAC, and sends a local "refresh-adapter"
 * broadcast so a listening list can reload.
 */
package com.tools.wifi.activity;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tools.wifi.R;
import com.tools.wifi.database.MyDataBase;
import com.tools.wifi.utils.AppUtils;

import engine.app.adshandler.AHandler;
import engine.app.analytics.EngineAnalyticsConstant;

public class DeviceDetailsActivity extends BaseActivity {
    public static final String KEY_DEVICE = "key_device";
    public static final String KEY_MAC = "key_mac";
    public static final String KEY_IP = "key_ip";

    /**
     * Any of the three values may be null; onCreate then shows empty text and, for a null device,
     * the generic title.
     */
    public static void openDetailsActivity(Context mContext, String device, String mac, String ip) {
        Intent intent = new Intent(mContext, DeviceDetailsActivity.class);
        intent.putExtra(KEY_DEVICE, device);
        intent.putExtra(KEY_MAC, mac);
        intent.putExtra(KEY_IP, ip);
        mContext.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_details);
        String device = getIntent().getStringExtra(KEY_DEVICE);
        String mac = getIntent().getStringExtra(KEY_MAC);
        String ip = getIntent().getStringExtra(KEY_IP);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // "N/A" counts as no name, so the toolbar falls back to "Device Details".
        if (device != null && !device.equals("N/A"))
            toolbar.setTitle(device);
        else
            toolbar.setTitle("Device Details");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        TextView name = findViewById(R.id.tv_name);
        EditText ev_name = findViewById(R.id.ev_name);

        TextView ip1 = findViewById(R.id.tv_ip);
        TextView mac1 = findViewById(R.id.tv_mac);
        TextView mask = findViewById(R.id.tv_mask);
        TextView gate = findViewById(R.id.tv_gate);
        TextView dns1 = findViewById(R.id.tv_dns1);
        TextView dns2 = findViewById(R.id.tv_dns2);

        name.setText(device);
        ip1.setText(ip);
        mac1.setText(mac);
        findViewById(R.id.btnSave).setOnClickListener(view -> {
            // The button acts only while the name field is visible; otherwise a tap does nothing.
            // An empty name just closes the screen without broadcasting or saving.
            if (ev_name.getVisibility() == View.VISIBLE) {
                if (ev_name.getText().toString().length() > 0) {
                    // The broadcast is sent before the database update, and both happen before
                    // finish.
                    sendMessage(true);
                    new MyDataBase(DeviceDetailsActivity.this).updateWifiName(ip, ev_name.getText().toString(), mac);
                    finish();
                } else {
                    finish();
                }
            }
        });

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            // A connection counts only when the SSID has at least two characters. The DHCP values
            // come from this phone's own lease, not from the chosen device, and the fields stay
            // blank when the phone is not connected.
            if (connectionInfo != null && connectionInfo.getSSID() != null && connectionInfo.getSSID().length() >= 2) {
                DhcpInfo d = wifiManager.getDhcpInfo();
                // DhcpInfo stores each address as a packed int, which formatIpAddress turns into
                // dotted text.
                mask.setText(AppUtils.formatIpAddress(d.netmask));
                gate.setText(AppUtils.formatIpAddress(d.gateway));
                dns1.setText(AppUtils.formatIpAddress(d.dns1));
                dns2.setText(AppUtils.formatIpAddress(d.dns2));
            }
        }
        LinearLayout ll = findViewById(R.id.adsBanner);
        ll.addView(getBanner("DeviceDetails_"));
        // Besides the banner, a full-screen ad is requested with an analytics tag and the "ip
        // list" label.
        AHandler.getInstance().showFullAds(this, EngineAnalyticsConstant.Companion.getGA_WHO_ON_MY(), "ip list",false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    //Sending a broadcast to the receiver to update info
    private void sendMessage(Boolean checkRefresh) {
        // The action string and the Boolean "message" extra must match the receiver's filter and
        // the key it reads.
        Intent intent = new Intent("refresh-adapter");
        intent.putExtra("message", checkRefresh);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        System.out.println("12345 send the message ");

    }
}
