package com.ralrovo.wifimanager.activities;

import static com.ralrovo.wifimanager.appusages.UsageTestSupport.access;
import static com.ralrovo.wifimanager.appusages.UsageTestSupport.app;
import static com.ralrovo.wifimanager.appusages.UsageTestSupport.install;
import static com.ralrovo.wifimanager.appusages.UsageTestSupport.used;
import static com.ralrovo.wifimanager.appusages.UsageTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.appusages.UsageTestSupport;
import com.ralrovo.wifimanager.netblocker.MonitorService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppUseActivityTest {

    @Before
    public void setUp() {
        UsageTestSupport.noon();
        install("com.example.alpha", "Alpha");
        install("com.example.beta", "Beta");
    }

    @After
    public void tearDown() {
        UsageTestSupport.restore();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsEachAppsTimeAndLaunchesLargestFirstAndOpensItsDetails() throws Exception {
        access(AppOpsManager.MODE_ALLOWED);
        used("com.example.alpha", 300, 10);
        used("com.example.beta", 240, 30);
        used("com.example.alpha", 120, 5);

        AppUseActivity activity = Robolectric.buildActivity(AppUseActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() > 0);

        assertEquals(View.GONE, activity.findViewById(R.id.permission_layout).getVisibility());
        View first = row(list, 0);
        assertEquals("Beta", text(first, R.id.app_name));
        assertEquals("30m 0s", text(first, R.id.app_usage));
        assertEquals("1 Time", text(first, R.id.app_time));
        View second = row(list, 1);
        assertEquals("Alpha", text(second, R.id.app_name));
        assertEquals("15m 0s", text(second, R.id.app_usage));
        assertEquals("2 Time", text(second, R.id.app_time));

        // the row opens the app's details, which show the same figures and its launches
        second.findViewById(R.id.btn).performClick();
        Intent details = shadowOf(app()).getNextStartedActivity();
        assertEquals(AppDetailsActivity.class.getName(), details.getComponent().getClassName());
        AppDetailsActivity screen = Robolectric.buildActivity(AppDetailsActivity.class, details).setup().get();
        RecyclerView timeline = screen.findViewById(R.id.recycler);
        waitFor(() -> timeline.getAdapter().getItemCount() > 0);
        assertEquals("Alpha", text(screen.findViewById(android.R.id.content), R.id.appName));
        assertEquals("15m 0s", text(screen.findViewById(android.R.id.content), R.id.app_usage));
        assertEquals("2", text(screen.findViewById(android.R.id.content), R.id.app_time));
        assertEquals("Version 1.0", text(screen.findViewById(android.R.id.content), R.id.appCurrentVersion));
        assertEquals(2, timeline.getAdapter().getItemCount());
        assertEquals("10m", text(row(timeline, 0), R.id.usage_time).replace(" 0s", ""));
    }

    @Test
    public void withoutUsageAccessTheScreenSendsTheUserToGrantIt() {
        access(AppOpsManager.MODE_IGNORED);
        AppUseActivity activity = Robolectric.buildActivity(AppUseActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.permission_layout).getVisibility());

        activity.findViewById(R.id.btn_apply_permission).performClick();
        Intent service = shadowOf(app()).getNextStartedService();
        assertNotNull(service);
        assertEquals(MonitorService.class.getName(), service.getComponent().getClassName());

        // the monitor opens the system's usage-access screen and then waits for the grant
        Robolectric.buildService(MonitorService.class, service).create().startCommand(0, 1);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(app()).getNextStartedActivity().getAction());
    }

    @Test
    public void permissionScreensUsageRowSendsTheUserToGrantItAndComesBackOnceGiven() {
        access(AppOpsManager.MODE_IGNORED);
        AskPermissionActivity activity = Robolectric.buildActivity(AskPermissionActivity.class).setup().get();
        activity.findViewById(R.id.ll_3).performClick();
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(MonitorService.class.getName(), service.getComponent().getClassName());
        assertEquals(MonitorService.SERVICE_ACTION_CHECK, service.getStringExtra(MonitorService.SERVICE_ACTION));

        access(AppOpsManager.MODE_ALLOWED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent back = shadowOf(app()).getNextStartedActivity();
        assertEquals(AskPermissionActivity.class.getName(), back.getComponent().getClassName());
    }
}
