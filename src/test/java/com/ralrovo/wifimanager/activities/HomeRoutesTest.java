package com.ralrovo.wifimanager.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

/** The home's click_value deep links open their screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeRoutesTest {

    private Set<String> route(String clickValue) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityNew.class)
                .putExtra("click_type", "deeplink").putExtra("click_value", clickValue);
        Activity home = Robolectric.buildActivity(MainActivityNew.class, intent).setup().get();
        Set<String> started = new HashSet<>();
        Intent next;
        while ((next = shadowOf(home).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) started.add(next.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void speedRoutesOpenTheSpeedTestAndItsHistory() {
        String speed = com.ralrovo.wifimanager.speedtest.activity.SpeedCheckActivity.class.getName();
        assertEquals(Set.of(speed), route("DL_INTERNET_SPEED"));
        assertEquals(Set.of(speed, SpeedHistoryActivity.class.getName()), route("DL_INTERNET_SPEED_HISTORY"));
    }

    @Test
    public void boosterRouteOpensTheBooster() {
        assertEquals(Set.of(RAMActivity.class.getName()), route("DL_WIFI_BOOSTER"));
    }

    @Test
    public void wifiToolRoutesOpenTheirScreens() {
        assertEquals(Set.of(com.tools.wifi.activity.WifiListActivity.class.getName()), route("DL_WIFI_LIST"));
        assertEquals(Set.of(KeyActivity.class.getName()), route("DL_WIFI_PASSWORD"));
        assertEquals(Set.of(com.tools.wifi.activity.WifiScannerActivity.class.getName()), route("DL_WIFI_CONNECTED_DEVICE"));
        assertEquals(Set.of(IpInfoActivity.class.getName()), route("DL_WIFI_SIGNAL"));
        assertEquals(Set.of(SimPhoneActivity.class.getName()), route("DL_PHONE_DETAILS"));
        assertEquals(Set.of(SimPhoneActivity.class.getName()), route("DL_SIM_DETAILS"));
    }
}
