package com.ralrovo.wifimanager.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovo.wifimanager.R;
import com.robinhood.ticker.TickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

/** The Wi-Fi booster: memory figure, launchable apps, optimize, complete screen, cooldown. */
@RunWith(RobolectricTestRunner.class)
public class RAMActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 4L << 30;
        info.availMem = 1L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);

        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        for (int i = 0; i < 12; i++) {
            ComponentName main = new ComponentName("com.example.app" + i, "com.example.app" + i + ".Main");
            pm.addActivityIfNotPresent(main);
            pm.addIntentFilterForActivity(main, launcher);
        }
        pm.addActivityIfNotPresent(new ComponentName("com.example.service", "com.example.service.Settings"));
    }

    /** Waits for the app list (a background task) and runs the counter to its end. */
    private RAMActivity openReady() throws InterruptedException {
        RAMActivity activity = Robolectric.buildActivity(RAMActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.listView);
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
        return activity;
    }

    @Test
    public void showsMemoryFigureAndLaunchableApps() throws Exception {
        RAMActivity activity = openReady();

        assertEquals("75", ((TickerView) activity.findViewById(R.id.seekArcProgress2)).getText());
        assertTrue(activity.findViewById(R.id.btnoptimizeSaver).isEnabled());

        RecyclerView list = activity.findViewById(R.id.listView);
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            String name = ((TextView) list.getChildAt(i).findViewById(R.id.tvAppName)).getText().toString();
            assertFalse(name, name.contains("service"));
        }
    }

    @Test
    public void optimizeRemovesAppsOpensCompleteAndStartsCooldown() throws Exception {
        RAMActivity activity = openReady();
        RecyclerView list = activity.findViewById(R.id.listView);

        ((Button) activity.findViewById(R.id.btnoptimizeSaver)).performClick();
        assertFalse(activity.findViewById(R.id.btnoptimizeSaver).isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompleteBoosterActivity.class.getName(), next.getComponent().getClassName());

        CompleteBoosterActivity complete = Robolectric.buildActivity(CompleteBoosterActivity.class, next).setup().get();
        String text = ((TextView) complete.findViewById(R.id.tv1)).getText().toString();
        assertTrue(text, text.contains("3.00 GB"));

        // Within the minute the booster goes straight to the complete screen.
        RAMActivity again = Robolectric.buildActivity(RAMActivity.class).setup().get();
        assertTrue(again.isFinishing());
        Intent skipped = shadowOf(again).getNextStartedActivity();
        assertNotNull(skipped);
        assertEquals(CompleteBoosterActivity.class.getName(), skipped.getComponent().getClassName());
    }

    @Test
    public void optimizeWithTwoAppsEndsOnTheCompleteScreen() throws Exception {
        for (int i = 2; i < 12; i++) {
            shadowOf(app.getPackageManager()).removePackage("com.example.app" + i);
        }
        RAMActivity activity = openReady();
        // this app and two others
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.listView)).getAdapter().getItemCount());

        activity.findViewById(R.id.btnoptimizeSaver).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(activity.isFinishing());
        assertEquals(CompleteBoosterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
