/*
 * Runs a two-pass network speed test and shows the results on a gauge and two text fields. A tap
 * on start or test-again goes through startTest, which plays a short gauge intro and then runs
 * SpeedTestTask. The task measures latency and starts the first download pass, and that pass
 * starts the second one when it ends. Every callback puts a SpeedResult into a Message with a code
 * in what, and handler applies it to the views on the thread that created the fragment. After the
 * second pass, onTestComplete saves a history row and opens SpeedCheckCompleteActivity, whose OK
 * result runs the test again.
 */
package com.ralrovo.wifimanager.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import config.AppConfig;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.ralrovo.wifimanager.R;

import utils.SpeedPreferences;
import utils.SpeedProgressHelper;

import helpers.NetworkHelper;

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

public class SpeedCheckFragment extends base.BaseFragment {
    public SpeedCheckFragment() {
        // The launcher is registered while the fragment is being constructed, because
        // registerForActivityResult has to run before the fragment is created. Its callback is
        // onResultReturned.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onResultReturned);
    }

    private TextView startButton;
    private TextView testAgainView;
    private RelativeLayout rippleLayout;
    private PointerSpeedometer speedView;
    private TextView downloadView, uploadView;
    private DecimalFormat decimalFormat;
    private SpeedTestTask testTask;
    /**
     * Written by every callback of both passes and reset to zero when a pass starts, so only one
     * pass may run at a time.
     */
    private double kbps, mbps;
    /**
     * Read once in initViews. Handler cases compare it with "KBPS" and "MBPS", ignoring case, and
     * any other value skips the text and preference updates.
     */
    private String unit;
    private SpeedPreferences prefs;
    private database.SpeedHistoryDatabase historyStore;
    private SpeedProgressHelper progressHelper;
    private TextView downloadUnitView;
    private TextView uploadUnitView;
    /**
     * Set in onResume and cleared in onPause and onDestroy. onTestComplete opens the result screen only while
     * it is true.
     */
    private boolean resumed = false;
    ActivityResultLauncher<Intent> resultLauncher;
    /**
     * First pass: downloads testUrl. Progress is sent as code 3, and the final value or the
     * failure is sent as code 1, which fills the download view. The second pass always follows,
     * even after a failure.
     */
    private void runFirstTest() {
        kbps = 0;
        mbps = 0;

        speedtest.SpeedTestClient testSpeed = new speedtest.SpeedTestClient();
        testSpeed.addListener(new listeners.SpeedTestCallback() {
            @Override
            public void onFailure(errors.SpeedTestErrorType enums, String s) {

                // On failure, the values are whatever the last onProgress call left, or zero if
                // none came.
                SpeedCheckFragment.SpeedResult speedResult = new SpeedCheckFragment.SpeedResult();

                try {
                    kbps = kbps;
                    double s_1 = kbps;
                    mbps = mbps;
                    double s_1_M = mbps;
                    speedResult.kbps = s_1;
                    speedResult.mbps = s_1_M;

                    Log.i("Speed", speedResult.kbps + "::Speed:" + speedResult.mbps * 1024);
                } catch (Exception e) {
                    Log.e("Speed", "Excpetion" + e);
                }

                // Message.obtain attaches speedResult as obj. The handler casts obj back to
                // SpeedResult for codes 1, 2, 3 and 7.
                Message msg = Message.obtain(handler, 1, speedResult);
                handler.sendMessage(msg);
                runSecondTest();
            }

            @Override
            public void onProgress(float v, speedtest.SpeedReport speedInfo) {
                kbps = 0.0;
                // Transfer rate times 8 divided by 1024 gives kbps, and a further divide by 1024
                // gives mbps. For example, 131072 gives 1024 kbps and 1 mbps.
                kbps = speedInfo.getTransferRate().doubleValue() * 8.0D / 1024.0D;
                mbps = kbps / 1024.0D;

                SpeedCheckFragment.SpeedResult speedResult = new SpeedCheckFragment.SpeedResult();

                try {
                    kbps = kbps;
                    double s_1 = kbps;
                    mbps = mbps;
                    double s_1_M = mbps;

                    speedResult.kbps = s_1;
                    speedResult.mbps = s_1_M;

                    Log.i("Speed", speedResult.kbps + "::Speed:" + speedResult.mbps * 1024);
                } catch (Exception e) {
                    Log.e("Speed", "Excpetion" + e);
                }

                Message msg = Message.obtain(handler, 3, speedResult);
                handler.sendMessage(msg);
            }

            @Override
            public void onFinished(speedtest.SpeedReport speedInfo) {
                kbps = 0.0;
                // Traced with a rate of 1310720: times 8 is 10485760, divided by 1024 is 10240
                // kbps, and divided by 1024 again is 10 mbps.
                kbps = speedInfo.getTransferRate().doubleValue() * 8.0D;
                kbps = kbps / 1024.0D;
                mbps = kbps / 1024.0D;
                SpeedCheckFragment.SpeedResult speedResult = new SpeedCheckFragment.SpeedResult();

                try {
                    kbps = kbps;
                    double s_1 = mbps;

                    // As on the progress path, kbps here is mbps times 1024, so 10 mbps stores
                    // 10240.
                    speedResult.kbps = s_1 * 1024.0;
                    speedResult.mbps = s_1;
                } catch (Exception e) {
                    Log.e("Speed", "Excpetion" + e);
                }

                Message msg = Message.obtain(handler, 1, speedResult);
                handler.sendMessage(msg);
                runSecondTest();
            }
        });
        // The listener must be added before the download starts so that no callback is missed.
        testSpeed.startDownload(testUrl);
    }

