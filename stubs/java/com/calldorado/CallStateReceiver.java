package com.calldorado;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;

import com.calldorado.ui.aftercall.CallerIdActivity;
import com.calldorado.ui.views.custom.CalldoradoCustomView;

/**
 * Stand-in for the caller-ID SDK's call watcher (the SDK is not served): once caller ID is
 * started, it floats the app's in-call action view over other apps while a call lasts (when the
 * overlay is allowed) and opens the after-call screen when the call ends.
 */
public class CallStateReceiver extends BroadcastReceiver {

    private static View inCallView;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Calldorado.isStarted(context)) return;
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        SharedPreferences prefs = context.getSharedPreferences("calldorado_stand_in", Context.MODE_PRIVATE);
        boolean inCall = prefs.getBoolean("in_call", false);
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            if (!inCall) return;
            prefs.edit().putBoolean("in_call", false).apply();
            if (inCallView != null) {
                wm.removeView(inCallView);
                inCallView = null;
            }
            context.startActivity(new Intent(context, CallerIdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (state != null && !inCall) {
            prefs.edit().putBoolean("in_call", true).apply();
            CalldoradoCustomView wic = Calldorado.getWicView();
            if (wic != null && inCallView == null && Settings.canDrawOverlays(context)) {
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                                : WindowManager.LayoutParams.TYPE_PHONE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                inCallView = wic.showIn(context.getApplicationContext());
                wm.addView(inCallView, params);
            }
        }
    }
}
