/*
 * Fills a details panel about the current Wi-Fi connection when one exists; otherwise it hides the
 * panel and shows the view tv instead. The data comes from WifiManager's connection info and DHCP
 * info. Addresses are turned into text by AppUtils.formatIpAddress, and the MAC address comes from
 * AppUtils.getMacAddr. The ad banner is added whatever the connection state.
 */
package com.ralrovo.wifimanager.activities;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.utils.AppUtils;

public class IpInfoActivity extends BaseActivity {


    @Override
    public int getLayoutID() {
        return R.layout.activity_ip_info;
    }

    @Override
    public void initialize() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView tv_all_network = findViewById(R.id.tv_all_network);
        TextView tv_connect_wifi = findViewById(R.id.tv_connect_wifi);
        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_speed = findViewById(R.id.tv_speed);
        TextView tv_ip = findViewById(R.id.tv_ip);
        TextView tv_mac = findViewById(R.id.tv_mac);
        TextView tv_gate = findViewById(R.id.tv_gate);
        TextView tv_dns1 = findViewById(R.id.tv_dns1);
        TextView tv_dns2 = findViewById(R.id.tv_dns2);

        // Taken from the application context rather than the activity, so the service is not tied
        // to this screen's context.
        WifiManager myWifiManager = (WifiManager) getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);

        // With no WifiManager, neither view's visibility is changed and the layout defaults stay.
        if (myWifiManager != null) {
            WifiInfo myWifiInfo = myWifiManager.getConnectionInfo();
            // An SSID needs at least 2 characters so the quote-stripping substring below has
            // something to remove without failing. Without a network (id -1) the platform still
            // reports a placeholder SSID, so that counts as not connected.
            if (myWifiInfo != null && myWifiInfo.getSSID() != null && myWifiInfo.getSSID().length() >= 2
                    && myWifiInfo.getNetworkId() != -1) {
                findViewById(R.id.mainLL).setVisibility(View.VISIBLE);
                findViewById(R.id.tv).setVisibility(View.GONE);

                // Strip the surrounding quotes from the SSID
                String networkSSID = myWifiInfo.getSSID().substring(1, myWifiInfo.getSSID().length() - 1);
                tv_all_network.setText(getResources().getString(R.string.value_100));
                tv_connect_wifi.setText(networkSSID);
                // Shows the device model from Build.MODEL, not anything reported by the network.
                tv_name.setText(Build.MODEL);
                tv_speed.setText("Link Speed " + myWifiInfo.getLinkSpeed() + " Mbps");

                // DhcpInfo gives each address as an int; each is passed to
                // AppUtils.formatIpAddress for display.
                DhcpInfo myDhcpInfo = myWifiManager.getDhcpInfo();

                tv_ip.setText(AppUtils.formatIpAddress(myDhcpInfo.ipAddress));
                tv_gate.setText(AppUtils.formatIpAddress(myDhcpInfo.gateway));
                // The MAC shown comes from AppUtils rather than from WifiInfo.
                tv_mac.setText(AppUtils.getMacAddr());
                tv_dns1.setText(AppUtils.formatIpAddress(myDhcpInfo.dns1));
                tv_dns2.setText(AppUtils.formatIpAddress(myDhcpInfo.dns2));
            } else {
                findViewById(R.id.mainLL).setVisibility(View.GONE);
                findViewById(R.id.tv).setVisibility(View.VISIBLE);
            }
        }
        LinearLayout adsBanner = findViewById(R.id.adsBanner);
        adsBanner.addView(getBanner("IpInfo_"));

    }

    /**
     * Home goes through onBackPressed, so any back handling applies, and then falls through to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(menuItem);
    }

}
