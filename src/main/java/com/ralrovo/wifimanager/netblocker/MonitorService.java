package com.ralrovo.wifimanager.netblocker;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.ralrovo.wifimanager.appusages.ConnectivityHelper;

public class MonitorService extends Service {

    public static final String SERVICE_ACTION = "service_action";
    public static final String SERVICE_ACTION_CHECK = "service_action_check";

    private Handler mHandler = new Handler();
    private Context mContext;
    private ConnectivityHelper mManager;

    static final long CHECK_INTERVAL = 400;

    // Polls until the manager reports ready, then stops rescheduling itself
    private Runnable mRepeatCheckTask = new Runnable() {
        @Override
        public void run() {
        if (!mManager.isReady(mContext)) {
            mHandler.postDelayed(MonitorService.this.mRepeatCheckTask, CHECK_INTERVAL);
            return;
        }

            mHandler.removeCallbacks(MonitorService.this.mRepeatCheckTask);
        }
    };
    /**
     * Polling runs only after startMonitoring succeeds, so a missing activity leaves the check
     * loop unscheduled.
     */
    private int ID = 1;

    /**
     * Each call posts another run of the task, so repeated check intents can leave several polls
     * going at 400 ms until the manager is ready.
     */
    private void startIntervalCheck() {
        boolean check  = false;
        try {
            mManager.startMonitoring(mContext);
            check = true;
        } catch (android.content.ActivityNotFoundException ex) {

        }

        if (check)
            this.mHandler.post(this.mRepeatCheckTask);
    }

    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        mManager = new ConnectivityHelper();
    }

    /**
     * Starting the service again from onDestroy revives it after it is stopped, and
     * super.onDestroy is never called.
     */
    public void onDestroy() {

        // Restart the service when it gets destroyed
        try {
            Intent intent = new Intent(mContext, MonitorService.class);
            startService(intent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getStringExtra(SERVICE_ACTION);

            // A null intent or an absent or empty action skips the check, and START_STICKY still
            // asks the system to restart the service.
            if (!TextUtils.isEmpty(action)) {
                switch (action) {
                    case SERVICE_ACTION_CHECK: {

                        startIntervalCheck();


                        break;
                    }
                }
            }
        }

        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
