package com.ralrovo.wifimanager.appusages;

import static com.ralrovo.wifimanager.appusages.UsageTestSupport.MINUTE;
import static com.ralrovo.wifimanager.appusages.UsageTestSupport.app;
import static com.ralrovo.wifimanager.appusages.UsageTestSupport.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    @Before
    public void setUp() {
        UsageTestSupport.noon();
        install("com.example.alpha", "Alpha");
    }

    @After
    public void tearDown() {
        UsageTestSupport.restore();
    }

    @Test
    public void anAppStillInFrontCountsUntilNowAndAnExitWithoutItsLaunchCountsNothing() {
        UsageStatsManager usm = (UsageStatsManager) app().getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        shadowOf(usm).addEvent("com.example.alpha", now - 100 * MINUTE, UsageEvents.Event.MOVE_TO_BACKGROUND);
        shadowOf(usm).addEvent("com.example.alpha", now - 90 * MINUTE, UsageEvents.Event.USER_INTERACTION);
        shadowOf(usm).addEvent("com.example.alpha", now - 20 * MINUTE, UsageEvents.Event.MOVE_TO_FOREGROUND);

        List<AppData> apps = DataManager.getInstance().getApps(app(), 0, Duration.TODAY);
        assertEquals(1, apps.size());
        assertEquals(1, apps.get(0).mCount);
        long time = apps.get(0).mUsageTime;
        assertTrue(time >= 20 * MINUTE && time < 21 * MINUTE);

        // the timeline starts with the launch: the exit before it has no launch to pair with
        List<AppData> timeline = DataManager.getInstance().getTargetAppTimeline(app(), "com.example.alpha", Duration.TODAY);
        assertEquals(1, timeline.size());
        assertEquals(UsageEvents.Event.MOVE_TO_FOREGROUND, timeline.get(0).mEventType);
    }
}
