/*
 * Settings for automatic software update checks: a switch turns the feature on and reveals a group
 * of five interval radio buttons. The switch state and the chosen index, 0 to 4, are kept in
 * AppSharedPreferences. initialize restores both, and each radio click stores its index and
 * interval and then calls UpdateUtils.setUpdateAlarm. The same index-to-button mapping appears in
 * initialize, in the switch listener and in onStop, so any change to the buttons must be made in
 * all three places.
 */
package com.ralrovo.wifimanager.activities;

import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.utils.AppSharedPreferences;
import com.ralrovo.wifimanager.utils.UpdateUtils;

import engine.app.analytics.AppAnalyticsKt;

public class UpdateSettingActivity extends BaseActivity {


    /**
     * Index order: radioButton1 is 0, radioButton is 1, radioButton2 is 2, radioButton3 is 3 and
     * radioButton4 is 4, matching the values the click handlers store.
     */
    private RadioButton radioButton1, radioButton, radioButton2, radioButton3, radioButton4;
    private AppSharedPreferences preference;
    private RadioGroup radioGroup;

    /**
     * Last index read from preferences; a value outside 0 to 4 leaves every button unchecked.
     */
    private int valRadio;

    @Override
    public int getLayoutID() {
        return R.layout.activity_update_setting;
    }

    @Override
    public void initialize() {
        setSupportActionBar(findViewById(R.id.toolbar_main));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        //init UI
        findViewById(R.id.softwareupdate).setVisibility(View.VISIBLE);
        findViewById(R.id.appUses).setVisibility(View.GONE);
        preference = new AppSharedPreferences(this);

        LinearLayout layout = findViewById(R.id.ads_layout);
        layout.addView(getNativeMedium("UpdateSetting"));

        final SwitchCompat switchButton = findViewById(R.id.toggleButton);
        radioButton1 = (RadioButton) findViewById(R.id.radioButton1);
        radioButton = (RadioButton) findViewById(R.id.radioButton);
        radioButton2 = (RadioButton) findViewById(R.id.radioButton2);
        radioButton3 = (RadioButton) findViewById(R.id.radioButton3);
        radioButton4 = (RadioButton) findViewById(R.id.radioButton4);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);

        // When the feature was left on, the group is shown with the saved interval checked;
        // otherwise the group is hidden.
        boolean val = preference.isKeyChecked();
        if (val) {
            radioGroup.setVisibility(View.VISIBLE);
            valRadio = preference.getRadioSelected();
            System.out.println("ActivitySetting here is RadioButton " + valRadio);

            if (valRadio == 0) {
                radioButton1.setChecked(true);

            } else if (valRadio == 1) {
                radioButton.setChecked(true);

            } else if (valRadio == 2) {
                radioButton2.setChecked(true);

            } else if (valRadio == 3) {
                radioButton3.setChecked(true);

            } else if (valRadio == 4) {
                radioButton4.setChecked(true);
            }
        } else {
            radioGroup.setVisibility(View.GONE);
        }
        // The switch is restored before its listener is attached, so this setChecked neither logs
        // an event nor writes preferences.
        switchButton.setChecked(val);

        System.out.println("ActivitySetting here is preference value " + val);

        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                AppAnalyticsKt.logGAEvents(UpdateSettingActivity.this, "FIRBASE_SOFTWARE_SETTING_SWITCH_ON");

                // Turning the switch on only stores the flag and shows the saved choice; the alarm
                // is set by the radio handlers.
                preference.setKeyChecked(true);
                radioGroup.setVisibility(View.VISIBLE);
                valRadio = preference.getRadioSelected();
                System.out.println("ActivitySetting here is RadioButton " + valRadio);

                if (valRadio == 0) {
                    radioButton1.setChecked(true);

                } else if (valRadio == 1) {
                    radioButton.setChecked(true);

                } else if (valRadio == 2) {
                    radioButton2.setChecked(true);

                } else if (valRadio == 3) {
                    radioButton3.setChecked(true);

                } else if (valRadio == 4) {
                    radioButton4.setChecked(true);
                }
            } else {
                AppAnalyticsKt.logGAEvents(UpdateSettingActivity.this, "FIRBASE_SOFTWARE_SETTING_SWITCH_OFF");

                radioGroup.setVisibility(View.GONE);
                // Turning the switch off hides the group and clears the flag; the saved index
                // stays, so turning it on again restores the same button.
                preference.setKeyChecked(false);
            }
        });

        // Service intervals in milliseconds: 1, 2, 5, 15 and 30 days
        radioButton1.setOnClickListener(view -> {

            preference.setRadioSelected(0);
            // 24 × 60 × 60 × 1000 = 86400000.
            preference.setServiceTime(86400000L);
            UpdateUtils.setUpdateAlarm(this, true);

            AppAnalyticsKt.logGAEvents(UpdateSettingActivity.this, "FIRBASE_SOFTWARE_SETTING_RADIO_DAILY");

        });
        radioButton.setOnClickListener(v -> {

            preference.setRadioSelected(1);
            preference.setServiceTime(172800000L);
            UpdateUtils.setUpdateAlarm(this, true);

            AppAnalyticsKt.logGAEvents(UpdateSettingActivity.this, "FIRBASE_SOFTWARE_SETTING_RADIO_2_DAYS");

        });
        radioButton2.setOnClickListener(v -> {

            preference.setRadioSelected(2);
            preference.setServiceTime(432000000L);
            UpdateUtils.setUpdateAlarm(this, true);

            AppAnalyticsKt.logGAEvents(UpdateSettingActivity.this, "FIRBASE_SOFTWARE_SETTING_RADIO_5_DAYS");


        });
        radioButton3.setOnClickListener(v -> {

            preference.setRadioSelected(3);
            // 15 × 86400000 = 1296000000, which is just under the int limit.
            preference.setServiceTime(1296000000L);
            UpdateUtils.setUpdateAlarm(this, true);

            AppAnalyticsKt.logGAEvents(UpdateSettingActivity.this, "FIRBASE_SOFTWARE_SETTING_RADIO_15_DAYS");


        });
        radioButton4.setOnClickListener(v -> {

            preference.setRadioSelected(4);
            // 30 × 86400000 = 2592000000, which is above the int maximum of 2147483647, so the L
            // suffix is required.
            preference.setServiceTime(2592000000L);
            UpdateUtils.setUpdateAlarm(this, true);

            AppAnalyticsKt.logGAEvents(UpdateSettingActivity.this, "FIRBASE_SOFTWARE_SETTING_RADIO_MONTHLY");


        });

    }

    /**
     * valRadio is updated only on load or when the switch turns on, not on a radio click, so this
     * reads the stored choice again and puts the checked button back to it.
     */
    @Override
    public void onStop() {
        super.onStop();
        valRadio = preference.getRadioSelected();

        // A stored value outside 0 to 4 leaves the buttons as they are.
        if (valRadio == 0) {
            radioButton1.setChecked(true);
        } else if (valRadio == 1) {
            radioButton.setChecked(true);
        } else if (valRadio == 2) {
            radioButton2.setChecked(true);
        } else if (valRadio == 3) {
            radioButton3.setChecked(true);
        } else if (valRadio == 4) {
            radioButton4.setChecked(true);
        }
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen; nothing needs saving here because each control writes
            // preferences as it changes.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
