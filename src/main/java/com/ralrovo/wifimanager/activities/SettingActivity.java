/*
 * Settings screen with a row that opens the Calldorado settings activity and a switch that turns
 * the traffic status service on and off. The switch mirrors the wifi flag in GCMPreferences, and
 * each change stores the new flag before starting or stopping the service through AppUtils.
 */
package com.ralrovo.wifimanager.activities;

import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.calldorado.Calldorado;
import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.utils.AppUtils;

import engine.app.fcm.GCMPreferences;

public class SettingActivity extends BaseActivity {

    private GCMPreferences preferences;

    @Override
    public int getLayoutID() {
        return R.layout.activity_settings;
    }

    @Override
    public void initialize() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        preferences = new GCMPreferences(this);

        findViewById(R.id.settingLL).setOnClickListener(v -> Calldorado.createSettingsActivity(this));

        SwitchCompat switchWifi = findViewById(R.id.switchWifi);
        // Set before the listener is registered, so restoring the stored state does not start or
        // stop the service.
        switchWifi.setChecked(preferences.getWifiEnable());
        switchWifi.setOnCheckedChangeListener((buttonView, boolCheck) -> {
            if (boolCheck) {
                preferences.setWifiEnable(true);
                AppUtils.startTrafficStatusService(this);
            } else {
                preferences.setWifiEnable(false);
                AppUtils.stopTrafficStatusService(this);
            }
        });

        LinearLayout adsBanner = findViewById(R.id.adsBanner);
        adsBanner.addView(getBanner("Setting_"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through onBackPressed, and the item still reaches the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
