/*
 * Result screen after a speed test: it shows download and upload from static fields plus the Wi-Fi
 * gateway address, above a rectangle banner ad. Replay goes through a rewarded prompt and, once
 * access is granted, returns RESULT_OK to the caller. The other button opens the history screen
 * and closes this one.
 */
package com.ralrovo.wifimanager.speedtest.activity;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.activities.SpeedHistoryActivity;
import com.ralrovo.wifimanager.utils.AppUtils;

import engine.app.RewardedUtils;
import engine.app.adshandler.AHandler;

public class SpeedCheckCompleteActivity extends BaseActivity {

    /**
     * Static and read once in initialize, so these must hold the values before this screen is
     * created; an unset value shows an empty label.
     */
    public static String DOWNLOAD = "";
    public static String UPLOAD = "";
    public static String DOWNLOAD_WITHOUT = "";

    @Override
    public int getLayoutID() {
        return (int) R.layout.activity_speed_check_complete;
    }

    @Override
    public void initialize() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        LinearLayout adsbanner = (LinearLayout) findViewById(R.id.bannernativeads2);
        adsbanner.addView(AHandler.getInstance().getBannerRectangle(this, "SPEED_CHECK_COMPLETE"));
        TextView play = findViewById(R.id.playedreplay);
        play.setOnClickListener(v -> {
            new RewardedUtils(SpeedCheckCompleteActivity.this).showRewardedAndContinuePrompt("REWARDED_FEATURE_4", R.drawable.ic_rewarded_icon, new RewardedUtils.RewardedContinueCallback() {
                @Override
                public void onFeatureAccess() {
                    // Tells a caller that started this screen for a result that the replay was
                    // granted.
                    setResult(RESULT_OK);
                    finish();

                }

                @Override
                public void onCrossAccess() {
                }
            });
        });
        findViewById(R.id.playedremoveads).setOnClickListener(v -> {
            // Opens the history screen from the activities package, not the speedtest one beside
            // this class.
            startActivity(new Intent(getApplicationContext(), SpeedHistoryActivity.class));
            finish();
        });
        TextView tvDownload = (TextView) findViewById(R.id.tv1);
        TextView tvUpload = (TextView) findViewById(R.id.tv2);
        TextView tvGatway = (TextView) findViewById(R.id.tv3);
        tvDownload.setText("" + DOWNLOAD);
        tvUpload.setText("" + UPLOAD);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        // DhcpInfo.gateway is an IPv4 address packed in an int; formatIpAddress turns it into the
        // dotted text shown.
        String gateway = AppUtils.formatIpAddress(dhcpInfo.gateway);
        tvGatway.setText(gateway);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves like Back here, so the caller gets the default cancelled result.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
