/*
 * Shows details of the Wi-Fi network the phone is on: SSID, link speed, and the DHCP-assigned IP,
 * gateway and DNS servers. When no network is connected, the details block is hidden and a message
 * view is shown instead. Everything is read once in onCreate, so the screen does not refresh while
 * open.
 */
package com.tools.wifi.activity;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tools.wifi.R;
import com.tools.wifi.utils.AppUtils;

public class IpInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ip_info);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        TextView allNetwork = findViewById(R.id.tv_all_network);
        TextView connectWifi = findViewById(R.id.tv_connect_wifi);
        TextView name = findViewById(R.id.tv_name);
        TextView speed = findViewById(R.id.tv_speed);
        TextView ip = findViewById(R.id.tv_ip);
        TextView mac = findViewById(R.id.tv_mac);
        TextView gate = findViewById(R.id.tv_gate);
        TextView dns1 = findViewById(R.id.tv_dns1);
        TextView dns2 = findViewById(R.id.tv_dns2);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            // A missing SSID or one under two characters counts as not connected; the
            // two-character minimum also keeps the quote-stripping substring below in range.
            // Without a network (id -1) the platform still reports a placeholder SSID.
            if (connectionInfo == null || connectionInfo.getSSID() == null || connectionInfo.getSSID().length() < 2
                    || connectionInfo.getNetworkId() == -1) {
                findViewById(R.id.mainLL).setVisibility(View.GONE);
                findViewById(R.id.tv).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.mainLL).setVisibility(View.VISIBLE);
                findViewById(R.id.tv).setVisibility(View.GONE);
                String ssid = connectionInfo.getSSID();
                // getSSID wraps a readable name in double quotes; dropping the first and last
                // characters turns "\"Home\"" into Home.
                ssid = ssid.substring(1, ssid.length() - 1);
                // The first field always shows a fixed string resource rather than a measured
                // value.
                allNetwork.setText(getResources().getString(R.string.value_100));
                connectWifi.setText(ssid);
                name.setText("Link Speed ");
                // getLinkSpeed is already in Mbps, so 72 becomes "72 Mbps".
                speed.setText(connectionInfo.getLinkSpeed() + " Mbps");
                DhcpInfo d = wifiManager.getDhcpInfo();
                // Addresses arrive from the DHCP lease as packed ints and are formatted to dotted
                // text by AppUtils.
                ip.setText(AppUtils.formatIpAddress(d.ipAddress));
                gate.setText(AppUtils.formatIpAddress(d.gateway));
                mac.setText(AppUtils.getMacAddr(d.dns1));
                dns1.setText(AppUtils.formatIpAddress(d.dns1));
                dns2.setText(AppUtils.formatIpAddress(d.dns2));

            }
        }
        LinearLayout ll = findViewById(R.id.adsBanner);
        ll.addView(getBanner("IpInfoPage_"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
