/*
 * Drives the Wi-Fi home screen: it shows whether Wi-Fi or mobile data is connected, lets a switch
 * turn Wi-Fi on or off, and refreshes download and upload speed labels twice a second.
 * addWifiStatus recomputes the status text and the switch on resume and on every connectivity or
 * network-state broadcast, and it also stores the system WifiManager in the shared MainApplication
 * field that the other methods read. Four feature tiles each need onGPS and enabled Wi-Fi before
 * they launch. When Wi-Fi must be turned on through system settings, a tile-specific request code
 * lets onActivityResult resume the launch on return.
 */
package com.tools.wifi.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tools.wifi.R;
import com.tools.wifi.application.MainApplication;
import com.tools.wifi.firebase.FirebaseUtils;
import com.tools.wifi.trafficspeed.ITrafficSpeedListener;
import com.tools.wifi.trafficspeed.TrafficSpeedMeasurer;
import com.tools.wifi.trafficspeed.TrafficUtils;
import com.tools.wifi.utils.AppUtils;
import com.tools.wifi.utils.Prefs;

import engine.app.openads.AppOpenAdsHandler;

import java.util.Timer;
import java.util.TimerTask;

public class WifiActivity extends BaseActivity implements ITrafficSpeedListener {

    /**
     * Ties the permission request in askPermissions to its result in onRequestPermissionsResult.
     */
    private final int LOCATION_REQUEST_CODE = 87;
    private SwitchCompat switchWifi;
    private TextView wifiConnect;
    /**
     * Registered in onCreate and unregistered in onDestroy; any broadcast with a non-null action
     * re-runs addWifiStatus, so the label and switch follow system changes.
     */
    private final BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                System.out.println("WifiFragment.onReceive " + intent.getAction());
                addWifiStatus(context);
            }
        }
    };
    private TextView tvDownload;
    private TextView tvUpload;

    /**
     * The measurer reports back through onTrafficSpeedMeasured, because this activity is passed to
     * it as the listener.
     */
    private TrafficSpeedMeasurer trafficSpeedMeasurer;
    /**
     * Cancelled in onDestroy so that ticks stop with the activity.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_tool);
        // The request is asynchronous, so the rest of onCreate runs whatever the user answers.
        askPermissions();

        final IntentFilter theFilter = new IntentFilter();
        theFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        theFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(networkChangeReceiver, theFilter);

        init();
    }


    private void init() {
        switchWifi = findViewById(R.id.switchWifi);
        wifiConnect = findViewById(R.id.wifiConnect);

        tvDownload = findViewById(R.id.downloadtxt);

        tvUpload = findViewById(R.id.uploadtxt);

        timer = new Timer();
        trafficSpeedMeasurer = new TrafficSpeedMeasurer(TrafficSpeedMeasurer.TrafficType.ALL, this);
        // Fires immediately and then every 500 ms on the timer's background thread; each tick
        // moves to the UI thread, so readTrafficStats and the label updates it triggers run there.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> trafficSpeedMeasurer.readTrafficStats(WifiActivity.this));
            }
        }, 0, 500L);

        Prefs prefs = new Prefs(WifiActivity.this);
        // The traffic status service is started only when the stored preference has it enabled.
        if (prefs.getWifiEnable()) {
            AppUtils.startTrafficStatusService(WifiActivity.this);
        }

        // addWifiStatus also calls setChecked, which fires this listener. That is harmless because
        // enableWifi shows no dialog when Wi-Fi is already on, and disableWifi does nothing when
        // it is already off. Example: Wi-Fi is turned off elsewhere, setChecked(false) calls
        // disableWifi, which finds Wi-Fi disabled and returns.
        switchWifi.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                enableWifi(this, 100);
            } else {
                disableWifi();
            }

        });

        findViewById(R.id.ll1).setOnClickListener(view -> {

            FirebaseUtils.applyFirebaseAnalytics(this, "AN_FIREBASE_HOME_WIFI_LIST");

            // The && short-circuits, so the Wi-Fi dialog appears only after onGPS returns true. If
            // Wi-Fi is off, the picker opens later only through the settings round trip that
            // returns code 101.
            if (AppUtils.onGPS(this) && enableWifi(this, 101)) {
                Intent i = new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK);
                startActivityForResult(i, 1008);
            }
        });


        findViewById(R.id.ll2).setOnClickListener(view -> {
            FirebaseUtils.applyFirebaseAnalytics(this, "AN_FIREBASE_HOME_WIFI_PASSWORD");
            // Same gate as the tile above, with code 102; the full-screen ad is shown only when
            // the screen actually starts.
            if (AppUtils.onGPS(this) && enableWifi(this, 102)) {
                startActivity(new Intent(this, KeyActivity.class));
                showFullAds();
            }
        });

        findViewById(R.id.ll3).setOnClickListener(view -> {
            FirebaseUtils.applyFirebaseAnalytics(this, "AN_FIREBASE_HOME_WIFI_CONNECTED_DEVICE");
            if (AppUtils.onGPS(this) && enableWifi(this, 103)) {
                startActivity(new Intent(this, WifiScannerActivity.class));
                showFullAds();
            }
        });

        findViewById(R.id.ll4).setOnClickListener(view -> {
            FirebaseUtils.applyFirebaseAnalytics(this, "AN_FIREBASE_HOME_WIFI_SIGNAL");
            if (AppUtils.onGPS(this) && enableWifi(this, 104)) {
                startActivity(new Intent(this, IpInfoActivity.class));
                showFullAds();

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        addWifiStatus(this);
    }

    /**
     * Returns the Wi-Fi state at the moment of the call. The dialog does not block, so when Wi-Fi
     * is off the method returns false and callers skip their action. On Android 10 (Q) and later
     * apps cannot toggle Wi-Fi themselves, so the positive button opens Wi-Fi settings with
     * requestcode for onActivityResult. Below Q it calls setWifiEnabled(true) directly, and the
     * change reaches the UI through the network broadcasts.
     */
    private boolean enableWifi(Context context, int requestcode) {
        if (!MainApplication.wifiManager.isWifiEnabled()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("WIFI Permission");
            builder.setMessage("The app needs WIFI permissions. Please grant this permission to continue using the features of the app.");
            builder.setPositiveButton(android.R.string.yes, (dialogInterface, i) -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AppOpenAdsHandler.fromActivity = false;
                    startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), requestcode);
                    dialogInterface.dismiss();
                } else {
                    MainApplication.wifiManager.setWifiEnabled(true);
                }

            });
            // Declining re-syncs the switch to the real state, turning it back off after the user
            // flipped it on.
            builder.setNegativeButton(android.R.string.no, (dialogInterface, i) -> {
                addWifiStatus(context);
                dialogInterface.dismiss();
            });
            builder.show();

        }
        return MainApplication.wifiManager.isWifiEnabled();
    }

    /**
     * Splits by version like enableWifi but shows no dialog: Q and later open Wi-Fi settings with
     * code 100, older versions disable Wi-Fi directly. It does nothing when Wi-Fi is already off.
     */
    private void disableWifi() {
        if (MainApplication.wifiManager.isWifiEnabled()) { // Wi-Fi adapter is ON
            AppOpenAdsHandler.fromActivity = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 100);
            } else {
                MainApplication.wifiManager.setWifiEnabled(false);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 101–104 match the four tiles. Each repeats its tile's launch only if Wi-Fi is now
        // on, so leaving settings without enabling it does nothing. Code 100 comes from the switch
        // and needs no follow-up, because onResume refreshes the status afterward.
        if (MainApplication.wifiManager != null)
            switch (requestCode) {

                case 100:
                    break;

                case 101:
                    if (MainApplication.wifiManager.isWifiEnabled()) {
                        Intent i = new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK);
                        startActivityForResult(i, 1008);
                    }
                    break;

                case 102:
                    if (MainApplication.wifiManager.isWifiEnabled()) {
                        startActivity(new Intent(this, KeyActivity.class));
                    }
                    break;
                case 103:
                    if (MainApplication.wifiManager.isWifiEnabled()) {
                        startActivity(new Intent(this, WifiScannerActivity.class));
                    }
                    break;
                case 104:
                    if (MainApplication.wifiManager.isWifiEnabled()) {
                        startActivity(new Intent(this, IpInfoActivity.class));
                    }
                    break;

            }
    }


    /**
     * Refreshes the shared WifiManager, then sets the label and switch. With Wi-Fi on, the label
     * shows the SSID, or the please-wait text while AppUtils returns no SSID. With Wi-Fi off, it
     * shows mobile data when isNetworkConnected is true and otherwise the disconnected text. Every
     * branch sets the switch, which fires its listener as described in init.
     */
    private void addWifiStatus(Context context) {
        MainApplication.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (MainApplication.wifiManager.isWifiEnabled()) {
            String ssId = AppUtils.getCurrentSsid(context);
            if (ssId != null) {
                wifiConnect.setText(getResources().getString(R.string.connect_to, ssId));
            } else {
                wifiConnect.setText(getResources().getString(R.string.please_wait));
            }


            switchWifi.setChecked(true);
        } else {
            boolean network = AppUtils.isNetworkConnected(context);
            if (network) {
                switchWifi.setChecked(false);
                wifiConnect.setText(getResources().getString(R.string.connect_to, "Mobile data"));
            } else {
                switchWifi.setChecked(false);
                wifiConnect.setText(getResources().getString(R.string.disconnect));
            }
        }
    }


    @Override
    public void onTrafficSpeedMeasured(double upStream, double downStream) {

        // Speeds arrive as doubles and are rounded to whole numbers before formatting, e.g. 1536.6
        // becomes 1537.
        tvDownload.setText(TrafficUtils.Companion.humanReadableByteCountOld(Math.round(downStream), false));
        tvUpload.setText(TrafficUtils.Companion.humanReadableByteCountOld(Math.round(upStream), false));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onCreate. trafficSpeedMeasurer is non-null here because
        // init assigns it during onCreate.
        unregisterReceiver(networkChangeReceiver);

        if (timer != null) {
            timer.cancel();
        }
        trafficSpeedMeasurer.removeListener(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is ACCESS_FINE_LOCATION given the order
        // askPermissions requests them in. An empty array, from an interrupted request, counts as
        // denied. If granted, askPermissions runs again, finds fine location granted and does
        // nothing; if denied, the explanation dialog opens.
        switch (requestCode) {
            case LOCATION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    askPermissions();
                } else {
                    showAllPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE});
                }
                break;
            default:
                break;
        }
    }

    private void askPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE}, LOCATION_REQUEST_CODE);
        }
    }

    /**
     * The dialog title and the Grant action both depend on shouldRequestPermissionRationale. When
     * it is true, Grant requests the permissions again; when it is false, Grant opens this app's
     * details page in system settings instead.
     */
    private void showAllPermission(final String[] permissions) {
        showADialog(shouldRequestPermissionRationale(permissions) ? getResources().getString(R.string.permission_header) : getResources().getString(R.string.dont_ask_permission_header), "Grant", "Deny", new ADialogClicked() {
            @Override
            public void onPositiveClicked(DialogInterface previousDialog) {
                if (!shouldRequestPermissionRationale(permissions)) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                } else {
                    askPermissions();
                }
                if (previousDialog != null) {
                    previousDialog.dismiss();
                }
            }

            @Override
            public void onNegativeClicked(DialogInterface previousDialog) {
                if (previousDialog != null) {
                    previousDialog.dismiss();
                }
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is still passed to super, so the base class sees every selection, including the
        // settings one.
        if (item.getItemId() == R.id.action_setting) {
            startActivity(new Intent(WifiActivity.this, SettingActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }


}
