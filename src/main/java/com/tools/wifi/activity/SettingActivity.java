/*
 * Lets the user turn a traffic status service on or off with one switch and remembers the choice
 * in Prefs. The switch starts from the stored value. Each toggle writes the new value, then starts
 * or stops the service through AppUtils.
 */
package com.tools.wifi.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.tools.wifi.R;
import com.tools.wifi.utils.AppUtils;
import com.tools.wifi.utils.Prefs;

public class SettingActivity extends BaseActivity {
    private Prefs preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        preferences = new Prefs(this);
        SwitchCompat switchWifi = findViewById(R.id.switchWifi);
        // The saved state is applied before the listener is attached, so opening the screen does
        // not start or stop the service.
        switchWifi.setChecked(preferences.getWifiEnable());
        switchWifi.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                preferences.setWifiEnable(true);
                AppUtils.startTrafficStatusService(this);
            } else {
                preferences.setWifiEnable(false);
                AppUtils.stopTrafficStatusService(this);
            }
        });
        // Like the other screens, it adds its ad banner to the adsBanner layout with a
        // screen-specific tag.
        LinearLayout ll = findViewById(R.id.adsBanner);
        ll.addView(getBanner("Setting_"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
