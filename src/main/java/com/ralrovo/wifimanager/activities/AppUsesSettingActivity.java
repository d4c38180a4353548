/*
 * Settings screen for the phone-usage reminder, built on the update-settings layout with its
 * software-update section hidden, the app-uses section shown and a native ad added. A switch
 * stores the reminder flag, arms the reminder alarm and shows or hides the hours row. A seek bar
 * stores the chosen hour count. onResume reconciles the switch with the actual usage-access
 * permission each time the screen returns.
 */
package com.ralrovo.wifimanager.activities;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.appusages.Monitor;
import com.ralrovo.wifimanager.utils.AppSharedPreferences;
import com.ralrovo.wifimanager.utils.UpdateUtils;

import engine.app.analytics.AppAnalyticsKt;
import engine.app.openads.AppOpenAdsHandler;

public class AppUsesSettingActivity extends BaseActivity {
    private AppSharedPreferences preference;
    private SwitchCompat toggleButton2;
    private LinearLayout linearLayout;
    /**
     * Last value read from the seek bar; it is written only in the progress listener, which also
     * saves it straight to preferences.
     */
    private int phoneUsageTimer;
    private SeekBar seekBar;
    private TextView progress_text;

    @Override
    public int getLayoutID() {
        return R.layout.activity_update_setting;
    }

    @Override
    public void initialize() {

        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        preference = new AppSharedPreferences(this);

        // The layout is shared with the update settings screen, so the unrelated section is hidden
        // and the app-uses section is made visible below.
        findViewById(R.id.softwareupdate).setVisibility(View.GONE);

        LinearLayout ad_layout = findViewById(R.id.ads_layout);

        ad_layout.addView(getNativeMedium("AppUsesSetting"));

        findViewById(R.id.appUses).setVisibility(View.VISIBLE);

        seekBar = findViewById(R.id.seekbar);
        linearLayout = findViewById(R.id.seekLL);

        toggleButton2 =  findViewById(R.id.toggleButton2);
        // Turning the switch on arms the reminder's alarm, and opens the system usage-access screen
        // when permission is missing; onResume then rechecks and overrides the switch, so the stored flag follows the
        // real permission state.
        toggleButton2.setOnCheckedChangeListener((compoundButton, b) -> {
            AppOpenAdsHandler.fromActivity = false;

            if (b) {
                AppAnalyticsKt.logGAEvents(AppUsesSettingActivity.this,"FIRBASE_APPUSES_SETTING_SWITCH_ON");
                if (!Monitor.hasUsagePermission()){
                    Intent intent =new Intent( Settings.ACTION_USAGE_ACCESS_SETTINGS);
                    startActivity(intent);
                }
                preference.setPhoneUseChecked(true);
                // The alarm is armed even while usage access is still missing; if the user comes
                // back without granting it, onResume clears the stored flag.
                UpdateUtils.setAppUsesAlarm(this);
                linearLayout.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.VISIBLE);

            } else {
                AppAnalyticsKt.logGAEvents(AppUsesSettingActivity.this,"FIRBASE_APPUSES_SETTING_SWITCH_OFF");

                preference.setPhoneUseChecked(false);
                linearLayout.setVisibility(View.GONE);
                seekBar.setVisibility(View.GONE);
            }
        });

        // Hides the hours row when the reminder is off, before onResume applies the final state.
        if (!preference.isPhoneUseChecked()) {
            linearLayout.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
        }

        progress_text = findViewById(R.id.progress_text);

        // setMin exists only from API 26, so on older devices the minimum stays 0 and zero hours
        // can be selected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekBar.setMin(1);
        }
        // The saved value is applied before the listener is attached, so this initial setProgress
        // does not write back to preferences; a stored 5 shows "5Hrs of use".
        seekBar.setProgress(preference.getPhoneUsageTimer());
        progress_text.setText(seekBar.getProgress() + "Hrs of use");
        // The maximum is set after the progress, so the stored value is first applied under the
        // default maximum of 100 and then held to 24.
        seekBar.setMax(24);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs on every change, including programmatic ones; dragging to 8 saves 8 and
                // shows "8Hrs of use".
                phoneUsageTimer = seekBar.getProgress();
                progress_text.setText(seekBar.getProgress() + "Hrs of use");
                preference.setPhoneUsageTimer(phoneUsageTimer);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, including coming back from the usage-access
        // settings, so the switch is forced off when the permission is missing and otherwise
        // follows the stored flag.
        if (!Monitor.hasUsagePermission()){
            // If the switch was on, setChecked(false) also runs the listener's off branch; the
            // lines below cover the case where it was already off.
            toggleButton2.setChecked(false);
             preference.setPhoneUseChecked(false);
            linearLayout.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
        } else {
            boolean checked = preference.isPhoneUseChecked();
            // If this turns the switch on from off, the listener runs again, logging the on event
            // and re-arming the alarm.
            toggleButton2.setChecked(checked);
            linearLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
            seekBar.setVisibility(checked ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply closes this screen.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
