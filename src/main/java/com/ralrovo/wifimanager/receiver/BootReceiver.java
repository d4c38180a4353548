/*
 * After boot, restarts the traffic status service when the stored Wi-Fi setting is on and location
 * access is granted.
 */
package com.ralrovo.wifimanager.receiver;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.ralrovo.wifimanager.utils.AppUtils;

import engine.app.fcm.GCMPreferences;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            addBandwidthNotification(context);
        }
    }


    private void addBandwidthNotification(Context context) {
        try {
            GCMPreferences preferences = new GCMPreferences(context);
            if (preferences.getWifiEnable()) {
                // Returns only when both fine and coarse location are denied, so either one
                // granted is enough to start the service.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                AppUtils.startTrafficStatusService(context);
            }
        } catch (Exception e) {
            Log.d("BootReceiver", "Test addBandwidthNotification.."+e.getMessage());
        }
    }
}
