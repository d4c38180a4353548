/*
 * Runs a network speed test behind a rewarded prompt and shows it on a pointer gauge. A start tap
 * animates the gauge, then a background task times a connection open as the ping, measures
 * download with a SpeedTestSocket and starts an upload pass from the download's completion or
 * error. Socket callbacks pack each reading into a SpeedInfo and post it to the main-thread
 * handler, which updates the gauge, text views and stored history. The upload result leads to
 * valueInilization, which saves the run to SpeedDataBase and opens the result screen; an OK result
 * from that screen starts another run.
 */
package com.ralrovo.wifimanager.speedtest.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.activities.SpeedHistoryActivity;
import com.ralrovo.wifimanager.speedtest.database.SpeedDataBase;
import com.ralrovo.wifimanager.utils.AppSharedPreferences;
import com.ralrovo.wifimanager.utils.AppUtils;
import com.ralrovo.wifimanager.speedtest.utils.SpeedMeter;

import engine.app.RewardedUtils;
import engine.app.adshandler.AHandler;
import engine.app.analytics.EngineAnalyticsConstant;
import engine.app.serviceprovider.Utils;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.Calendar;

public class SpeedCheckActivity extends BaseActivity {
    /**
     * Dividing megabits by this multiplies by 1024, so the log lines below print a kilobit figure;
     * it is used only in logging.
     */
    private static final double KILOBIT_TO_MEGABIT = 1d / 1024d;
    private PointerSpeedometer speedView;
    private TextView btnStart;
    private TextView txtViewForDownload;
    private TextView txtViewForUpload;
    private SpeedMeter speedMeter;
    private AppSharedPreferences preferences;
    private SpeedCheck speedCheck;
    private DecimalFormat decimalFormat;
    private String displaySpeedUnit;
    private boolean isShowingToUser = false;
    /**
     * These codes are the msg.what values that the handler's switch routes on; the worker code
     * sends TESTING_PING, PING_STATUS, NO_NETWORK, UPDATE_STATUS, DOWNLOAD_STATUS and
     * UPLOAD_STATUS.
     */
    private final int PING_STATUS = 0;
    private final int DOWNLOAD_STATUS = 1;
    private final int UPLOAD_STATUS = 2;
    private final int UPDATE_STATUS = 3;
    private final int TESTING_PING = 4;
    private final int NO_NETWORK = 5;
    private final int FILE_NOT_FOUND = 6;
    private final int UPLOAD_STATUS_NEW = 7;
    private SpeedDataBase speedDataBase;
    private RelativeLayout rippleLayout;
    /**
     * Latest rate computed by a socket callback, in kilobits and megabits per second. onError
     * reads these back, so an error reports the last progress value, or 0 if the pass failed
     * before any progress, since each pass resets them at its start.
     */
    private double kpbs = 0.0;
    private double mbps = 0.0;
    private TextView tv_download_unit, tv_upload_unit;
    /**
     * Set when the user starts a run, or when the result screen returns OK, and cleared once that
     * run's result has been handled; valueInilization opens the result screen only while it is
     * set.
     */
    private boolean isStartSpeedChecking = false;
    /**
     * Set when a result arrives while the activity is not in the foreground, so onResume can open
     * the result screen then.
     */
    private boolean isResultPending = false;

    @Override
    public int getLayoutID() {
        return R.layout.activity_speed_check;
    }

    @Override
    public void initialize() {
        // Toolbar setup must come before the action bar is read, since getSupportActionBar is null
        // until setSupportActionBar has run.
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        speedDataBase = new SpeedDataBase(this);
        isStartSpeedChecking = false;
        preferences = new AppSharedPreferences(this);
        // Read once per creation; the handler's branches match only "KBPS" or "MBPS", ignoring
        // case, and any other value leaves the result texts as they were.
        displaySpeedUnit = preferences.get_Display_Speed_Unit(this);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.adsBanner);
        adContainer.addView(getBannerRectangle("SPEED_CHECK"));

