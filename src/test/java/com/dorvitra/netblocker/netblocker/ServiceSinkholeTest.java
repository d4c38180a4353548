package com.dorvitra.netblocker.netblocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnBuilder.class)
public class ServiceSinkholeTest {
    private Application app;
    private ServiceController<ServiceSinkhole> service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowVpnBuilder.reset();
        // The label cache outlives a test's application.
        Rule.clearCache(app);
        for (String pkg : new String[]{"com.example.alpha", "com.example.beta"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            info.applicationInfo.nonLocalizedLabel = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        service = Robolectric.buildService(ServiceSinkhole.class).create();
    }

    /** Hands the service every command the app has sent it. */
    public static void deliver(Application app, ServiceController<ServiceSinkhole> service) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null)
            service.withIntent(intent).startCommand(0, 1);
    }

    private void block(String file, String pkg) {
        app.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(pkg, true).commit();
    }

    private void setEnabled(boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("enabled", enabled).commit();
    }

    @Test
    public void onWifiTheInterfaceTakesTheAppsBlockedOnWifiOnly() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        block("wifi", "com.example.alpha");
        block("other", "com.example.beta");
        setEnabled(true);

        ServiceSinkhole.start("test", app);
        deliver(app, service);

        assertEquals(Collections.singletonList("com.example.alpha"), ShadowVpnBuilder.apps);
    }

    @Test
    public void reloadReadsTheRulesAgainAndRebuildsTheInterface() {
        block("other", "com.example.alpha");
        setEnabled(true);
        ServiceSinkhole.start("test", app);
        deliver(app, service);
        assertEquals(Collections.singletonList("com.example.alpha"), ShadowVpnBuilder.apps);

        block("other", "com.example.beta");
        ServiceSinkhole.reload("test", app, false);
        deliver(app, service);

        assertEquals(Arrays.asList("com.example.alpha", "com.example.beta"), ShadowVpnBuilder.apps);
    }

    @Test
    public void withNothingBlockedNoInterfaceIsBuilt() {
        // An interface without allowed apps would take every app's traffic.
        setEnabled(true);
        ServiceSinkhole.start("test", app);
        deliver(app, service);

        assertNull(ShadowVpnBuilder.apps);
    }

    @Test
    public void whileOffReloadStartsNothing() {
        block("other", "com.example.alpha");
        setEnabled(false);
        ServiceSinkhole.reload("rule changed", app, false);

        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void afterBootTheReceiverStartsTheSinkholeOnlyWhenBlockingIsOn() {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        new ReceiverAutostart().onReceive(app, boot);
        assertNull(shadowOf(app).getNextStartedService());

        block("other", "com.example.beta");
        setEnabled(true);
        new ReceiverAutostart().onReceive(app, boot);
        deliver(app, service);

        assertEquals(Collections.singletonList("com.example.beta"), ShadowVpnBuilder.apps);
    }
}
