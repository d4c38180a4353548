/*
 * Runs from alarm to settings check, alarm re-arm, time gate, an asynchronous usage fetch and
 * finally the notification build. FetchAppUsageTask hands back the app list and total time. Its
 * callback compares the hours with the target, builds the RemoteViews notification and stores the
 * post time, which the next alarm's gate reads.
 */
package com.ralrovo.wifimanager.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.appusages.AppData;
import com.ralrovo.wifimanager.appusages.AppUtils;
import com.ralrovo.wifimanager.appusages.FetchAppUsageTask;
import com.ralrovo.wifimanager.utils.AppSharedPreferences;
import com.ralrovo.wifimanager.utils.UpdateUtils;

import engine.app.analytics.AppAnalyticsKt;
import engine.app.server.v2.DataHubConstant;
import engine.app.serviceprovider.Utils;

import java.util.List;

/**
 * Alarm handler that, while the reminder is switched on, arms the next check and posts at most one
 * usage-limit notification per stored interval, and only once the day's usage reaches the user's
 * hour target.
 */
public class AppUsesAlarmReceiver extends BroadcastReceiver {

    /**
     * Set at the start of each onReceive and read again inside the fetch callback, which may run
     * after onReceive returns.
     */
    private AppSharedPreferences preference;

    @Override
    public void onReceive(Context context, Intent intent) {
        preference = new AppSharedPreferences(context);
        System.out.println("MyAlarmReceiver.onReceive AppUsesAlarmReceiver");
        // Switched off, the reminder posts nothing and is not armed again.
        if (!preference.isPhoneUseChecked()) {
            return;
        }
        // Re-armed before the interval check, so the next alarm is scheduled whether or not this
        // one posts.
        UpdateUtils.setAppUsesAlarm(context);
        long lastNotificationTime = preference.getLastAppUseNotifiTime();
        // Elapsed milliseconds since the last post must reach the stored interval; for example, an
        // interval of 86,400,000 with the last post 10 hours ago gives 36,000,000, so no fetch
        // happens.
        if ((System.currentTimeMillis() - lastNotificationTime) >= preference.getAppUseOneDayTime()) {
            new FetchAppUsageTask(context, new FetchAppUsageTask.OnDataFetched() {
                @Override
                public void onDataFetched(List<AppData> appDataList, long totalTime) {
                    int phoneUsageTimer = preference.getPhoneUsageTimer();
                    String formatTime = AppUtils.formatMilliSeconds(totalTime);
                    // Fractional hours are compared with the whole-hour target: with a target of
                    // 3, a total of 2.9 posts nothing and 3.0 posts; the int cast only affects the
                    // log.
                    float time = AppUtils.getAbsoluteTimeinHours(totalTime);
                    System.out.println("MyAlarmReceiver.onDataFetched AppUsesAlarmReceiver" + (int) time + " " + phoneUsageTimer);
                    if (time >= phoneUsageTimer) {
                        sendTotalUsageNotification(context, appDataList, formatTime, phoneUsageTimer);
                        // Stored only after a post, so a check that stays under target leaves the
                        // gate open and the next alarm fetches again.
                        preference.setLastAppUseNotifiTime(System.currentTimeMillis());
                    }
                }
            }).execute(0, 0);
        }
    }

    private void sendTotalUsageNotification(Context context, List<AppData> appDataList, String formattedTime, int phoneUsageTimer) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The tap starts an activity resolved from the custom action with this app's package as
        // category, and the extras name the app-usage deep link.
        Intent intent = new Intent(DataHubConstant.CUSTOM_ACTION);
        intent.addCategory(context.getPackageName());
        intent.putExtra("click_type", "deeplink");
        intent.putExtra("click_value", "DL_APP_USAGES");
        PendingIntent pendingIntent;
        // From Android 12 a PendingIntent must declare its mutability, so this branch adds
        // FLAG_IMMUTABLE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Request code 1202 with FLAG_UPDATE_CURRENT reuses one PendingIntent, refreshing its
            // extras on every post.
            pendingIntent = PendingIntent.getActivity(context, 1202, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 1202, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        AppAnalyticsKt.logGAEvents(context, "FIREBASE_NOTIFICATION_APPUSAGES");
        String title = "You have reached phone usage limit";
        RemoteViews customNotification = new RemoteViews(context.getPackageName(), R.layout.notification_appusage);
        customNotification.setTextViewText(R.id.contentTitle, title);
        customNotification.setTextViewText(R.id.tvUseTime, formattedTime);
        customNotification.setTextViewText(R.id.tvTargetTime, phoneUsageTimer + "Hrs");
        // Icons fill image1 to image3 from the front of the list, so two entries show two icons,
        // and entries past the third are ignored.
        if (appDataList.size() >= 1) {
            customNotification.setViewVisibility(R.id.image1, View.VISIBLE);
            customNotification.setImageViewBitmap(R.id.image1, Utils.getBitmapFromDrawable(AppUtils.getPackageIcon(context, appDataList.get(0).mPackageName)));
        }
        if (appDataList.size() >= 2) {
            customNotification.setViewVisibility(R.id.image2, View.VISIBLE);
            customNotification.setImageViewBitmap(R.id.image2, Utils.getBitmapFromDrawable(AppUtils.getPackageIcon(context, appDataList.get(1).mPackageName)));
        }
        if (appDataList.size() >= 3) {
            customNotification.setViewVisibility(R.id.image3, View.VISIBLE);
            customNotification.setImageViewBitmap(R.id.image3, Utils.getBitmapFromDrawable(AppUtils.getPackageIcon(context, appDataList.get(2).mPackageName)));
        }


        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String CHANNEL_ID = "12345";
            final String CHANNEL_NAME = context.getResources().getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;

            // Called on every post; recreating channel 12345 leaves the importance of an existing
            // channel as it stands.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            notificationChannel.setDescription("Update Software Notification");
            notificationManager.createNotificationChannel(notificationChannel);

            Notification.Builder builder = new Notification.Builder(context, CHANNEL_ID)
                    .setCustomContentView(customNotification)
                    .setCustomBigContentView(customNotification);
            builder.setSmallIcon(R.drawable.status_app_icon);
            notification = builder.build();

        } else {

            // Below Android O channels do not exist, so the id passed here has no effect.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "12345")
                    .setCustomContentView(customNotification)
                    .setCustomBigContentView(customNotification);
            builder.setSmallIcon(R.drawable.status_app_icon);
            notification = builder.build();
        }
        // Set on the built Notification itself, so these settings apply to both branches alike.
        notification.contentIntent = pendingIntent;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        // The id is constant, so a new post replaces any earlier usage notification still showing.
        notificationManager.notify(1202, notification);
    }
}
