package com.dorvitra.netblocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvitra.netblocker.netblocker.Rule;
import com.dorvitra.netblocker.netblocker.ServiceSinkhole;
import com.dorvitra.netblocker.netblocker.ServiceSinkholeTest;
import com.dorvitra.netblocker.netblocker.ShadowVpnBuilder;
import com.dorvitra.netblocker.utils.AppSharedPreferences;
import com.quantum.whousemywifi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowVpnService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import engine.app.server.v2.Slave;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnBuilder.class)
public class BlockerFragmentTest {
    private static final String ALPHA = "com.example.alpha", BETA = "com.example.beta";

    private Application app;
    private FragmentActivity activity;
    private View page;
    private ServiceController<ServiceSinkhole> service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowVpnBuilder.reset();
        // The label cache outlives a test's application.
        Rule.clearCache(app);
        Slave.ETC_2 = "";
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        install(ALPHA, "Alpha", 10001, 0);
        install(BETA, "Beta", 10002, 0);
        install("com.example.system", "System part", 1000, ApplicationInfo.FLAG_SYSTEM);
        service = Robolectric.buildService(ServiceSinkhole.class).create();
    }

    private void install(String pkg, String label, int uid, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.uid = uid;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The page as the home shows it: the fragment in an activity. */
    private void open() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BlockerFragment()).commitNow();
        page = activity.findViewById(R.id.mainRL);
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 4000);
    }

    private List<View> rows() {
        RecyclerView list = page.findViewById(R.id.rv_netblocker);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).findViewById(R.id.txt_appName) != null)
                rows.add(list.getChildAt(i));
        return rows;
    }

    private SwitchCompat rowSwitch(String name) {
        for (View row : rows())
            if (name.contentEquals(((TextView) row.findViewById(R.id.txt_appName)).getText()))
                return row.findViewById(R.id.switch_net_block);
        throw new AssertionError("no row " + name);
    }

    private void click(View view) {
        view.performClick();
        idle();
    }

    private boolean blockedOnWifi(String pkg) {
        return app.getSharedPreferences("wifi", Context.MODE_PRIVATE).getBoolean(pkg, false);
    }

    /** Turns the blocker on, with the VPN consent given before (VpnService.prepare answers null). */
    private void turnOn() {
        ShadowVpnService.setPrepareResult(null);
        new AppSharedPreferences(app).setNewAppSwitch(true);
        open();
        click(page.findViewById(R.id.swEnabled));
    }

    @Test
    public void pageListsTheInstalledApps() {
        open();
        // The first-run notice stands before the list.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));

        List<String> names = new ArrayList<>();
        for (View row : rows())
            names.add(((TextView) row.findViewById(R.id.txt_appName)).getText().toString());
        assertEquals(Arrays.asList("Alpha", "Beta"), names);
        assertEquals("Total apps: 2", ((TextView) page.findViewById(R.id.app_count)).getText().toString());
    }

    @Test
    public void blockingAnAppRecordsItsRuleAndTheSinkholeTakesThatAppOnly() {
        turnOn();
        click(rowSwitch("Beta"));
        ServiceSinkholeTest.deliver(app, service);

        assertTrue(blockedOnWifi(BETA));
        assertFalse(blockedOnWifi(ALPHA));
        assertEquals(Collections.singletonList(BETA), ShadowVpnBuilder.apps);
        assertEquals("Apps blocked: 1", ((TextView) page.findViewById(R.id.txt_blocked_count)).getText().toString());
    }

    @Test
    public void turningBlockingOnWithEarlierConsentStartsTheSinkhole() {
        // A rule blocks Alpha.
        app.getSharedPreferences("other", Context.MODE_PRIVATE).edit().putBoolean(ALPHA, true).commit();
        turnOn();
        ServiceSinkholeTest.deliver(app, service);

        assertEquals(Collections.singletonList(ALPHA), ShadowVpnBuilder.apps);
    }

    @Test
    public void blockingWhileOffOffersToTurnTheBlockerOn() {
        app.getSharedPreferences("other", Context.MODE_PRIVATE).edit().putBoolean(BETA, true).commit();
        ShadowVpnService.setPrepareResult(null);
        new AppSharedPreferences(app).setNewAppSwitch(true);
        open();
        click(rowSwitch("Alpha"));
        assertFalse(rowSwitch("Alpha").isChecked());

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ServiceSinkholeTest.deliver(app, service);

        assertTrue(((SwitchCompat) page.findViewById(R.id.swEnabled)).isChecked());
        assertEquals(Collections.singletonList(BETA), ShadowVpnBuilder.apps);
    }

    @Test
    public void cancellingTheConsentNoticeLeavesTheBlockerOff() {
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        new AppSharedPreferences(app).setNewAppSwitch(true);
        open();
        click(page.findViewById(R.id.swEnabled));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));

        assertFalse(((SwitchCompat) page.findViewById(R.id.swEnabled)).isChecked());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("enabled", false));
    }

    @Test
    public void turningBlockingOffStopsTheSinkhole() {
        turnOn();
        click(rowSwitch("Alpha"));
        ServiceSinkholeTest.deliver(app, service);
        assertFalse(ShadowVpnBuilder.closed);

        click(page.findViewById(R.id.swEnabled));
        ServiceSinkholeTest.deliver(app, service);

        assertTrue(ShadowVpnBuilder.closed);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertFalse(blockedOnWifi(ALPHA));
    }

    @Test
    public void pastTheFreeLimitAFreeUserIsOfferedPremiumAndTheAppStaysUnblocked() {
        Slave.ETC_2 = "1";
        turnOn();
        // Within the limit the user may go on.
        click(rowSwitch("Alpha"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(blockedOnWifi(ALPHA));

        click(rowSwitch("Beta"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();

        Intent premium = shadowOf(activity).getNextStartedActivity();
        // The premium screen, in the theme that the config names.
        assertTrue(premium.getComponent().getClassName().startsWith("engine.app.inapp.BillingListActivity"));
        assertFalse(blockedOnWifi(BETA));
        assertFalse(rowSwitch("Beta").isChecked());
        ServiceSinkholeTest.deliver(app, service);
        assertEquals(Collections.singletonList(ALPHA), ShadowVpnBuilder.apps);
    }
}
