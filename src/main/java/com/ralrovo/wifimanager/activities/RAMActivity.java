/*
 * Runs a RAM booster screen gated by a one-minute cooldown measured from a time kept in
 * GCMPreferences. Once the cooldown has passed, initialize starts two things together. An AnimTask
 * counts a TickerView up on the main thread, then shows the RAM percentage and enables the
 * optimize button. A FetchRunningAppInfo task picks up to twelve launchable apps in the background
 * and hands them to a RAMKillAdapter. Within the cooldown the screen finishes at once and opens
 * CompleteBoosterActivity instead. onDestroy cancels the Timer and clears the handler, so no
 * animation step runs after the activity is gone.
 */
package com.ralrovo.wifimanager.activities;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.adapter.RAMKillAdapter;
import com.ralrovo.wifimanager.utils.AppUsage;
import com.ralrovo.wifimanager.utils.AppUtils;
import com.ralrovo.wifimanager.utils.SystemInfoUtil;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;

import engine.app.analytics.AppAnalyticsKt;
import engine.app.fcm.GCMPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

public class RAMActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Commands passed to FetchRunningAppInfo. doInBackground matches them with contains, so "init"
     * collects apps and "kill_apps" takes the kill branch.
     */
    public static final String INIT = "init";
    public static final String KILL_APPS = "kill_apps";
    

    /**
     * Public and static, set on each initialize from AppUtils.getExactUsedRam, so other classes
     * read the last value taken here; it stays null until this screen has been initialized once.
     */
    public static String RAM_USED;

    private ArrayList<AppUsage> appRamUsages;
    private RecyclerView listView;
    private Button optimize;
    private SystemInfoUtil systemInfoUtils;
    private ArrayList<ApplicationInfo> randomAppsList;
    private ActivityManager activityManager;
    private RAMKillAdapter ramKillAdapter;
    private GCMPreferences preferences;

    private TickerView tickerView;
    /**
     * Next number the ticker shows; it starts at 1 and rises by one per animation step.
     */
    private int initNumber = 1;
    private Timer timer;
    /**
     * Handler on the main looper. AnimTask posts every ticker step here so the views are touched
     * on the UI thread, and onDestroy removes all of its pending callbacks.
     */
    private final Handler animHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns the current value and then increments it, so successive calls give 1, 2, 3 and so
     * on.
     */
    private int getIncrementedRandomTickerNumber() {
        return initNumber++;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_ram;
    }

    @Override
    public void initialize() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        LinearLayout adsBanner = findViewById(R.id.adsBanner);
        adsBanner.addView(getBanner("RamActivity_"));

        preferences = new GCMPreferences(this);
        appRamUsages = new ArrayList<>();
        systemInfoUtils = new SystemInfoUtil(this);
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        tickerView = (TickerView) findViewById(R.id.seekArcProgress2);
        optimize = (Button) findViewById(R.id.btnoptimizeSaver);
        RAM_USED = AppUtils.getExactUsedRam(this);
        
        // The button starts disabled in the permission style. AnimTask switches it to the tutorial
        // style and enables it when the count finishes, so optimize cannot be tapped during the
        // animation.
        optimize.setTextColor(getResources().getColor(R.color.maine_text_color));
        optimize.setBackground(getResources().getDrawable(R.drawable.permission_btn));
        optimize.setEnabled(false);
        optimize.setClickable(false);

        listView = findViewById(R.id.listView);
        optimize.setOnClickListener(this);

        // Example: if the stored time is 30 seconds ago, the difference is 30,000 ms, which is not
        // above 60,000, so the else branch leaves for CompleteBoosterActivity.
        boolean fiveMin = isFiveMin();
        if (fiveMin) {

            int ramPercent = AppUtils.getRamPercent(this);
            tickerView.setCharacterLists(TickerUtils.provideNumberList());

            TimerTask task = new AnimTask(ramPercent);
            timer = new Timer();
            // Runs once with no delay. The run posts a self-repeating chain on the main thread;
            // the Timer and the chain are released in onDestroy.
            timer.schedule(task, 0);

            // Runs on a background thread while the ticker animates. The adapter exists only after
            // onPostExecute, so until then onClick does nothing.
            new FetchRunningAppInfo().execute("init");
            System.out.println("RAMActivity.initialize isFive ");
        } else {
            System.out.println("RAMActivity.initialize");
            finishAndRestart();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // timer is created only on the path where the cooldown has passed, hence the null check.
        if (timer != null) {
            timer.cancel();
        }
        animHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Keeps only the apps the package manager can launch, in their original order. An app whose
     * lookup throws is logged and skipped, and the loop goes on.
     */
    private ArrayList<ApplicationInfo> checkForLaunchIntent(ArrayList<ApplicationInfo> list) {
        ArrayList<ApplicationInfo> applist = new ArrayList<>();
        for (ApplicationInfo info : list) {
            try {
                if (this.getPackageManager().getLaunchIntentForPackage(info.packageName) != null) {
                    applist.add(info);
                    System.out.println("<<< applist Size" + applist.size());   
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return applist;
    }

    /**
     * Calls ActivityManager.restartPackage for every filtered running app except three package
     * names, then samples the running apps and the free memory again. The memory delta is turned
     * from bytes into MiB by dividing by 1,048,576, so 52,428,800 more free bytes give 50.
     */
    private void killBackGroundProcesses() {
        ArrayList<AppUsage> comparisonRunningApps = this.systemInfoUtils.getFilterRunningApps();
        long availableMemoryBefore = AppUtils.getAvailableMemory(this);
        for (AppUsage appRamUsage : comparisonRunningApps) {
            if (!appRamUsage.getAppPackageName().equals("system") && !appRamUsage.getAppPackageName().equals("com.android.phoe") && !appRamUsage.getAppPackageName().equals("com.phonebooster.ramusage")) {
                this.activityManager.restartPackage(appRamUsage.getAppPackageName());
            }
        }
        ArrayList<AppUsage> finalRunningApps = this.systemInfoUtils.getFilterRunningApps();
        int comparisonSize = comparisonRunningApps.size();
        int resultSize = finalRunningApps.size();

        long availableMemoryAfter = (AppUtils.getAvailableMemory(this) - availableMemoryBefore) / (1024 * 1024);
    }

    /**
     * finish is called before startActivity, so this screen leaves the back stack and back from
     * the booster result does not return here.
     */
    public void finishAndRestart() {
        finish();
        Intent i = new Intent( this,CompleteBoosterActivity.class );
        startActivity( i );
       
    }

    @Override
    public void onClick(View view) {
        // Works only once the adapter exists, and the button is enabled only after the animation.
        // The time is saved through setLastRamTimeStamp before the adapter is asked to kill, and
        // the button is disabled again so a second tap cannot repeat it.
        if (view.getId() == R.id.btnoptimizeSaver) {
            AppAnalyticsKt.logGAEvents(this, "FIREBASE_RAM_OPTIMIZER_BTN");
            if (this.ramKillAdapter != null) {
                setFiveMin();
            
                this.ramKillAdapter.kill();
                optimize.setEnabled(false);
                optimize.setClickable(false);
            }
        }
    }

    /**
     * Takes the first min(12, n) apps in list order and only then shuffles them. With 40
     * launchable apps, the same first 12 appear in a new order; with 5 apps, all 5 are shown.
     */
    private ArrayList<ApplicationInfo> randomApps(ArrayList<ApplicationInfo> appRamUsages) {
        ArrayList<ApplicationInfo> newAppRamUsages = new ArrayList<>();
        for (int i = 0; i < Math.min(12, appRamUsages.size()); i++) {
            newAppRamUsages.add(appRamUsages.get(i));
        }
        Collections.shuffle(newAppRamUsages);
        return newAppRamUsages;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * True when more than 60,000 ms, one minute, have passed since getLastRamExitTime; a stored
     * time in the future gives a negative difference and false.
     */
    private boolean isFiveMin() {
        long optTimestamp = preferences.getLastRamExitTime();
        long currentTimestamp = System.currentTimeMillis();

        long diff = currentTimestamp - optTimestamp;

        return diff > 1 * 60 * 1000;
    }

    private void setFiveMin() {
        preferences.setLastRamTimeStamp(System.currentTimeMillis());
    }

    /**
     * AsyncTask carrying one command string. doInBackground does the work for it and returns it
     * unchanged, and onPostExecute then builds the list on the UI thread from randomAppsList,
     * which was written in the background.
     */
    private class FetchRunningAppInfo extends AsyncTask<String, String, String> {

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected String doInBackground(String[] args) {
            if (args[0].contains(INIT)) {
                System.out.println("FetchRunningAppInfo.doInBackground above M");
                ArrayList<ApplicationInfo> launchableApps = RAMActivity.this.checkForLaunchIntent((ArrayList<ApplicationInfo>) RAMActivity.this.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA));
                RAMActivity.this.randomAppsList = RAMActivity.this.randomApps(launchableApps);
            } else if (args[0].contains(KILL_APPS)) {
                // Above API level 23 the kill branch only logs; killBackGroundProcesses runs on
                // API 23 and lower.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    System.out.println("FetchRunningAppInfo.doInBackground");
                } else {
                    RAMActivity.this.killBackGroundProcesses();
                }
            }
            return args[0];
        }

        @Override
        protected void onPostExecute(String message) {
            super.onPostExecute(message);
            LinearLayoutManager layoutManager = new LinearLayoutManager(RAMActivity.this);
            listView.setLayoutManager(layoutManager);

            listView.getItemAnimator().setRemoveDuration(2000);
            listView.getItemAnimator().setMoveDuration(2000);
            listView.getItemAnimator().setChangeDuration(2000);
            SlideInRightAnimator slideInRightAnimator = new SlideInRightAnimator();

            ramKillAdapter = new RAMKillAdapter(randomAppsList,RAMActivity.this);
            listView.setItemAnimator(slideInRightAnimator);
            listView.setAdapter(ramKillAdapter);
        }
    }

    /**
     * Scheduled once on the Timer thread. Its run only posts the first step to animHandler, so the
     * counting itself happens on the main thread.
     */
    class AnimTask extends TimerTask {

        /**
         * RAM percentage shown as the final ticker value.
         */
        private final int max;
        private final int stopCounter = 30;
        private int initCounter = 0;


        AnimTask(int max) {
            this.max = max;
        }

        @Override
        public void run() {
            Handler handler = animHandler;

            // Trace: the first step runs after 100 ms and each later step 500 ms after the one
            // before, showing 1 through 30. The 31st step, about 15.1 s in, shows max and enables
            // the button.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // initCounter counts the steps of the chain, which stops once it has reached
                    // 30.
                    if (initCounter >= stopCounter) {
                        tickerView.setText("" + max);
                        AnimTask.this.cancel();
                        optimize.setTextColor(getResources().getColor(R.color.toolbar_text_color));
                        optimize.setBackground(getResources().getDrawable(R.drawable.bg_btn_tutorial));
                        optimize.setEnabled(true);
                        optimize.setClickable(true);
                    } else {
                        int rand = new Random().nextInt(50);
                        tickerView.setText("" + getIncrementedRandomTickerNumber());
                        handler.postDelayed(this, 500);
                        initCounter++;
                    }
                }
            }, 100);
        }
    }
}
