/*
 * Runs an internet speed test screen: a start click checks connectivity, schedules gauge steps on
 * uiHandler, and after 9 seconds launches SpeedTestTask, which probes latency and then starts the
 * download test. Listener callbacks turn each sample into kbps and Mbps figures, keep the latest
 * ones in shared fields, and post SpeedResult messages that uiHandler turns into text, gauge and
 * preference updates. The download's first final callback starts the upload test, and the upload's
 * first final callback leads to showResult, which rescales both texts to Mbps, saves a history row
 * and opens SpeedCheckCompleteActivity. initViews must run before any click, since it creates
 * every view and store the handler uses.
 */
package com.ralrovo.wifimanager.activities;

import android.annotation.SuppressLint;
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.database.SpeedHistoryStore;
import com.ralrovo.wifimanager.utils.PreferenceStore;
import com.ralrovo.wifimanager.utils.SpeedProgressView;

import engine.app.analytics.EventTracker;
import engine.app.utils.AppMessages;

import speed.test.engine.Sample;
import speed.test.engine.SpeedTester;
import speed.test.engine.listener.SpeedListener;
import speed.test.engine.result.TestResult;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

public class SpeedCheckActivity extends BaseSpeedActivity {
    /**
     * Codes for msg.what; measureLatency and the test listeners post them and uiHandler switches
     * on them, so each value must stay distinct.
     */
    private final int MSG_PING_DONE = 0;
    private final int MSG_DOWNLOAD_DONE = 1;
    private final int MSG_UPLOAD_DONE = 2;
    private final int MSG_DOWNLOAD_PROGRESS = 3;
    private final int MSG_START_CHECK = 4;
    private final int MSG_NO_NETWORK = 5;
    private final int MSG_SD_REQUIRED = 6;
    private final int MSG_UPLOAD_PROGRESS = 7;
    private Button startButton;
    private DecimalFormat decimalFormat;
    private TextView downloadText;
    private TextView uploadText;
    private SpeedProgressView progressView;
    private SpeedHistoryStore historyStore;
    /**
     * Read once in initViews; each handler case compares it, ignoring case, against KBPS or MBPS,
     * and any other value leaves the texts and stored speeds unchanged, while showResult treats it
     * like KBPS.
     */
    private String speedUnit;
    private PreferenceStore preferenceStore;
    /**
     * Latest speed from whichever listener wrote last, shared by the download and upload tests;
     * each test start sets both to 0, and onFinished reports what the last sample left here rather
     * than its own TestResult.
     */
    private double speedKbps = 0;
    private double speedMbps = 0;
    /**
     * One URL serves the latency probe, the download test and the upload test.
     */
    private String speedTestUrl = "http://files.example/speedtest/assets/speedtest/TNFVUFmUEAgu7VOMAaR1QgNZEmmRcvAw.txt";
    private PointerSpeedometer speedometer;

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * creates the activity, which lets the cases update views for results posted from test
     * callbacks.
     */
    @SuppressLint("HandlerLeak")
    private final Handler uiHandler = new Handler() {


        // Each case wraps its work in its own try block, so a failing update only prints a stack
        // trace and later messages are still handled.
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // measureLatency puts the latency in arg1 and leaves obj unset; this case makes no
                // visible change.
                case MSG_PING_DONE: {
                    try {
                        SpeedResult result = (SpeedResult) msg.obj;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // Posted by measureLatency just before it opens the connection.
                case MSG_START_CHECK: {
                    try {
                        progressView.setProgress(0, (getResources().getString(R.string.checking_speed)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case MSG_NO_NETWORK: {
                    try {
                        Toast.makeText(SpeedCheckActivity.this, "" + (getResources().getString(R.string.no_network_con)), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case MSG_SD_REQUIRED: {
                    try {
                        Toast.makeText(SpeedCheckActivity.this, "" + (getResources().getString(R.string.sd_requried)), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // Both tests post this while running, because the upload listener reuses this
                // code. In KBPS mode the kbps value divided by 1024 goes to the progress view and
                // the gauge, so 2048 kbps becomes 2.0; in MBPS mode the gauge gets speedMbps as it
                // is, and updateGauge ignores its text argument.
                case MSG_DOWNLOAD_PROGRESS: {
                    try {
                        SpeedResult result = (SpeedResult) msg.obj;
                        if (speedUnit.equalsIgnoreCase("KBPS")) {

                            progressView.setProgress((float) result.speedKbps / 1024, "" + decimalFormat.format((result.speedKbps / 1024)));
                            updateGauge((float) result.speedKbps / 1024, "" + decimalFormat.format((result.speedKbps / 1024)));
                        } else if (speedUnit.equalsIgnoreCase("MBPS")) {
                            updateGauge((float) result.speedMbps, "" + decimalFormat.format((result.speedMbps / 1024)));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // Posted by both onPartDone and onFinished of the download listener, so it can run
                // twice and the later message sets the final text. The stored download speed is
                // always the Mbps figure, so 2048 kbps is saved as 2.0.
                case MSG_DOWNLOAD_DONE: {
                    try {
                        SpeedResult result = (SpeedResult) msg.obj;
                        System.out.println("SpeedCheckActivity.handleMessag11111e..." + speedUnit);
                        if (speedUnit.equalsIgnoreCase("KBPS")) {
                            downloadText.setText(decimalFormat.format(result.speedKbps) + " kbps");
                            preferenceStore.setDownloadSpeed(SpeedCheckActivity.this, Double.toString(result.speedKbps / 1024));
                        } else if (speedUnit.equalsIgnoreCase("MBPS")) {
                            downloadText.setText(decimalFormat.format(result.speedMbps) + " mbps");
                            preferenceStore.setDownloadSpeed(SpeedCheckActivity.this, Double.toString(result.speedMbps));
                        }
                        // Returns the gauge to 0 between the download and upload phases.
                        updateGauge(0F, "0.0");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;


                }
                // Same storage rule as MSG_UPLOAD_DONE, but it resets the progress view instead of
                // the gauge and opens no result.
                case MSG_UPLOAD_PROGRESS: {
                    try {
                        SpeedResult result = (SpeedResult) msg.obj;
                        if (speedUnit.equalsIgnoreCase("KBPS")) {
                            uploadText.setVisibility(View.VISIBLE);
                            uploadText.setText("" + decimalFormat.format(result.speedKbps) + " kbps");
                            preferenceStore.setUploadSpeed(SpeedCheckActivity.this, Double.toString(result.speedKbps / 1024));
                        } else if (speedUnit.equalsIgnoreCase("MBPS")) {
                            uploadText.setText(decimalFormat.format(result.speedMbps) + " mbps");
                            preferenceStore.setUploadSpeed(SpeedCheckActivity.this, Double.toString(result.speedMbps));
                        }
                        progressView.setProgress(0, "0.0");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;


                }
                // Sent at most once per upload test because of uploadDone. The upload text must be
                // set before showResult runs, since it parses this text along with the download
                // text.
                case MSG_UPLOAD_DONE: {
                    try {
                        SpeedResult result = (SpeedResult) msg.obj;
                        if (speedUnit.equalsIgnoreCase("KBPS")) {
                            uploadText.setText("" + decimalFormat.format(result.speedKbps) + " kbps");
                            uploadText.setVisibility(View.VISIBLE);
                            preferenceStore.setUploadSpeed(SpeedCheckActivity.this, Double.toString(result.speedKbps / 1024));
                        } else if (speedUnit.equalsIgnoreCase("MBPS")) {
                            uploadText.setText(decimalFormat.format(result.speedMbps) + " mbps");
                            preferenceStore.setUploadSpeed(SpeedCheckActivity.this, Double.toString(result.speedMbps));
                        }
                        updateGauge(0F, "Completed");
                        showResult();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // Unknown codes go to the default Handler handling.
                default: {
                    super.handleMessage(msg);
                }
            }
        }
    };

    /**
     * uploadStarted lets only the first of onPartDone or onFinished start the upload test, since
     * both can fire for one download.
     */
    private void startDownloadTest() {
        final AtomicBoolean uploadStarted = new AtomicBoolean(false);
        speedKbps = 0;
        speedMbps = 0;
        SpeedTester speedTester = new SpeedTester();

        speedTester.setListener(new SpeedListener() {

            @Override
            public void onFinished(TestResult speedInfo, String source) {
                SpeedResult result = new SpeedResult();
                try {
                    // timestamp comes from the speed, not from a clock: 12.5 kbps gives 12500.
                    long timestamp = (long) (speedKbps * 1000);
                    double kbps = speedKbps;
                    double mbps = speedMbps;

                    result.timestamp = timestamp;
                    result.speedKbps = kbps;
                    result.speedMbps = mbps;
                    // Dividing by 0.0009765625 multiplies by 1024, so the log shows the kbps value
                    // twice.
                    Log.i("Speed", result.speedKbps + "::Speed:" + (result.speedMbps / 0.0009765625));
                } catch (Exception e) {
                    Log.e("Speed", "Excpetion" + e);
                }
                // The result is queued on uiHandler before startUploadTest is called, so it comes
                // ahead of any message that call leads to.
                Message downloadDone = Message.obtain(uiHandler, MSG_DOWNLOAD_DONE, result);
                uiHandler.sendMessage(downloadDone);
                if (uploadStarted.compareAndSet(false, true)) {
                    startUploadTest();
                }
            }

            @Override
            public void onProgress(float percent, Sample sample) {
                speedKbps = 0;
                // Multiplies the sample by 8 and divides by 1024 for kbps, then divides by 1024
                // again for Mbps: a sample of 131072 gives 1024 kbps and 1.0 Mbps.
                speedKbps = (sample.value().doubleValue() * 8.0) / 1024;
                speedMbps = speedKbps / 1024;
                SpeedResult result = new SpeedResult();
                try {
                    long timestamp = (long) (speedKbps * 1000);
                    double kbps = speedKbps;
                    double mbps = speedMbps;
                    result.timestamp = timestamp;
                    result.speedKbps = kbps;
                    result.speedMbps = mbps;
                    Log.i("Speed", result.speedKbps + "::Speed:" + (result.speedMbps / 0.0009765625));
                } catch (Exception e) {
                    Log.e("Speed", "Excpetion" + e);
                }
                Message downloadProgress = Message.obtain(uiHandler, MSG_DOWNLOAD_PROGRESS, result);
                uiHandler.sendMessage(downloadProgress);
            }

            @Override
            public void onPartDone(Sample sample) {
                speedKbps = sample.value().doubleValue() * 8.0;
                speedKbps = speedKbps / 1024;
                speedMbps = speedKbps / 1024;
                SpeedResult result = new SpeedResult();
                try {
                    long timestamp = (long) (speedKbps * 1000);
                    double kbps = (speedMbps * 1024) / 8;
                    double mbps = speedMbps;
                    // Derived from mbps. For example, mbps 8 gives kbps = 8 * 1024 = 8192.
                    kbps = mbps * 1024;
                    result.timestamp = timestamp;
                    result.speedKbps = kbps;
                    result.speedMbps = mbps;
                } catch (Exception e) {
                    Log.e("Speed", "Excpetion" + e);
                }
                // Unlike onProgress, this posts the final download message, so the upload can
                // start from a part result before onFinished arrives.
                Message downloadDone = Message.obtain(uiHandler, MSG_DOWNLOAD_DONE, result);
                uiHandler.sendMessage(downloadDone);
                if (uploadStarted.compareAndSet(false, true)) {
                    startUploadTest();
                }
            }
        });
        speedTester.start(speedTestUrl);

    }

    /**
     * Uses the same URL and the same conversions as the download test. The first of its final
     * callbacks posts MSG_UPLOAD_DONE, which leads to showResult.
     */
    private void startUploadTest() {
        // Guards MSG_UPLOAD_DONE so showResult runs only once even when both onPartDone and
        // onFinished fire.
        final AtomicBoolean uploadDone = new AtomicBoolean(false);
        // Clearing the shared fields drops the download figures, so upload results start from 0.
        speedKbps = 0;
        speedMbps = 0;
        SpeedTester speedTester = new SpeedTester();
        speedTester.setListener(new SpeedListener() {

            @Override
            public void onFinished(TestResult speedInfo, String source) {
                SpeedResult result = new SpeedResult();
                try {
                    long timestamp = (long) (speedKbps * 1000);
                    double kbps = speedKbps;
                    double mbps = speedMbps;

                    result.timestamp = timestamp;
                    result.speedKbps = kbps;
                    result.speedMbps = mbps;
                    Log.i("Speed", result.speedKbps + "::Speed:" + (result.speedMbps / 0.0009765625));
                } 
                catch (Exception e) {
                    Log.e("Speed", "Excpetion" + e);
                }
                if (uploadDone.compareAndSet(false, true)) {
                    Message downloadDone = Message.obtain(uiHandler, MSG_UPLOAD_DONE, result);
                    uiHandler.sendMessage(downloadDone);
                }
            }

            @Override
            public void onProgress(float percent, Sample sample) {
                speedKbps = 0;
                speedKbps = (sample.value().doubleValue() * 8.0) / 1024;
                speedMbps = speedKbps / 1024;
                SpeedResult result = new SpeedResult();
                try {
                    long timestamp = (long) (speedKbps * 1000);
                    double kbps = speedKbps;
                    double mbps = speedMbps;
                    result.timestamp = timestamp;
                    result.speedKbps = kbps;
                    result.speedMbps = mbps;
                    Log.i("Speed", result.speedKbps + "::Speed:" + (result.speedMbps / 0.0009765625));
                } catch (Exception e) {
                    Log.e("Speed", "Excpetion" + e);
                }
                // Upload progress uses the download-progress code, so it drives the same gauge
                // path in the handler.
                Message downloadProgress = Message.obtain(uiHandler, MSG_DOWNLOAD_PROGRESS, result);
                uiHandler.sendMessage(downloadProgress);
            }

            @Override
            public void onPartDone(Sample sample) {
                speedKbps = sample.value().doubleValue() * 8.0;
                speedKbps = speedKbps / 1024;
                speedMbps = speedKbps / 1024;
                SpeedResult result = new SpeedResult();
                try {
                    long timestamp = (long) (speedKbps * 1000);
                    double kbps = (speedMbps * 1024) / 8;
                    double mbps = speedMbps;
                    kbps = mbps * 1024;
                    result.timestamp = timestamp;
                    result.speedKbps = kbps;
                    result.speedMbps = mbps;
                    Log.i("Speed", result.speedKbps + "::Speed:" + (result.speedMbps / 0.0009765625));
                } catch (Exception e) {
                    Log.e("Speed", "Excpetion" + e);
                }
                if (uploadDone.compareAndSet(false, true)) {
                    Message downloadDone = Message.obtain(uiHandler, MSG_UPLOAD_DONE, result);
                    uiHandler.sendMessage(downloadDone);
                }
            }
        });
        speedTester.start(speedTestUrl);
    }

    /**
     * Runs inside SpeedTestTask.doInBackground and only posts messages, never touching views
     * itself. No response body is read; the stream is opened only for timing and closed in
     * finally.
     */
    private void measureLatency() {
        InputStream in = null;
        try {
            URL url = null;
            long start = System.currentTimeMillis();

            Message startMessage = Message.obtain(uiHandler, MSG_START_CHECK);
            uiHandler.sendMessage(startMessage);
            url = new URL(speedTestUrl);
            URLConnection urlConnection = url.openConnection();
            urlConnection.setUseCaches(false);
            // This time covers opening the stream, so it includes the round trip to the server.
            in = urlConnection.getInputStream();
            long latency = System.currentTimeMillis() - start;
            Message pingResult = Message.obtain(uiHandler, MSG_PING_DONE);
            // The elapsed milliseconds are narrowed to int and sent in arg1.
            pingResult.arg1 = (int) (latency);
            uiHandler.sendMessage(pingResult);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            Message noNetwork = Message.obtain(uiHandler, MSG_NO_NETWORK);
            uiHandler.sendMessage(noNetwork);
        } finally {
            if (in != null)
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    private void animateGaugeTo30() {
        speedometer.x(30F, 3000);
    }

    private void animateGaugeTo10() {
        speedometer.x(10F, 4000);
    }

    /**
     * Last step of the click schedule; AsyncTask runs doInBackground off the main thread.
     */
    private void startSpeedTestTask() {
        speedometer.w((float) 5);
        new SpeedTestTask(this).execute();
    }

    /**
     * The button stays disabled until showResult enables it again. The three delayed steps run on
     * uiHandler 2000, 3500 and 9000 ms after the click, so the test itself starts 9 seconds in;
     * onDestroy removes any step still pending.
     */
    private void onStartClick(View view) {
        EventTracker.logEvent(this, "FIREBASE_INTERNET_SPEED_TEST_BTN");
        if (AppMessages.isNetworkAvailable(this)) {
            downloadText.setVisibility(View.VISIBLE);
            downloadText.setText("");
            uploadText.setText("");
            startButton.setEnabled(false);
            speedometer.w((float) 50);
            Handler handler = uiHandler;
            handler.postDelayed(() -> {
                animateGaugeTo30();
            }, 2000);
            Handler handler2 = uiHandler;
            handler2.postDelayed(() -> {
                animateGaugeTo10();
            }, 3500);
            Handler handler3 = uiHandler;
            handler3.postDelayed(() -> {
                startSpeedTestTask();
            }, 9000);
        } else {
            Toast.makeText(this, ""
                    + (getResources().getString(R.string.no_network_con)), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Float.toString keeps the short decimal form, so 2.345f becomes 2.345 rather than its binary
     * expansion; rounding mode 4 is ROUND_HALF_UP, so with 2 places the result is 2.35.
     */
    public static float roundFloat(float f, int places) {
        BigDecimal bigDecimal = new BigDecimal(Float.toString(f));
        bigDecimal = bigDecimal.setScale(places, 4);
        return bigDecimal.floatValue();
    }

    /**
     * Parses the leading number of each text with decimalFormat, which stops at the unit suffix.
     * If a parse throws, the catch skips saving the history. The completion screen still opens in
     * either case.
     */
    private void showResult() {
        Log.d("SpeedTestFragment", "ValueInit");
        startButton.setEnabled(true);
        try {
            float uipload = 0, download;
            // Any unit other than MBPS is treated as kbps text and divided by 1024.
            float divisor = speedUnit.equalsIgnoreCase("MBPS") ? 1 : 1024;
            uipload = decimalFormat.parse(uploadText.getText().toString()).floatValue();
            // In KBPS mode the text values are divided by 1024 to give the MBPS figures shared with
            // SpeedCheckCompleteActivity.
            download = roundFloat(decimalFormat.parse(downloadText.getText().toString()).floatValue() / divisor, 2);
            uipload = roundFloat(uipload / divisor, 2);
            // Static fields carry the results to SpeedCheckCompleteActivity, so they must be set
            // before the intent starts it.
            SpeedCheckCompleteActivity.uploadResult = "" + uipload + " MBPS";
            SpeedCheckCompleteActivity.downloadResult = "" + download + " MBPS";
            // The texts are replaced with the MBPS strings, so they no longer hold the unit chosen
            // in settings.
            uploadText.setText(SpeedCheckCompleteActivity.uploadResult);
            downloadText.setText(SpeedCheckCompleteActivity.downloadResult);
            System.out.println("SpeedCheckActivity.valueInilization..noooo..." + preferenceStore.getTestCount(this));
            String strDate = new SimpleDateFormat("MMM dd, h:mm a").format(Calendar.getInstance().getTime());
            // The history row gets an empty first field, the rounded Mbps figures as strings, the
            // formatted time and the label from getNetworkType.
            historyStore.save("", String.valueOf(download), String.valueOf(uipload), strDate, getNetworkType());
        } catch (Exception e) {
            System.out.println("SpeedCheckActivity.valueInilization... " + e.getMessage());
        }
        Intent intent = new Intent(SpeedCheckActivity.this, SpeedCheckCompleteActivity.class);
        startActivity(intent);
    }

    // The computed angle only decides whether the needle is capped at 100.
    public void updateGauge(float avgSpeedKB, String speedMessage) {
        float max1Dev1 = 35.15625F;
        float max1Dev2 = 15.0F;
        float angle_dev = 0;

        // Up to 1024 the angle is 0.05859375 times the input, so 1024 gives 60; the next band adds
        // 15 per 1024. Inputs up to about 3754.67 keep the angle at or below 100 and are passed to
        // w as they are, for example 2000 gives 74.3. An input of 4000 gives 103.6, and the higher
        // bands start at 120 or more, so w gets 100.
        if (avgSpeedKB <= 1024) {
            angle_dev = 0.05859375F * avgSpeedKB;

        } else if (avgSpeedKB > 1024 && avgSpeedKB <= 5120) {
            angle_dev = 60.0F + ((avgSpeedKB - 1024.0F) * (max1Dev2 / 1024.0F));

        } else if (avgSpeedKB > 5120 && avgSpeedKB <= 10240) {
            angle_dev = 120.0F + ((avgSpeedKB - 5120.0F) * (max1Dev1 / 6000.0F));

        } else if (avgSpeedKB > 10240 && avgSpeedKB <= 20480) {
            angle_dev = 150.0F + ((avgSpeedKB - 10240.0F) * (max1Dev1 / 12000.0F));

        }
        else if (avgSpeedKB > 20480 && avgSpeedKB <= 50480) {
            angle_dev = 150.0F + ((avgSpeedKB - 20480.0F) * (max1Dev1 / 12000.0F));

        } else {
            angle_dev = 180.0F;
        }
        if (angle_dev > 100) {
            speedometer.w(100);
        } else {
            speedometer.w(avgSpeedKB);
        }
        Log.d("SpeedMeter", "Test calculateAngleOfDeviation..." + avgSpeedKB + "  " + angle_dev);
    }

    /**
     * Wi-Fi wins when connected, and mobile is checked only when the Wi-Fi info exists but is
     * down. The result stays an empty string when the manager or the Wi-Fi info is null, even with
     * mobile connected, or when Wi-Fi is down and there is no mobile info.
     */
    public String getNetworkType() {
        String net_type = "";
        ConnectivityManager conMan = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (conMan != null) {
            NetworkInfo netInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo netInfo1 = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (netInfo != null) {
                if (netInfo.isConnected()) net_type = "wifi";
                else if (netInfo1 != null) {
                    if (netInfo1.isConnected()) net_type = "mobile";
                    else net_type = "noNetwork";
                }
            }
        }
        return net_type;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_speed_history, menu);
        return true;
    }

    /**
     * After either action the call still falls through to the superclass and returns its result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_history:
                EventTracker.logEvent(this, "FIREBASE_INTERNET_SPEED_HISTORY_PAGE");
                startActivity(new Intent(this, SpeedHistoryActivity.class));
                applyTransition();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates every view and store that the handler and the click path use, so it must run before
     * the start button can be pressed. speedUnit is read only here, so a unit change takes effect
     * on the next creation.
     */
    @Override
    public void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        historyStore = new SpeedHistoryStore(this);
        preferenceStore = new PreferenceStore(this);
        speedUnit = preferenceStore.getSpeedUnit(this);
        LinearLayout adsBanner = (LinearLayout) findViewById(R.id.adsBanner);
        adsBanner.addView(getBannerAd());
        progressView = new SpeedProgressView(this);
        speedometer = findViewById(R.id.speedView);
        speedometer.setMinSpeed(0);
        speedometer.setMaxSpeed(150);
        speedometer.setTickNumber(6);
        // The pattern keeps at most two fraction digits; it is used both to format speeds and to
        // parse them back in showResult.
        decimalFormat = new DecimalFormat("##.##");
        downloadText = findViewById(R.id.txtViewForDownload);
        uploadText = findViewById(R.id.txtViewForUpload);
        startButton = findViewById(R.id.btnStart);
        startButton.setOnClickListener(view -> onStartClick(view));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_speed_check;
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback and message, including the delayed click
        // steps.
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Payload carried in msg.obj from the listeners to uiHandler; speedKbps and speedMbps describe
     * the same speed, and timestamp holds the speed-derived value, not a time.
     */
    private static class SpeedResult {
        double speedKbps = 0;
        double speedMbps = 0;
        double timestamp = 0;
    }

    /**
     * Static with a WeakReference, so the pending task does not keep the activity alive.
     */
    private static class SpeedTestTask extends AsyncTask<String, String, String> {

        private WeakReference<SpeedCheckActivity> activityRef;

        SpeedTestTask(SpeedCheckActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... string) {
            // The activity is read once and held for the rest of this call; nothing runs if it
            // has already been collected.
            SpeedCheckActivity activity = activityRef != null ? activityRef.get() : null;
            if (activity != null) {
                // Order matters: the latency probe posts MSG_START_CHECK first, then the download
                // test starts, and the last test time and a count raised by one are stored after
                // startDownloadTest returns.
                activity.measureLatency();
                activity.startDownloadTest();
                activity.preferenceStore.setLastTestTime(activity, Long.toString(System.currentTimeMillis()));
                activity.preferenceStore.setTestCount(activity, (activity.preferenceStore.getTestCount(activity) + 1));
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }


    }
}
