package com.tools.wifi.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovo.wifimanager.TestWifi;
import com.tools.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowScanResult;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WifiListActivityTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheScanResultsAndOpensANetworksDetails() throws Exception {
        TestWifi.connect("HomeNet", "192.168.1.23", "192.168.1.1", "192.168.1.1", 72);
        ArrayList<ScanResult> results = new ArrayList<>();
        results.add(ShadowScanResult.newInstance("Zeta", "aa:bb:cc:00:00:02", "[WPA2-PSK-CCMP][ESS]", -60, 5180));
        results.add(ShadowScanResult.newInstance("Cafe", "aa:bb:cc:00:00:01", "[ESS]", -70, 2412));
        shadowOf(TestWifi.wifiManager()).setScanResults(results);

        WifiListActivity activity = Robolectric.buildActivity(WifiListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2 WiFi networks", text(activity.getWindow().getDecorView(), R.id.tv_all_network));
        assertEquals("Connected: HomeNet", text(activity.getWindow().getDecorView(), R.id.tv_connect_wifi));
        RecyclerView list = activity.findViewById(R.id.recycleView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("SID Cafe | OPEN", text(first, R.id.title));
        assertEquals(View.GONE, first.findViewById(R.id.iv_lock).getVisibility());
        assertEquals("SID Zeta | WPA2", text(second, R.id.title));
        assertEquals("MAC aa:bb:cc:00:00:02", text(second, R.id.tv_mac));

        second.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(KeyActivity.class.getName(), details.getComponent().getClassName());
        KeyActivity key = Robolectric.buildActivity(KeyActivity.class, details).setup().get();
        assertEquals(View.VISIBLE, key.findViewById(R.id.ll).getVisibility());
        assertEquals("Zeta", text(key.getWindow().getDecorView(), R.id.tv_sid));
        assertEquals("aa:bb:cc:00:00:02", text(key.getWindow().getDecorView(), R.id.tv_mac));
        assertEquals("5180 MHz", text(key.getWindow().getDecorView(), R.id.tv_freq));
        assertEquals("36", text(key.getWindow().getDecorView(), R.id.tv_channel));
        assertEquals("WPA/WPA2", text(key.getWindow().getDecorView(), R.id.tv_security));
        assertEquals(key.getString(R.string.enter_password_for, "Zeta"), text(key.getWindow().getDecorView(), R.id.connectTo));
    }

    @Test
    public void aWpa3OnlyNetworkIsShownSecured() {
        ArrayList<ScanResult> results = new ArrayList<>();
        results.add(ShadowScanResult.newInstance("Sae", "aa:bb:cc:00:00:03", "[RSN-SAE-CCMP][ESS]", -60, 2437));
        shadowOf(TestWifi.wifiManager()).setScanResults(results);

        WifiListActivity activity = Robolectric.buildActivity(WifiListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycleView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("SID Sae | WPA3", text(list.getChildAt(0), R.id.title));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_lock).getVisibility());
    }
}
