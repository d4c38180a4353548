/*
 * Result screen shown after a speed check. It displays download and upload figures held in static
 * fields, a fixed MBPS unit, and the Wi-Fi gateway address from the DHCP info. Another class must
 * set those fields before starting this screen. The replay control returns RESULT_OK to the caller
 * and closes, while the other control opens the speed history and closes.
 */
package com.ralrovo.wifimanager.activities;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.utils.AppUtils;

import engine.app.adshandler.AHandler;

public class SpeedCheckCompleteActivity extends BaseActivity {

    /**
     * Shared static values rather than intent extras; they start empty and keep their last value
     * across launches, so the figures are blank if nothing has set them.
     */
    public static String DOWNLOAD = "";
    public static String UPLOAD = "";
    public static String DOWNLOAD_WITHOUT = "";
    public static String UPLOAD_WITHOUT = "";

    @Override
    public int getLayoutID() {
        return R.layout.activity_speed_check_complete;
    }


    @Override
    public void initialize() {

        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        LinearLayout bannerAds = findViewById(R.id.bannernativeads2);
        bannerAds.addView(AHandler.getInstance().getBannerRectangle(this, "SpeedCheckComplete_Page"));

        TextView textViewRemoveAds = findViewById(R.id.playedremoveads);
        TextView textViewReplay = findViewById(R.id.playedreplay);
        textViewReplay.setOnClickListener(v -> {
            // Setting RESULT_OK before finishing lets a caller that started this screen for a
            // result tell replay apart from back navigation, which leaves RESULT_CANCELED.
            setResult(RESULT_OK);
            finish();

        });

        textViewRemoveAds.setOnClickListener(v -> {

            // No result is needed here, and finishing removes this screen so that pressing back
            // from history skips it.
            startActivity(new Intent(getApplicationContext(), SpeedHistoryActivity.class));
            finish();

        });


        final TextView textView1 = findViewById(R.id.tv1);
        final TextView textView2 = findViewById(R.id.tv2);
        final TextView textView3 = findViewById(R.id.tv3);
        final TextView textView4 = findViewById(R.id.tv_unit);

        // Only the _WITHOUT fields are shown; concatenating with the empty string turns each field
        // into text, and null shows as "null".
        textView1.setText("" + DOWNLOAD_WITHOUT);
        textView2.setText("" + UPLOAD_WITHOUT);
        textView4.setText("MBPS");


        WifiManager wifiManager = (WifiManager) getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);

        // DhcpInfo.gateway is an int holding the IPv4 address, which AppUtils.formatIpAddress
        // turns into the text shown.
        String stringIP = AppUtils.formatIpAddress(wifiManager.getDhcpInfo().gateway);
        textView3.setText(stringIP);


    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up acts like back here, while the other screens call finish directly.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
