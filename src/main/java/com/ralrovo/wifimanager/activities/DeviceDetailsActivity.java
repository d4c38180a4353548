/*
 * Shows the details of one network device, whose name, MAC and IP arrive as intent extras, next to
 * the DHCP settings of the current Wi-Fi connection: netmask, gateway and two DNS servers. The
 * static start method writes the three extras under fixed keys, and initViews reads them back
 * under the same keys, so the two must stay in step. initViews also sets up the toolbar with an up
 * arrow, fills the text views, attaches a banner ad view and calls onViewsInitialized last.
 */
package com.ralrovo.wifimanager.activities;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.utils.IpAddressFormatter;

public class DeviceDetailsActivity extends BaseActivity {

    public DeviceDetailsActivity() {
    }

    /**
     * Any of the three values may be null; initViews then leaves the title unchanged for a null
     * name and passes the nulls to setText.
     */
    public static void start(Context context, String name, String mac, String ip) {
        Intent intent = new Intent(context, DeviceDetailsActivity.class);
        intent.putExtra("key_device", name);
        intent.putExtra("key_mac", mac);
        intent.putExtra("key_ip", ip);
        context.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The home id is the up arrow enabled in initViews, so tapping it acts like the back
            // button.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_details;
    }


    @Override
    public void initViews() {
        String nameText = getIntent().getStringExtra("key_device");
        String macText = getIntent().getStringExtra("key_mac");
        String ipText = getIntent().getStringExtra("key_ip");

        Toolbar tool = (Toolbar) findViewById(R.id.toolbar);
        // A missing name or the placeholder "N/A" leaves the toolbar title as the layout or theme
        // sets it, while tv_name still shows the raw value.
        if (nameText != null && !nameText.equals("N/A")) {
            tool.setTitle(nameText);
        }
        setSupportActionBar(tool);
        // getSupportActionBar can be null, so the up arrow is only enabled when an action bar
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        TextView name = findViewById(R.id.tv_name);
        EditText edName = findViewById(R.id.ev_name);
        TextView ip = findViewById(R.id.tv_ip);
        TextView mac = findViewById(R.id.tv_mac);
        TextView mask = findViewById(R.id.tv_mask);
        TextView gate = findViewById(R.id.tv_gate);
        TextView dns1 = findViewById(R.id.tv_dns1);
        TextView dns2 = findViewById(R.id.tv_dns2);


        name.setText(nameText);
        ip.setText(ipText);
        mac.setText(macText);

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // The DHCP fields are filled only when connection info reports an SSID of at least two
            // characters; otherwise mask, gateway and both DNS views keep their layout text.
            if (wifiInfo != null && wifiInfo.getSSID() != null && wifiInfo.getSSID().length() >= 2) {
                DhcpInfo dhcp = wifiManager.getDhcpInfo();
                // DhcpInfo holds each address as an int, and IpAddressFormatter turns it into the
                // text shown.
                mask.setText(IpAddressFormatter.format(dhcp.netmask));
                gate.setText(IpAddressFormatter.format(dhcp.gateway));
                dns1.setText(IpAddressFormatter.format(dhcp.dns1));
                dns2.setText(IpAddressFormatter.format(dhcp.dns2));
            }
        }


        LinearLayout adsBanner = (LinearLayout) findViewById(R.id.adsBanner);
        View banner = getBannerAd();
        adsBanner.addView(banner);

        // Runs last, after every view is filled and the banner is attached.
        onViewsInitialized();
    }

}
