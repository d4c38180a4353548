package com.ralrovo.wifimanager.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.TestWifi;
import com.ralrovo.wifimanager.activities.BaseActivity;
import com.ralrovo.wifimanager.activities.KeyActivity;
import com.tools.wifi.activity.WifiScannerActivity;
import com.ralrovo.wifimanager.utils.AppUtils;

import engine.app.adshandler.EngineHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    /** Hosts the dashboard page the way the home does: an activities.BaseActivity. */
    public static class HostActivity extends BaseActivity {
        @Override
        public int getLayoutID() {
            return R.layout.activity_sim_phone;
        }

        @Override
        public void initialize() {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, DashboardFragment.Companion.getInstance()).commitNow();
        }
    }

    private static String text(HostActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheConnectedNetworkAndOffersToDisconnect() throws Exception {
        TestWifi.connect("HomeNet", "192.168.1.23", "192.168.1.1", "192.168.1.2", 72);
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();

        assertEquals("HomeNet", text(activity, R.id.tv_wifi_name));
        assertEquals("72 Mbps", text(activity, R.id.tv_wifi_speeed));
        assertEquals("192.168.1.23", text(activity, R.id.tv_ip));
        assertEquals("192.168.1.1", text(activity, R.id.tv_gateway));
        assertEquals("192.168.1.2", text(activity, R.id.tv_dns));
        assertEquals(AppUtils.getMacAddr(), text(activity, R.id.tv_mac));
        assertEquals(activity.getString(R.string.connected), text(activity, R.id.tv_connected));

        activity.findViewById(R.id.tv_connected).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.disconnect),
                ((TextView) sheet.findViewById(R.id.tv_disconnected)).getText().toString());
        sheet.findViewById(R.id.tv_disconnected).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // From Android 10 an app cannot switch Wi-Fi off itself: the system's Wi-Fi settings open.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, next.getAction());
    }

    /** Goes through the rewarded gate as a user does, when the engine's config shows it. */
    private static void passRewardedGate() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Dialog gate = ShadowDialog.getLatestDialog();
        if (gate != null && gate.isShowing()) {
            View go = gate.findViewById(R.id.rlContinue);
            if (go.getVisibility() != View.VISIBLE) go = gate.findViewById(R.id.rlWatchAds);
            go.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
    }

    @Test
    public void tilesOpenTheKeyGeneratorAndTheConnectedDevices() throws Exception {
        TestWifi.connect("HomeNet", "192.168.1.23", "192.168.1.1", "192.168.1.2", 72);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        new EngineHandler(activity).initServices(false, () -> { });

        activity.findViewById(R.id.ll_wifi_password).performClick();
        passRewardedGate();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KeyActivity.class.getName(), next.getComponent().getClassName());

        activity.findViewById(R.id.ll_connected_device).performClick();
        passRewardedGate();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WifiScannerActivity.class.getName(), next.getComponent().getClassName());
    }
}
