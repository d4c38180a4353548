package com.ralrovo.wifimanager.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.TestWifi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IpInfoActivityTest {

    @Test
    public void showsTheConnection() throws Exception {
        TestWifi.connect("HomeNet", "10.0.0.7", "10.0.0.1", "10.0.0.2", 144);
        IpInfoActivity activity = Robolectric.buildActivity(IpInfoActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainLL).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv).getVisibility());
        assertEquals("HomeNet", ((TextView) activity.findViewById(R.id.tv_connect_wifi)).getText().toString());
        assertEquals("Link Speed 144 Mbps", ((TextView) activity.findViewById(R.id.tv_speed)).getText().toString());
        assertEquals("10.0.0.7", ((TextView) activity.findViewById(R.id.tv_ip)).getText().toString());
        assertEquals("10.0.0.1", ((TextView) activity.findViewById(R.id.tv_gate)).getText().toString());
        assertEquals("10.0.0.2", ((TextView) activity.findViewById(R.id.tv_dns1)).getText().toString());
    }

    @Test
    public void showsTheNotConnectedTextWithoutANetwork() {
        // Robolectric, like the platform, reports "<unknown ssid>" and network id -1 then.
        IpInfoActivity activity = Robolectric.buildActivity(IpInfoActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.mainLL).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv).getVisibility());

        com.tools.wifi.activity.IpInfoActivity tools =
                Robolectric.buildActivity(com.tools.wifi.activity.IpInfoActivity.class).setup().get();
        assertEquals(View.GONE, tools.findViewById(R.id.mainLL).getVisibility());
        assertEquals(View.VISIBLE, tools.findViewById(R.id.tv).getVisibility());
    }
}
