package com.tools.wifi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;

import com.tools.wifi.R;

import engine.app.fcm.GCMPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void switchSetsTheAppsLiveSpeedFlagAndStartsItsService() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SwitchCompat speed = activity.findViewById(R.id.switchWifi);
        assertFalse(speed.isChecked());

        speed.setChecked(true);
        assertTrue(new GCMPreferences(RuntimeEnvironment.getApplication()).getWifiEnable());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.ralrovo.wifimanager.services.TrafficStatusService", started.getComponent().getClassName());

        speed.setChecked(false);
        assertFalse(new GCMPreferences(RuntimeEnvironment.getApplication()).getWifiEnable());
    }
}
