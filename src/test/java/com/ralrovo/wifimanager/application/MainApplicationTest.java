package com.ralrovo.wifimanager.application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void applicationFromManifestMakesChannelsAndHoldsWifiManager() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel("foreground"));
        assertNotNull(nm.getNotificationChannel("notify"));
        assertNotNull(nm.getNotificationChannel("access"));

        assertNotNull(MainApplication.wifiManager);
        assertSame(MainApplication.wifiManager, com.tools.wifi.application.MainApplication.wifiManager);
    }
}