        speedMeter = new SpeedMeter(this);
        speedView = (PointerSpeedometer) findViewById(R.id.speedView);
        // A range of 0 to 150 with 11 ticks puts a tick every 15 units; the handler feeds the
        // gauge megabit values.
        speedView.setMinSpeed(0);
        speedView.setMaxSpeed(150);
        speedView.setTickNumber(11);
        speedView.setTickPadding(-20);
        // Keeps at most two decimals and drops trailing zeros, so 8.4567 prints as "8.46" and 8.0
        // as "8"; parseKbps later reads these strings back.
        decimalFormat = new DecimalFormat("##.##");
        txtViewForDownload = (TextView) findViewById(R.id.txtViewForDownload);
        tv_download_unit = (TextView) findViewById(R.id.tv_download_unit);
        tv_upload_unit = (TextView) findViewById(R.id.tv_upload_unit);
        txtViewForUpload = (TextView) findViewById(R.id.txtViewForUpload);
        rippleLayout = (RelativeLayout) findViewById(R.id.rl_ripple_layout);
        btnStart = (TextView) findViewById(R.id.btnStart);


        ImageView iv_history = findViewById(R.id.iv_history);
        iv_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SpeedCheckActivity.this, SpeedHistoryActivity.class));
                AHandler.getInstance().showFullAds(SpeedCheckActivity.this, EngineAnalyticsConstant.Companion.getGA_SPEEDTEST(), "history button", false);
            }
        });


        // startSpeedMeter runs the needle's warm-up and starts the SpeedCheck after 9 s.
        btnStart.setOnClickListener(v -> {
            new RewardedUtils(this).showRewardedAndContinuePrompt("REWARDED_FEATURE_4", com.ralrovo.wifimanager.R.drawable.ic_rewarded_icon, new RewardedUtils.RewardedContinueCallback() {
                @Override
                public void onFeatureAccess() {
                    // The network is checked here to show the toast before any gauge change;
                    // startSpeedMeter checks again because the result-screen path calls it
                    // directly.
                    if (Utils.isNetworkConnected(SpeedCheckActivity.this)) {
                        isStartSpeedChecking = true;
                        txtViewForDownload.setVisibility(View.VISIBLE);
                        txtViewForDownload.setVisibility(View.VISIBLE);
                        txtViewForDownload.setText("");
                        txtViewForUpload.setText("");
                        startSpeedMeter();
                    } else {
                        Toast.makeText(SpeedCheckActivity.this, ""+getResources().getString(com.application.appsrc.R.string.no_network_con), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onCrossAccess() {

                }
            });
        });
    }

    /**
     * The button is disabled here and re-enabled only in checkAndLaunchSpeedCheck, so a second run
     * cannot be started while one is in progress. The gauge goes to 50 at once, then toward 30
     * over 3 s from the 2 s mark, and toward 10 over 4 s from the 3.5 s mark.
     */
    private void startSpeedMeter() {
        if (Utils.isNetworkConnected(this)) {
            rippleLayout.setVisibility(View.GONE);
            speedView.setVisibility(View.VISIBLE);
            txtViewForDownload.setVisibility(View.VISIBLE);
            txtViewForDownload.setText("0");
            txtViewForUpload.setText("0");
            btnStart.setEnabled(false);
            speedView.speedTo(50);
            new Handler().postDelayed(() -> {
                speedView.speedTo(30, 3000l);
                }, 2000l);
            new Handler().postDelayed(() -> {
                speedView.speedTo(10, 4000l);
                }, 3500l);

            // This last step is posted on the shared handler, so onDestroy and onBackPressed can
            // remove it before the task is created.
            handler.postDelayed(() -> {
                speedView.speedTo(5);
                speedCheck = new SpeedCheck(SpeedCheckActivity.this);
                speedCheck.execute();
            }, 9000l);
        } else {
            Toast.makeText(this, ""+getResources().getString(R.string.no_network_con), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShowingToUser = true;
        if (isResultPending) {
            isResultPending = false;
            checkAndLaunchSpeedCheck(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on the background thread inside SpeedCheck and blocks until the connection opens or
     * fails. It posts TESTING_PING first so the gauge shows the checking text while the connection
     * is pending.
     */
    private void getPingSpeed() {
        URLConnection urlConnection = null;
        String downloadURL = AppUtils.serverUrl("http://speedtest.example/speedtest/assets/speedtest/TNFVUFmUEAgu7VOMAaR1QgNZEmmRcvAw.txt");
        long elapsedTime=0l;
        InputStream is=null;
        try {
            long start = System.currentTimeMillis();


            Message timeMessage = Message.obtain(handler, TESTING_PING);
            handler.sendMessage(timeMessage);

            URL url = new URL(downloadURL);
            urlConnection= url.openConnection();
            urlConnection.setUseCaches(false);

            // The timed span ends once getInputStream has connected, so the reported time covers
            // the round trip to the server.
            is = urlConnection.getInputStream();
            long stop = System.currentTimeMillis();
            int tripTime = (int)(stop - start);
            elapsedTime =tripTime;


            // The round trip in milliseconds travels in arg1, not in obj.
            Message timeMessage0 = Message.obtain(handler, PING_STATUS);
            timeMessage0.arg1= (int)elapsedTime;
            handler.sendMessage(timeMessage0);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // After this failure SpeedCheck still goes on to the download pass.
            Message timeMessageZero = Message.obtain(handler, NO_NETWORK);
            handler.sendMessage(timeMessageZero);
        }finally {
            try {
                if(is!=null)
                    is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Progress readings are sent as UPDATE_STATUS to move the gauge; the final reading is sent as
     * DOWNLOAD_STATUS, on completion or on error, and in both cases the upload pass is started
     * from this callback, so the two transfers run one after the other.
     */
    private void getDownloadSpeed() {
        kpbs = 0.0;
        mbps = 0.0;
        // A new socket is created for each pass, each with its own listener.
        SpeedTestSocket speedTestSocket = new SpeedTestSocket();
        speedTestSocket.addSpeedTestListener(new ISpeedTestListener() {
            @Override
            public void onCompletion(final SpeedTestReport report) {
                // Worked example: a transfer rate of 1,048,576 bytes per second gives bps = 8,388,608,
                // kpbs = 8192 and mbps = 8. kiloBits below is then 8 * 1024 = 8192.
                double bps = report.getTransferRateOctet().doubleValue() * 8;
                kpbs = bps / 1024d;
                mbps = kpbs / 1024d;
                SpeedInfo info = new SpeedInfo();
                try {
                    long downloadSpeed = (long)(kpbs * (double)1000);
                    double megabits = mbps;
                    double kiloBits = megabits * 1024d;
                    info.downloadSpeed = downloadSpeed;
                    info.kilobits = kiloBits;
                    info.megabits = megabits;
                } catch (Exception exception) {
                    Log.e("Speed", "Excpetion"+exception);
                }
                Message msg = Message.obtain(handler, DOWNLOAD_STATUS, info);
                handler.sendMessage(msg);
                getDownloadSpeed2();
            }

            @Override
            public void onProgress(final float percent, final SpeedTestReport report) {
                kpbs = 0.0;
                // Octets per second times 8 gives bits, divided by 1024 gives kilobits; for
                // 131,072 bytes per second that is 1,048,576 bits, 1024 kilobits and 1 megabit.
                double bps = (report.getTransferRateOctet().doubleValue() * 8) / 1024;
                kpbs = bps;
                mbps = kpbs / 1024;
                SpeedInfo inenObj = new SpeedInfo();
                try {
                    long downloadSpeed = (long) (kpbs  * (double) 1000);
                    double kiloBits = kpbs;
                    double megabits = mbps;
                    inenObj.downloadSpeed = downloadSpeed;
                    inenObj.kilobits = kiloBits;
                    inenObj.megabits = megabits;
                    Log.i("Speed", inenObj.kilobits + "::Speed:" + inenObj.megabits/KILOBIT_TO_MEGABIT);
                } catch (Exception exception) {
                    Log.e("Speed", "Excpetion"+exception);
                }
                Message msg = Message.obtain(handler, UPDATE_STATUS, inenObj);
                handler.sendMessage(msg);
            }

            @Override
            public void onError(final SpeedTestError speedTestError, final String errorMessage) {
                // Reports the rate from the last progress callback held in kpbs and mbps, so a
                // failed download still fills the download field.
                SpeedInfo info = new SpeedInfo();
                try {
                    long downloadSpeed = (long)(kpbs  * (double)1000);
                    double kiloBits = kpbs;
                    double megabits = mbps;
                    info.downloadSpeed = downloadSpeed;
                    info.kilobits = kiloBits;
                    info.megabits = megabits;
                    Log.i("Speed", info.kilobits + "::Speed:" + info.megabits/KILOBIT_TO_MEGABIT);
                } catch (Exception exception) {
                    Log.e("Speed", "Excpetion"+exception);
                }
                Message msg = Message.obtain(handler, DOWNLOAD_STATUS, info);
                handler.sendMessage(msg);
                getDownloadSpeed2();
            }
        });
        speedTestSocket.startDownload(AppUtils.serverUrl("http://speedtest.example/speedtest/assets/speedtest/TNFVUFmUEAgu7VOMAaR1QgNZEmmRcvAw.txt"));
    }

    /**
     * Second pass: uploads 1 MiB to the same URL. Its result is sent as UPLOAD_STATUS and fills
     * the upload field. UPLOAD_STATUS also ends the run through valueInilization, so this pass must
     * send that message on both completion and error.
     */
    private void getDownloadSpeed2() {
        kpbs = 0.0;
        mbps = 0.0;
        SpeedTestSocket speedTestSocket = new SpeedTestSocket();
        speedTestSocket.addSpeedTestListener(new ISpeedTestListener() {
            @Override
            public void onCompletion(final SpeedTestReport report) {
                // Same units as the download pass: 262,144 bytes per second gives 2048 kilobits
                // and 2 megabits per second.
                double bps = (report.getTransferRateOctet().doubleValue() * 8) / 1024d;
                kpbs = bps;
                mbps = kpbs / 1024d;
                SpeedInfo info = new SpeedInfo();
                try {
                    long downloadSpeed = (long)(kpbs * (double)1000);
                    double megabits = mbps;
                    // Worked example: megabits 8 gives kiloBit = 8 * 1024 = 8192.
                    double kiloBit=megabits*1024d;
                    info.downloadSpeed = downloadSpeed;
                    info.kilobits = kiloBit;
                    info.megabits = megabits;

                    Log.i("Speed", info.kilobits + "::Speed:" + info.megabits/KILOBIT_TO_MEGABIT);
                } catch (Exception exception) {
                    Log.e("Speed", "Excpetion"+exception);
                }
                Message msg = Message.obtain(handler, UPLOAD_STATUS, info);
                handler.sendMessage(msg);
            }

            @Override
            public void onProgress(final float percent, final SpeedTestReport report) {
                // Upload progress goes to the same UPDATE_STATUS gauge path as download progress,
                // so the needle follows whichever pass is running.
                kpbs = 0.0;
                double bps = (report.getTransferRateOctet().doubleValue() * 8) / 1024d;
                kpbs = bps;
                mbps = kpbs / 1024d;
                SpeedInfo inenObj = new SpeedInfo();
                try {
                    long downloadSpeed = (long) (kpbs  * (double) 1000);
                    double kiloBits = kpbs;
                    double megabits = mbps;
                    inenObj.downloadSpeed = downloadSpeed;
                    inenObj.kilobits = kiloBits;
                    inenObj.megabits = megabits;
                    Log.i("Speed", inenObj.kilobits + "::Speed:" + inenObj.megabits/KILOBIT_TO_MEGABIT);
                } catch (Exception exception) {
                    Log.e("Speed", "Excpetion"+exception);
                }
                Message msg = Message.obtain(handler, UPDATE_STATUS, inenObj);
                handler.sendMessage(msg);
            }

            @Override
            public void onError(final SpeedTestError speedTestError, final String errorMessage) {
                // Uses the last progress rate; if the upload failed before any progress, the
                // values reset at the start of this pass make the reported speed 0.
                SpeedInfo info = new SpeedInfo();
                try {
                    long downloadSpeed = (long)(kpbs  * (double)1000);
                    double kiloBits = kpbs;
                    double megabits = mbps;
                    info.downloadSpeed = downloadSpeed;
                    info.kilobits = kiloBits;
                    info.megabits = megabits;
                    Log.i("Speed", info.kilobits + "::Speed:" + info.megabits/KILOBIT_TO_MEGABIT);
                } catch (Exception exception) {
                    Log.e("Speed", "Excpetion"+exception);
                }
                Message msg = Message.obtain(handler, UPLOAD_STATUS, info);
                handler.sendMessage(msg);
            }
        });
        speedTestSocket.startUpload(AppUtils.serverUrl("http://speedtest.example/speedtest/assets/speedtest/TNFVUFmUEAgu7VOMAaR1QgNZEmmRcvAw.txt"), 1024 * 1024);
    }

    /**
     * Carries one reading from a socket callback thread to the handler; kilobits and megabits are
     * both filled so the handler can pick by the display unit.
     */
    private static class SpeedInfo {
        double kilobits = 0;
        double megabits = 0;
        double downloadSpeed = 0;
    }

    /**
     * Created during construction on the main thread, so its messages are handled on the main
     * thread, where the views can be touched. Each case catches its own exceptions; if
     * displaySpeedUnit is null, equalsIgnoreCase throws and the case is abandoned after logging.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TESTING_PING:
                    try {
                        speedMeter.calculateAngleOfDeviation((float)(0), getResources().getString(com.application.appsrc.R.string.checking_speed));
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case NO_NETWORK:
                    try {
                        Toast.makeText(SpeedCheckActivity.this, ""+getResources().getString(com.application.appsrc.R.string.no_network_con), Toast.LENGTH_SHORT).show();
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case FILE_NOT_FOUND:
                    try {
                        Toast.makeText(SpeedCheckActivity.this, ""+getResources().getString(com.application.appsrc.R.string.sd_requried), Toast.LENGTH_SHORT).show();
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case PING_STATUS:
                    try {
                        SpeedInfo obj = (SpeedInfo) msg.obj;
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                // The KBPS branch saves the history value converted to megabits, kilobits/1024, so
                // the stored history is in megabits for both units. The gauge is then dropped to 0
                // before the upload pass begins.
                case DOWNLOAD_STATUS:
                    try {
                        SpeedInfo objj = (SpeedInfo) msg.obj;
                        System.out.println("SpeedCheckActivity.handleMessag11111e..."+displaySpeedUnit);
                        if (displaySpeedUnit.equalsIgnoreCase("KBPS")) {
                            txtViewForDownload.setText(decimalFormat.format(objj.kilobits) + " kbps");
                            preferences.setHistoryDOWNLOAD(SpeedCheckActivity.this, Double.toString(objj.kilobits/1024));
                        } else if (displaySpeedUnit.equalsIgnoreCase("MBPS")) {
                            txtViewForDownload.setText(decimalFormat.format(objj.megabits) + " mbps");
                            preferences.setHistoryDOWNLOAD(SpeedCheckActivity.this, Double.toString(objj.megabits));
                        }
                        calculateSpeed(0f, "0.0");

                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                // Both branches give calculateSpeed the rate in megabits, since kilobits/1024
                // equals megabits; a 1024 kilobit reading therefore moves the gauge to 1.
                case UPDATE_STATUS:
                    try {
                        SpeedInfo speedObj = (SpeedInfo) msg.obj;
                        if (displaySpeedUnit.equalsIgnoreCase("KBPS")) {
                            speedMeter.calculateAngleOfDeviation((float) speedObj.kilobits/1024, decimalFormat.format(speedObj.kilobits/1024));
                            calculateSpeed((float) (speedObj.kilobits / 1024), decimalFormat.format(speedObj.kilobits / 1024));
                        } else if (displaySpeedUnit.equalsIgnoreCase("MBPS")) {
                            calculateSpeed((float) speedObj.megabits, decimalFormat.format(speedObj.megabits / 1024));
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                // If this case throws before valueInilization, for example on a null unit, the run
                // is not finished: nothing is saved, the result screen does not open and the start
                // button stays disabled.
                case UPLOAD_STATUS:
                    try {
                        SpeedInfo objj = (SpeedInfo) msg.obj;
                        if (displaySpeedUnit.equalsIgnoreCase("KBPS")) {
                            txtViewForUpload.setText(decimalFormat.format(objj.kilobits) + " kbps");
                            txtViewForUpload.setVisibility(View.VISIBLE);
                            preferences.setHistoryUPLOAD(SpeedCheckActivity.this, Double.toString(objj.kilobits/1024));
                        } else if (displaySpeedUnit.equalsIgnoreCase("MBPS")) {
                            txtViewForUpload.setText(decimalFormat.format(objj.megabits) + " mbps");
                            preferences.setHistoryUPLOAD(SpeedCheckActivity.this, Double.toString(objj.megabits));
                        }
                        // The text views were set just above, and valueInilization reads them
                        // back, so this order must be kept.
                        calculateSpeed(0f, "Completed");

                        valueInilization();

                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case UPLOAD_STATUS_NEW:
                    try {
                        SpeedInfo speedObj = (SpeedInfo) msg.obj;
                        if (displaySpeedUnit.equalsIgnoreCase("KBPS")) {
                            txtViewForUpload.setVisibility(View.VISIBLE);
                            txtViewForUpload.setText(decimalFormat.format(speedObj.kilobits) + " kbps");
                            preferences.setHistoryUPLOAD(SpeedCheckActivity.this, Double.toString(speedObj.kilobits/1024));
                        } else if (displaySpeedUnit.equalsIgnoreCase("MBPS")) {
                            txtViewForUpload.setText(decimalFormat.format(speedObj.megabits) + " mbps");
                            preferences.setHistoryUPLOAD(SpeedCheckActivity.this, Double.toString(speedObj.megabits));
                        }
                        speedMeter.calculateAngleOfDeviation((float) 0, "0.0");

                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Static and holding the activity through a WeakReference, so the running task does not keep a
     * closed activity alive.
     */
    private static class SpeedCheck extends AsyncTask<String, String, String> {
        private WeakReference<SpeedCheckActivity> activityWeakReference;

        SpeedCheck(SpeedCheckActivity context) {
            activityWeakReference = new WeakReference<>(context);
        }

        @Override
        protected String doInBackground(String... strings) {
            // The target is read once and checked, then used for each step below.
            SpeedCheckActivity activity = activityWeakReference != null ? activityWeakReference.get() : null;
            if (activity != null) {
                activity.getPingSpeed();
                // Ping completes first because getPingSpeed blocks; the download pass then starts,
                // and its listener chains the upload.
                activity.getDownloadSpeed();

                // The history date and run counter are written here on the background thread, once
                // per run; the counter is read, incremented by one and written back.
                activity.preferences.setHistoryDate(activity, Long.toString(System.currentTimeMillis()));
                activity.preferences.setCounter(activity, activity.preferences.getCounter(activity) + 1);

            }
            return null;
        }

        @Override
        protected void onPostExecute(String unused) {
            super.onPostExecute(unused);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Converts a result string to kilobits per second: "8 mbps" gives 8 × 1024 = 8192 and "512
     * kbps" gives 512. Text with no unit, such as the "0" set at start, is parsed as a bare
     * kilobit number.
     */
    private static float parseKbps(String text) {
        if (text.endsWith(" mbps")) {
            return Float.parseFloat(text.replace(" mbps", "")) * 1024f;
        }
        return Float.parseFloat(text.replace(" kbps", ""));
    }

    /**
     * Reads both results back from the text views, so it must run after UPLOAD_STATUS has set
     * them. The text must be a plain number once its " kbps" or " mbps" unit is removed. If parsing throws, the empty
     * catch skips the save, but the relaunch check below still runs.
     */
    private void valueInilization() {
        Log.d("SpeedTestFragment", "ValueInit");
        try{

            String fConnectivity;

            // Worked example: upload "512 kbps" gives 512 kbps and 0.5 MB, and download "8 mbps"
            // gives 8192 kbps and 8.0 MB, so the texts become "0.5 MBPS" and "8.0 MBPS".
            float uploadkbps=parseKbps(txtViewForUpload.getText().toString());
            float upload_mbps=(uploadkbps/1024f);

            float downloadkbps=parseKbps(txtViewForDownload.getText().toString());
            float download_mbps=(downloadkbps/1024f);

            download_mbps=round(download_mbps,2);

            upload_mbps=round(upload_mbps,2);

            // These static fields are set before the result screen is launched 1.5 s later by
            // checkAndLaunchSpeedCheck.
            SpeedCheckCompleteActivity.UPLOAD = upload_mbps+" MBPS" ;
            SpeedCheckCompleteActivity.DOWNLOAD = download_mbps+" MBPS" ;
            SpeedCheckCompleteActivity.DOWNLOAD_WITHOUT = String.valueOf(download_mbps);
            txtViewForUpload.setText(SpeedCheckCompleteActivity.UPLOAD);
            txtViewForDownload.setText(SpeedCheckCompleteActivity.DOWNLOAD);

            System.out.println("SpeedCheckActivity.valueInilization..noooo..."+preferences.getCounter(this));

            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MMM dd, h:mm a");
            String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
            // The connectivity label saved with the row comes from checkNetworkStatus and may be
            // an empty string.
            fConnectivity=checkNetworkStatus();
            // One database row is written per completed run, with an empty first field, the two
            // megabit values, the formatted time and the connectivity label.
            speedDataBase.addSpeedTest("",String.valueOf(download_mbps),String.valueOf(upload_mbps),currentDateandTime,fConnectivity);


        }catch(Exception e){}

        // Shows the result screen once per started run: the flag is cleared first, so a later
        // UPLOAD_STATUS does not launch it again. onResume sets isShowingToUser, and onPause and
        // onDestroy clear it; a result that arrives while paused is shown on resume.
        if(isShowingToUser && isStartSpeedChecking) {
            isStartSpeedChecking = false;
            checkAndLaunchSpeedCheck(isShowingToUser);
        } else if (isStartSpeedChecking) {
            isStartSpeedChecking = false;
            isResultPending = true;
        }

    }

    /**
     * Restores the idle layout and opens SpeedCheckCompleteActivity after 1.5 s. The check runs
     * inside the delayed task using the value captured when the task was posted and the current one.
     */
    private void checkAndLaunchSpeedCheck(boolean isShowingToUser) {
        // A new Handler is used here, so onDestroy's clearing of the shared handler does not
        // cancel this launch.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isShowingToUser && SpeedCheckActivity.this.isShowingToUser) {
                    System.out.println("SpeedCheckFragment.valueInilization asgkjshklgklash>>>>> 001" );
                    rippleLayout.setVisibility(View.VISIBLE);
                    speedView.setVisibility(View.GONE);
                    txtViewForDownload.setVisibility(View.VISIBLE);
                    // The layout is reset to its idle state just before launching, so returning to
                    // this screen shows the start button enabled.
                    txtViewForDownload.setText("0 KBPS");
                    txtViewForUpload.setText("0 KBPS");
                    btnStart.setEnabled(true);
                    Intent myIntent = new Intent(SpeedCheckActivity.this, SpeedCheckCompleteActivity.class);
                    speedCheckCompleteLauncher.launch(myIntent);
                    AHandler.getInstance().showFullAds(SpeedCheckActivity.this, "SpeedCheckActivity", "SpeedCheckActivity", false);
                } else if (isShowingToUser) {
                    isResultPending = true;
                }
            }
        }, 1500l);
    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as the
     * androidx result API requires. An OK result starts a fresh run and sets isStartSpeedChecking
     * so that run's result opens the screen again.
     */
    private ActivityResultLauncher<Intent> speedCheckCompleteLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    isStartSpeedChecking =true;
                    startSpeedMeter();
                }
            }
    );

    /**
     * Returns "wifi" if Wi‑Fi is connected, "mobile" if only mobile data is, and "noNetwork" if
     * neither is connected; it returns "" if the service or the Wi‑Fi info is null, or if Wi‑Fi is
     * down and the mobile info is null.
     */
    public String checkNetworkStatus(){
        String networkStatus="";
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null)
        {
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if(wifiInfo!=null) {
                if (wifiInfo.isConnected()) {
                    networkStatus="wifi";
                } else if (mobileInfo != null) {
                    if (mobileInfo.isConnected()) {
                        networkStatus = "mobile";
                    } else {
                        networkStatus = "noNetwork";
                    }
                }
            }else{
                networkStatus="";
            }
        }
        return networkStatus;
    }

    public static float round(float d, int decimalPlace) {
        // Going through Float.toString gives the short decimal form of the float, so 8.125f
        // becomes "8.125" and rounds half up to 8.13 instead of carrying binary noise.
        BigDecimal bd = new BigDecimal(Float.toString(d));
        bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }
   // Gauge angle for the speed; once it passes 100 the needle is held at 100.
   public void calculateSpeed(float dataUsage, String speedName) {
        // Worked example: 2 gives angle 2 × 60/1024 ≈ 0.12, so the needle goes to 2; 2048 gives
        // (2048 − 1024) × 60/4096 + 60 = 75, still at or below 100; values above about 3755 give
        // an angle over 100.
        float angle=0;
       if(dataUsage <= 1024){
           angle=dataUsage*(60f/1024);
       }else if(dataUsage > 1024 && dataUsage <= (5*1024)){
           angle=(dataUsage-1024)*(60f/(4*1024))+60;
       }else if(dataUsage > (5*1024) && dataUsage <= (10*1024)){
           angle=(dataUsage-(5*1024))*(60f/(10*1024))+120;
       }else if(dataUsage > (10*1024) && dataUsage <= (20*1024)){
           angle=(dataUsage-(10*1024))*(30f/(10*1024))+150;
       }else if(dataUsage > (20*1024) && dataUsage <= 50480){
           angle=(dataUsage-(20*1024))*(30f/(10*1024))+150;
       }else{
           angle=180;
       }
       // Only the needle position uses the angle test; at or below 100 the needle is moved to
       // dataUsage itself, not to the angle.
       if(angle>100){
           speedView.speedTo(100);
       }else {
           speedView.speedTo(dataUsage);
       }
        Log.d("SpeedMeter", "Test calculateAngleOfDeviation..." + dataUsage + "  " + angle);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared here so a result arriving while the screen is hidden is held as pending and not
        // launched.
        isShowingToUser=false;
    }

    protected void onDestroy() {
        super.onDestroy();
        isShowingToUser=false;
        // Removes the pending delayed start and any queued status messages, so none of them runs
        // against this activity after it is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // Cancelling clears only this activity's handler queue, with the delayed start. The gauge
        // animations posted on separate Handler instances are not removed here.
        if(speedCheck != null) {
            // Only a running task triggers cancel and the handler clear; during the 9 s warm-up
            // speedCheck is still null, and the delayed start is then removed only in onDestroy.
            if (speedCheck.getStatus() == AsyncTask.Status.RUNNING) {
                speedCheck.cancel(true);
                handler.removeCallbacksAndMessages(null);
                finish();
            }
        }
        // Runs in every case, including after finish, so the default back handling still happens.
        super.onBackPressed();
    }

}
