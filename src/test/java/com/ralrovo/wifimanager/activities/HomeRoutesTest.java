package com.ralrovo.wifimanager.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.android.vpnapp.activity.VpnFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralrovo.wifimanager.R;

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

    private MainActivityNew home(String clickValue) {
        com.ralrovo.wifimanager.FlowDriver.deviceHasDhcpInfo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityNew.class)
                .putExtra("click_type", "deeplink").putExtra("click_value", clickValue);
        return Robolectric.buildActivity(MainActivityNew.class, intent).setup().get();
    }

    private Set<String> route(String clickValue) {
        Activity home = home(clickValue);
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

    @Test
    public void pageRoutesAndTheBottomNavigationShowTheVpnAndBlockerPages() {
        MainActivityNew home = home("DL_VPN");
        ViewPager2 pages = home.findViewById(R.id.viewpager2);
        BottomNavigationView nav = home.findViewById(R.id.bottom_nav);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pages.getCurrentItem());
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof VpnFragment));
        assertEquals(R.id.nav_vpn, nav.getSelectedItemId());

        assertEquals(2, ((ViewPager2) home("DL_NET_BLOCKER").findViewById(R.id.viewpager2)).getCurrentItem());

        nav.setSelectedItemId(R.id.nav_dashboard);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void updateAndUsageRoutesOpenTheirScreens() {
        assertEquals(Set.of(SoftwareUpdateActivity.class.getName()), route("DL_SU_SYSTEM_APP"));
        assertEquals(Set.of(SoftwareUpdateActivity.class.getName(), UpdateSettingActivity.class.getName()), route("DL_SU_SETTING"));
        assertEquals(Set.of(AppUseActivity.class.getName(), AppUsesSettingActivity.class.getName()), route("DL_APP_SETTING"));
        assertEquals(Set.of(AppDetailsActivity.class.getName()), route("DL_NOTIFICATION_SINGLE_APP"));
    }
}
