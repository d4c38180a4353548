package com.ralrovo.wifimanager.receiver;

import static com.ralrovo.wifimanager.appusages.UsageTestSupport.access;
import static com.ralrovo.wifimanager.appusages.UsageTestSupport.alarm;
import static com.ralrovo.wifimanager.appusages.UsageTestSupport.app;
import static com.ralrovo.wifimanager.appusages.UsageTestSupport.install;
import static com.ralrovo.wifimanager.appusages.UsageTestSupport.used;
import static com.ralrovo.wifimanager.appusages.UsageTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.activities.AppUsesSettingActivity;
import com.ralrovo.wifimanager.appusages.UsageTestSupport;
import com.ralrovo.wifimanager.utils.AppSharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AppUsesAlarmReceiverTest {
    private NotificationManager notifications;
    private AppSharedPreferences preferences;

    @Before
    public void setUp() {
        UsageTestSupport.noon();
        access(AppOpsManager.MODE_ALLOWED);
        install("com.example.beta", "Beta");
        notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        preferences = new AppSharedPreferences(app());
        preferences.setPhoneUsageTimer(1);
    }

    @After
    public void tearDown() {
        UsageTestSupport.restore();
    }

    @Test
    public void pastItsHoursTheReminderPostsTheNotificationThatOpensTheUsageList() throws Exception {
        used("com.example.beta", 200, 90);
        new AppUsesAlarmReceiver().onReceive(app(), new Intent());
        waitFor(() -> shadowOf(notifications).size() > 0);

        Notification notification = shadowOf(notifications).getNotification(1202);
        assertNotNull(notification);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("DL_APP_USAGES", tap.getStringExtra("click_value"));
        assertTrue(preferences.getLastAppUseNotifiTime() > 0);
        // the next check is armed
        assertNotNull(alarm(AppUsesAlarmReceiver.class));
    }

    @Test
    public void switchedOffTheReminderPostsNothing() throws Exception {
        used("com.example.beta", 200, 90);
        preferences.setPhoneUseChecked(false);
        new AppUsesAlarmReceiver().onReceive(app(), new Intent());
        waitFor(() -> false);

        assertEquals(0, shadowOf(notifications).size());
        assertNull(alarm(AppUsesAlarmReceiver.class));
    }

    @Test
    public void switchingTheReminderOnArmsItAtTheChosenHours() {
        preferences.setPhoneUsageTimer(3);
        long before = System.currentTimeMillis();
        Robolectric.buildActivity(AppUsesSettingActivity.class).setup();

        ShadowAlarmManager.ScheduledAlarm alarm = alarm(AppUsesAlarmReceiver.class);
        assertNotNull(alarm);
        long delay = alarm.getTriggerAtMs() - before;
        assertTrue(delay >= 3 * 60 * UsageTestSupport.MINUTE && delay < 3 * 60 * UsageTestSupport.MINUTE + 60_000);
    }

    @Test
    public void aReminderTurnedOffStaysOffOnReturn() {
        ActivityController<AppUsesSettingActivity> screen = Robolectric.buildActivity(AppUsesSettingActivity.class).setup();
        CompoundButton toggle = screen.get().findViewById(R.id.toggleButton2);
        toggle.performClick();
        screen.pause().resume();

        assertFalse(toggle.isChecked());
        assertFalse(preferences.isPhoneUseChecked());
    }
}