    /**
     * Second pass: it calls startDownload on the same testUrl. Its final value or failure is sent
     * as code 2, which fills the upload view and ends the test, so nothing runs after it.
     */
    private void runSecondTest() {
        kbps = 0.0;
        mbps = 0.0;

        speedtest.SpeedTestClient testSpeed = new speedtest.SpeedTestClient();
        testSpeed.addListener(new listeners.SpeedTestCallback() {
            @Override
            public void onFailure(errors.SpeedTestErrorType enums, String s) {

                SpeedCheckFragment.SpeedResult speedResult = new SpeedCheckFragment.SpeedResult();

                try {
                    kbps = kbps;
                    double s_1 = kbps;
                    mbps = mbps;
                    double s_1_M = mbps;
                    speedResult.kbps = s_1;
                    speedResult.mbps = s_1_M;

                    Log.i("Speed", speedResult.kbps + "::Speed:" + speedResult.mbps * 1024);
                } catch (Exception e) {
                    Log.e("Speed", "Excpetion" + e);
                }

                // A failure here still sends code 2, so the test completes with the last progress
                // values.
                Message msg = Message.obtain(handler, 2, speedResult);
                handler.sendMessage(msg);
            }

            @Override
            public void onProgress(float v, speedtest.SpeedReport speedInfo) {
                kbps = 0.0;
                kbps = speedInfo.getTransferRate().doubleValue() * 8.0D / 1024.0D;
                mbps = kbps / 1024.0D;

                SpeedCheckFragment.SpeedResult speedResult = new SpeedCheckFragment.SpeedResult();

                try {
                    kbps = kbps;
                    double s_1 = kbps;
                    mbps = mbps;
                    double s_1_M = mbps;

                    speedResult.kbps = s_1;
                    speedResult.mbps = s_1_M;

                    Log.i("Speed", speedResult.kbps + "::Speed:" + speedResult.mbps * 1024);
                } catch (Exception e) {
                    Log.e("Speed", "Excpetion" + e);
                }

                Message msg = Message.obtain(handler, 3, speedResult);
                handler.sendMessage(msg);
            }

            @Override
            public void onFinished(speedtest.SpeedReport speedInfo) {
                kbps = 0.0;
                kbps = speedInfo.getTransferRate().doubleValue() * 8.0D / 1024.0D;
                mbps = kbps / 1024.0D;
                SpeedCheckFragment.SpeedResult speedResult = new SpeedCheckFragment.SpeedResult();

                try {
                    kbps = kbps;
                    double s_1 = mbps;

                    speedResult.kbps = s_1 * 1024.0;
                    speedResult.mbps = s_1;

                    Log.i("Speed", speedResult.kbps + "::Speed:" + speedResult.mbps * 1024);
                } catch (Exception e) {
                    Log.e("Speed", "Excpetion" + e);
                }

                Message msg = Message.obtain(handler, 2, speedResult);
                handler.sendMessage(msg);
            }
        });
        testSpeed.startDownload(testUrl);
    }


