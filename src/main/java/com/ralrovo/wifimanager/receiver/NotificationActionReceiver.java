/*
 * Dismisses a posted notification when a btn_action broadcast arrives, matched case-insensitively,
 * using the id carried in the TYPE_4 extra.
 */
package com.ralrovo.wifimanager.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationActionReceiver extends BroadcastReceiver {

    int TYPE_4;

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("NotificationActionReceiver.onReceive ");
        if (intent.getAction() != null
                && intent.getAction().equalsIgnoreCase("btn_action")) {
            // A missing extra yields 0, so notification id 0 is cancelled.
            TYPE_4 = intent.getIntExtra("TYPE_4", 0);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancel(TYPE_4);
            }
        }
    }
}