    /**
     * Runs on the AsyncTask thread because it does blocking network I/O. The latency is the time
     * until getInputStream returns, and it travels in arg1 of code 0.
     */
    private void measureLatency() {
        InputStream stream = null;
        try {
            long start = System.currentTimeMillis();
            // Code 4 shows the checking-speed text before the request begins.
            Message msg = Message.obtain(handler, 4);
            handler.sendMessage(msg);
            URL url = new URL(testUrl);
            URLConnection connection = url.openConnection();
            connection.setUseCaches(false);
            // The stream is opened only to reach the server. Nothing is read from it, and finally
            // closes it.
            stream = connection.getInputStream();
            long latency = System.currentTimeMillis() - start;
            msg = Message.obtain(handler, 0);
            msg.arg1 = (int) latency;
            handler.sendMessage(msg);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();

            // Only an IOException produces code 5, the no-network toast. A malformed URL is
            // printed and nothing else happens.
            Message msg = Message.obtain(handler, 5);
            handler.sendMessage(msg);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @SuppressLint({"HandlerLeak"})
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        SpeedCheckFragment.SpeedResult res = (SpeedCheckFragment.SpeedResult) msg.obj;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Code 1 is the end of the first pass. The value is shown in the chosen unit, and
                // the preference always stores Mbps, with kbps divided by 1024.
                case 1:
                    try {
                        SpeedCheckFragment.SpeedResult res = (SpeedCheckFragment.SpeedResult) msg.obj;
                        System.out.println("SpeedCheckFragment.handleMessag11111e..." + unit);

                        if (unit.equalsIgnoreCase("KBPS")) {
                            downloadView.setText(decimalFormat.format(res.kbps) + "");
                            downloadUnitView.setText("kbps");
                            prefs.saveDownloadSpeed(getContext(), Double.toString(res.kbps / 1024));
                        } else if (unit.equalsIgnoreCase("MBPS")) {
                            downloadView.setText(decimalFormat.format(res.mbps) + "");
                            downloadUnitView.setText("mbps");
                            prefs.saveDownloadSpeed(getContext(), Double.toString(res.mbps));
                        }
                        // Moves the gauge back to zero before the second pass begins reporting.
                        updateMeter(0, "0.0");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Code 2 is the end of the second pass. It fills the upload view, zeroes the gauge
                // and then runs onTestComplete, which reads the text both views hold at that
                // moment.
                case 2:
                    try {
                        SpeedCheckFragment.SpeedResult res = (SpeedCheckFragment.SpeedResult) msg.obj;
                        if (unit.equalsIgnoreCase("KBPS")) {
                            uploadView.setText(decimalFormat.format(res.kbps) + "");
                            uploadUnitView.setText("kbps");
                            uploadView.setVisibility(View.VISIBLE);
                            prefs.saveUploadSpeed(getContext(), Double.toString(res.kbps / 1024));

                        } else if (unit.equalsIgnoreCase("MBPS")) {
                            uploadView.setText(decimalFormat.format(res.mbps) + "");
                            uploadUnitView.setText("mbps");
                            prefs.saveUploadSpeed(getContext(), Double.toString(res.mbps));
                        }
                        updateMeter(0, "Completed");
                        onTestComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Code 3 is progress. In KBPS mode, updateMeter and the helper get kbps divided by
                // 1024. In MBPS mode, mbps goes straight into updateMeter.
                case 3:
                    try {
                        SpeedCheckFragment.SpeedResult res = (SpeedCheckFragment.SpeedResult) msg.obj;
                        if (unit.equalsIgnoreCase("KBPS")) {
                            progressHelper.update((float) res.kbps / 1024, decimalFormat.format(res.kbps / 1024) + "");
                            updateMeter((float) res.kbps / 1024, decimalFormat.format(res.kbps / 1024));
                        } else if (unit.equalsIgnoreCase("MBPS")) {
                            updateMeter((float) res.mbps, decimalFormat.format(res.mbps / 1024) + "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    try {
                        progressHelper.update(0, getResources().getString(R.string.checking_speed));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    try {
                        Toast.makeText(getContext(), getResources().getString(R.string.no_network_con) + "", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 6:
                    try {
                        Toast.makeText(getContext(), getResources().getString(R.string.sd_requried) + "", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // Code 7 fills the upload view like code 2 but does not zero the gauge or complete
                // the test.
                case 7:
                    try {
                        SpeedCheckFragment.SpeedResult res = (SpeedCheckFragment.SpeedResult) msg.obj;
                        if (unit.equalsIgnoreCase("KBPS")) {
                            uploadView.setVisibility(View.VISIBLE);
                            uploadView.setText(decimalFormat.format(res.kbps) + "");
                            uploadUnitView.setText("kbps");
                            prefs.saveUploadSpeed(getContext(), Double.toString(res.kbps / 1024));

                        } else if (unit.equalsIgnoreCase("MBPS")) {
                            uploadView.setText(decimalFormat.format(res.mbps) + "");
                            uploadUnitView.setText("mbps");
                            prefs.saveUploadSpeed(getContext(), Double.toString(res.mbps));
                        }
                        progressHelper.update(0, "0.0");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };


    /**
     * Value carrier between the callbacks and handler. Whether kbps means kbps depends on which
     * callback built it.
     */
    private static class SpeedResult {
        double kbps = 0.0, mbps = 0.0;
    }


    private String testUrl = "http://speedtest.example/speedtest/assets/speedtest/TNFVUFmUEAgu7VOMAaR1QgNZEmmRcvAw.txt";

    /**
     * Holds the fragment weakly so that a finished or cancelled task does not keep it in memory.
     */
    private static class SpeedTestTask extends AsyncTask<String, String, String> {
        private WeakReference<SpeedCheckFragment> fragmentRef;

        SpeedTestTask(SpeedCheckFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected String doInBackground(String... params) {
            SpeedCheckFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
            if (fragment != null) {
                fragment.measureLatency();
                fragment.runFirstTest();
                fragment.prefs.saveLastTestTime(fragment.getContext(), Long.toString(System.currentTimeMillis()));
                fragment.prefs.saveTestCount(fragment.getContext(), fragment.prefs.getTestCount(fragment.getContext()) + 1);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }

    private void animateToMid() {
        speedView.z(30, 3000);
    }

    private void animateToLow() {
        speedView.z(10, 4000);
    }
    /**
     * Goes through the float's decimal string so that rounding acts on the printed digits. For
     * example, 2.345f with 2 places gives 2.35.
     */
    public static float roundTo(float operand, int places) {
        BigDecimal bigDecimal = new BigDecimal(Float.toString(operand));
        bigDecimal = bigDecimal.setScale(places, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.floatValue();
    }
    /**
     * Runs on the main thread from a delayed Handler post. AsyncTask.execute must be called from
     * there.
     */
    private void startTask() {
        //Animate First
        speedView.y(5);
        testTask = new SpeedTestTask(this);
        testTask.execute();

    }

    /**
     * Checks connectivity first, and without a network only shows a toast. Otherwise it resets the
     * views to zero and disables start so that a second tap cannot begin a parallel run.
     */
    private void startTest() {

        if (NetworkHelper.isNetworkAvailable(getContext())) {
            rippleLayout.setVisibility(View.GONE);
            speedView.setVisibility(View.VISIBLE);
            testAgainView.setVisibility(View.GONE);
            downloadView.setVisibility(View.VISIBLE);

            //Settings Start Texts
            downloadView.setText("0");
            downloadUnitView.setText("KBPS");
            uploadView.setText("0");
            uploadUnitView.setText("KBPS");
            // The intro posts follow: a mid step at 2 s, a low step at 3.5 s and the real task at
            // 9 s. These posts go through handler, so onDestroy's clearing of handler cancels
            // them.
            startButton.setEnabled(false);

            //Animate First
            speedView.y(50);

            //Animate Second
            handler.postDelayed(() -> animateToMid(), 2000);

            //Animate Third
            handler.postDelayed(() -> animateToLow(), 3500);

            //setSpeedTest Run
            handler.postDelayed(() -> startTask(), 9000);
        } else {

            Toast.makeText(getContext(), getResources().getString(R.string.no_network_con) + "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Restores the buttons first, so they come back even if the parsing below fails.
     */
    private void onTestComplete() {
        Log.d("SpeedTestFragment", "ValueInit");
        testAgainView.setVisibility(View.VISIBLE);
        startButton.setEnabled(true);
        try {

            // Parses the view text back to a number. " kbps" is stripped, but the views hold only
            // the formatted number. If either parse fails, the catch skips the rescale, the static
            // fields and the history insert.
            float uploadValue = decimalFormat.parse(uploadView.getText().toString().replace(" kbps", "")).floatValue();
            float downloadValue = decimalFormat.parse(downloadView.getText().toString().replace(" kbps", "")).floatValue();
            // Outside MBPS mode divides by 1024, then rounds to two places. For example, text 2048
            // becomes 2.0, shown as MBPS.
            float downloadValueMBPS = roundTo(unit.equalsIgnoreCase("MBPS") ? downloadValue : downloadValue / 1024, 2);
            float uploadValueMBPS = roundTo(unit.equalsIgnoreCase("MBPS") ? uploadValue : uploadValue / 1024, 2);
            // Static fields are how the values reach SpeedCheckCompleteActivity, so they must be
            // set before the launch below.
            SpeedCheckCompleteActivity.uploadSpeedText = uploadValueMBPS + " MBPS";
            SpeedCheckCompleteActivity.downloadSpeedText = downloadValueMBPS + " MBPS";
            SpeedCheckCompleteActivity.downloadSpeedValue = String.valueOf(downloadValueMBPS);
            SpeedCheckCompleteActivity.uploadSpeedValue = String.valueOf(uploadValueMBPS);
            uploadView.setText(uploadValueMBPS + "");
            uploadUnitView.setText("MBPS");
            downloadView.setText(downloadValueMBPS + "");
            downloadUnitView.setText("MBPS");

            System.out.println("SpeedCheckFragment.valueInilization..noooo..." + prefs.getTestCount(getContext()));


            // Record time uses the device's default locale and time zone, with no year.
            String date = new SimpleDateFormat("MMM dd, h:mm a").format(Calendar.getInstance().getTime());
            historyStore.insertRecord("", String.valueOf(downloadValueMBPS), String.valueOf(uploadValueMBPS), date, getNetworkType());
        } catch (Exception e) {
            System.out.println("SpeedCheckFragment.valueInilization... " + e.getMessage());
        }
        // The result screen and the full-screen ad are shown only while the fragment is resumed.
        // The ad call gets true only when AppConfig.fullAdsFlag is exactly "1", and false on any
        // other value or on an exception.
        if (resumed) {
            Intent intent = new Intent(getActivity(), SpeedCheckCompleteActivity.class);
            resultLauncher.launch(intent);
            try {
                if (AppConfig.fullAdsFlag != null && !AppConfig.fullAdsFlag.isEmpty() && AppConfig.fullAdsFlag.equals("1")) {
                    ads.AdsManager.getInstance().showFullAds(getActivity(), true);
                } else {
                    ads.AdsManager.getInstance().showFullAds(getActivity(), false);
                }
            } catch (Exception e) {
                ads.AdsManager.getInstance().showFullAds(getActivity(), false);
            }
        }
    }


    private void onStartClicked(View view) {
        analytics.AnalyticsLogger.logEvent(this, "FIREBASE_INTERNET_SPEED_TEST_BTN");
        startTest();
    }

    private void onTestAgainClicked(View view) {
        analytics.AnalyticsLogger.logEvent(this, "FIREBASE_INTERNET_SPEED_TEST_AGAIN");
        startTest();
    }

    /**
     * Only RESULT_OK from the completion screen starts a new test. Other codes leave the fragment
     * idle.
     */
    private void onResultReturned(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            startTest();
        }
    }

    // Maps the speed in kbps onto a gauge deflection angle
    public void updateMeter(float downloadSpeedInKbps, String value) {
        // Piecewise bands: up to 1024 maps to 0–60, then to 5120 maps to 60–120, then to 10240
        // maps to 120–150. The next two bands both start from 150, and anything above 50480 is
        // 180. For example, 3072 gives 2048*60/4096+60, which is 90.
        float deviationAngle = 0;
        if (downloadSpeedInKbps <= 1024) {
            deviationAngle = (downloadSpeedInKbps * 60) / 1024;

        } else if (downloadSpeedInKbps > 1024 && downloadSpeedInKbps <= 5120) {
            deviationAngle = ((downloadSpeedInKbps - 1024) * 60) / 4096 + 60;
        } else if (downloadSpeedInKbps > 5120 && downloadSpeedInKbps <= 10240) {
            deviationAngle = (downloadSpeedInKbps - 5120) * (30f / 5120) + 120;
        } else if (downloadSpeedInKbps > 10240 && downloadSpeedInKbps <= 20480) {
            deviationAngle = (downloadSpeedInKbps - 10240) * (30f / 10240) + 150;
        } else if (downloadSpeedInKbps > 20480 && downloadSpeedInKbps <= 50480) {
            deviationAngle = (downloadSpeedInKbps - 20480) * (30f / 10240) + 150;
        } else {
            deviationAngle = 180;
        }
        // The angle only selects the branch. Above 100, the gauge gets a fixed 100, and otherwise
        // it gets the speed. For example, 8000 gives an angle of about 136.9 and a gauge value
        // of 100.
        if (deviationAngle > 100) {
            speedView.y(100);
        } else {
            speedView.y(downloadSpeedInKbps);
        }
        Log.d("SpeedMeter", "Test calculateAngleOfDeviation..." + downloadSpeedInKbps + "  " + deviationAngle);
    }

    /**
     * Returns "wifi", "mobile", "noNetwork" or an empty string. Wi-Fi is checked first and wins
     * when both are connected. Needs an attached activity, because getActivity() is dereferenced.
     */
    public String getNetworkType() {
        ConnectivityManager connMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            // If the device reports no Wi-Fi info, the method returns empty without checking
            // mobile at all.
            NetworkInfo activeNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mMobileNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.isConnected()) {
                    return "wifi";
                } else {
                    if (mMobileNetworkInfo != null) {
                        if (mMobileNetworkInfo.isConnected()) {
                            return "mobile";
                        } else return "noNetwork";
                    } else {
                        return "";
                    }
                }
            }
        }
        return "";
    }

    /**
     * Builds the storage helpers and binds views each time the view is created. Handler and
     * callbacks rely on these fields, so a test must not start before this runs.
     */
    public void initViews(View view) {
        historyStore = new database.SpeedHistoryDatabase(getContext());
        prefs = new SpeedPreferences(getContext());
        unit = prefs.getSpeedUnit(getContext());
        progressHelper = new SpeedProgressHelper(getContext());
        speedView = view.findViewById(R.id.speedView);
        speedView.setMinSpeed(0);
        // The gauge spans 0–150 with 6 ticks. Values passed to it from updateMeter are at most 100
        // once the angle exceeds 100.
        speedView.setMaxSpeed(150);
        speedView.setTickNumber(6);
        // Formats with up to two fraction digits and no forced zeros, so 12.5 prints as "12.5" and
        // 3.0 prints as "3".
        decimalFormat = new DecimalFormat("##.##");
        downloadView = view.findViewById(R.id.txtViewForDownload);
        downloadUnitView = view.findViewById(R.id.tv_download_unit);
        uploadView = view.findViewById(R.id.txtViewForUpload);
        uploadUnitView = view.findViewById(R.id.tv_upload_unit);

        rippleLayout = view.findViewById(R.id.rl_ripple_layout);
        testAgainView = view.findViewById(R.id.tv_test_again);
        startButton = view.findViewById(R.id.btnStart);
        startButton.setOnClickListener(this::onStartClicked);
        testAgainView.setOnClickListener(this::onTestAgainClicked);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_speed_history, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_speed_check, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resumed = false;
        // The task is cancelled only while RUNNING. Clearing handler drops queued results and
        // pending intro steps so that they do not touch views being destroyed.
        if (testTask != null) {
            if (testTask.getStatus() == AsyncTask.Status.RUNNING) {
                testTask.cancel(true);
                handler.removeCallbacksAndMessages(null);
            }
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Opens the history screen. afterStartActivity is called right after startActivity.
        if (item.getItemId() == R.id.action_history) {
            analytics.AnalyticsLogger.logEvent(this, "FIREBASE_INTERNET_SPEED_HISTORY_PAGE");
            startActivity(new Intent(getActivity(), SpeedHistoryActivity.class));
            afterStartActivity();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }
}
