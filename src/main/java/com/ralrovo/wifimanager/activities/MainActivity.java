/*
 * Runs the app's home screen: setUpViews builds the toolbar and drawer, a three-column dashboard
 * grid, a banner ad and the Wi-Fi toggle, then starts the in-app update check, the location and
 * usage-access prompts, and the broadcast receivers. Each Wi-Fi feature tile first passes
 * WifiUtils.hasRequiredPermissions and then ensureWifiEnabled; when either step sends the user to
 * a system screen, onActivityResult re-runs the same gate under a matching request code. Deep-link
 * values from the launch intent or from broadcasts go through handleClickValue to feature screens.
 * The status text and switch are refreshed in onResume and on each connectivity broadcast, and the
 * two receivers registered during setup are released in onDestroy.
 */
package com.ralrovo.wifimanager.activities;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calldorado.Calldorado;
import com.google.android.material.navigation.NavigationView;
import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.adapter.DashboardAdapter;
import com.ralrovo.wifimanager.application.MainApplication;
import com.ralrovo.wifimanager.appusages.AppUtils;
import com.ralrovo.wifimanager.utils.WifiUtils;
import com.ralrovo.wifimanager.services.TrafficStatusService;

import engine.app.adshandler.AdManager;
import engine.app.adshandler.RateDialog;
import engine.app.analytics.EventTracker;
import engine.app.fcm.FcmSettings;
import engine.app.listener.InAppUpdateListener;
import engine.app.inapp.InAppUpdateManager;
import engine.app.storage.prefs.LaunchCounter;
import engine.app.utils.AppMessages;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own in-app update listener, dashboard click listener and drawer menu listener, so
 * each of those callbacks lands in a method of this class.
 */
public class MainActivity extends BaseSpeedActivity implements InAppUpdateListener, DashboardAdapter.OnItemClickListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Shows the current connection in the form built by updateWifiStatus; it is looked up in
     * initReceiversAndListeners and is null until then.
     */
    private TextView statusText;
    /**
     * Mirrors whether Wi-Fi is on and lets the user change it; also looked up in
     * initReceiversAndListeners, so any code that touches it must run after setup.
     */
    private ToggleButton wifiSwitch;
    /**
     * Created in setUpViews and reused by onResume and by the update branch of onActivityResult,
     * so both depend on setUpViews having run first.
     */
    private InAppUpdateManager inAppUpdateManager;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;

    /**
     * Request code that ties the location permission request to its answer in
     * onRequestPermissionsResult; both the first request and the retry from the denial dialog use
     * it.
     */
    private final int locationPermissionCode = 87;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * Links the drawer to the toolbar button. syncState must run after the listener is attached so
     * the icon matches the drawer's current state, and the custom menu icon is set last so the
     * toggle's default icon does not replace it.
     */
    private void setupNavigationDrawer(Toolbar toolbar) {
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // A null tint list keeps the menu icons in their own colours instead of the navigation
        // view's default tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
        toggle.syncState();
        toolbar.setNavigationIcon(R.drawable.ic_dashboard_menu);
    }

    /**
     * Order matters here: the toolbar and drawer come first, then the dashboard grid and banner
     * ad, then the update check, the launch-intent deep link, permission prompts, and finally
     * initReceiversAndListeners, which looks up the switch and status views that onResume later
     * reads.
     */
    @Override
    public void setUpViews() {
        Toolbar toolbar = findViewById(R.id.mToolBar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        setupNavigationDrawer(toolbar);

        // The grid has three columns; clicks come back through onDashboardItemClick with the
        // adapter position.
        RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
        DashboardAdapter mAdapter = new DashboardAdapter(this, this);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        LinearLayout mBannerAdsLayout = findViewById(R.id.mBannerAds);
        mBannerAdsLayout.addView(getBannerAd());


        // The manager reports back through onUpdateAvailable and onUpdateNotAvailable, and its
        // result screen returns under request code 530 in onActivityResult.
        inAppUpdateManager = new InAppUpdateManager(this);
        inAppUpdateManager.checkForUpdate(this);


        // A notification or shortcut can launch this activity with a click_value extra, which
        // opens the target screen on top of the home screen straight away.
        if (getIntent() != null) {
            handleClickValue(getIntent().getStringExtra("click_value"));
        }

        // Runtime permissions only exist from Android 6, so on older devices neither the location
        // request nor the caller ID setup below runs here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only fine location is checked, but the request asks for fine and coarse together;
            // the answer is handled in onRequestPermissionsResult, which then continues with the
            // usage-access and caller ID steps.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, locationPermissionCode);
            } else {
                // Caller ID setup is offered only on the first few launches
                LaunchCounter counter = new LaunchCounter(this);
                int launchTime = counter.getLaunchCount();
                // For example, with a stored count of 4 the setup runs and the count becomes 5, so
                // from the next launch on this block is skipped. The count only grows while it is
                // at most 4, so it stops at 5.
                if (launchTime <= 4) {
                    if (AppUtils.hasUsageAccess(this)) {
                        startCallerIdFlow();
                    } else {
                        // Request code 172 is the one onRequestPermissionsResult treats as the end
                        // of the usage-access step.
                        AppUtils.requestUsageAccess(this, 172);
                    }
                    launchTime++;
                    counter.setLaunchCount(launchTime);
                }


            }
        }

        initReceiversAndListeners(this);

    }


    /**
     * Registers the system Wi-Fi receiver, finds the switch and status views, may start the
     * traffic status service, wires every home-screen button, and registers the local broadcast
     * receiver. onDestroy unregisters both receivers, so this method must run exactly once per
     * activity instance.
     */
    private void initReceiversAndListeners(Activity activity) {
        IntentFilter intentFilter = new IntentFilter();
        // Connectivity and Wi-Fi state broadcasts make wifiStateReceiver refresh the status line
        // whenever the network changes.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        // The same custom action is also delivered to mapperReceiver through
        // LocalBroadcastManager; a global broadcast with this action reaches wifiStateReceiver
        // instead.
        intentFilter.addAction("Exit_Mapper_For_App");
        // RECEIVER_NOT_EXPORTED still lets system broadcasts through, but broadcasts sent by other
        // apps are not delivered to this receiver.
        ContextCompat.registerReceiver(this, wifiStateReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        wifiSwitch = findViewById(R.id.switchWifi);
        statusText = findViewById(R.id.wifiConnect);
        // Must run after wifiSwitch is assigned on the line above, because it resizes that view.
        setToggleSize();
        FcmSettings fcmSettings = new FcmSettings(activity);
        // The traffic status service is started only when that setting is on; nothing here stops
        // it when the setting is off.
        if (fcmSettings.isTrafficStatusEnabled()) {
            Intent serviceIntent = new Intent(activity, TrafficStatusService.class);
            activity.startService(serviceIntent);
        }
        handleWifiSwitchToggle(activity);
        handleWifiListButton(activity);
        handleWifiPasswordButton(activity);
        handleConnectedDeviceButton(activity);
        handleIpInfoButton(activity);
        handleVpnButton();

        // Receives in-app broadcasts carrying a click type and value and passes them to
        // handleDeeplink.
        LocalBroadcastManager.getInstance(this).registerReceiver((mapperReceiver), new IntentFilter("Exit_Mapper_For_App")
        );
    }

    /**
     * Both extras must be present before anything is dispatched, so a broadcast with only one of
     * them is logged and then ignored.
     */
    final BroadcastReceiver mapperReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String clickType = intent.getStringExtra("click_type");
            String clickValue = intent.getStringExtra("click_value");
            Log.d("EXitPageWithType", "Checking ExitPage On Receive.." + clickType + "  " + clickValue);
            if (clickType != null && clickValue != null) {
                handleDeeplink(clickType, clickValue);
            }
        }
    };


    /**
     * One receiver serves two purposes: a broadcast carrying both click extras is handled as a
     * deep link, and any other broadcast, such as a connectivity change, refreshes the Wi-Fi
     * status line.
     */
    private final BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                String clickType = intent.getStringExtra("click_type");
                String clickValue = intent.getStringExtra("click_value");
                Log.d("EXitPageWithType", "Checking ExitPage On Receive.." + clickType + "  " + clickValue);
                if (clickType != null && clickValue != null) {
                    // Here the value goes straight to handleClickValue without the click-type
                    // check and without the finish that handleDeeplink adds.
                    handleClickValue(clickValue);
                } else {
                    System.out.println("WifiFragment.onReceive " + intent.getAction());
                    updateWifiStatus(context);

                }
            }
        }
    };

    /**
     * Picks one of four displays. Wi-Fi on with a known network name shows "connected to" that
     * name, Wi-Fi on without a name yet shows a waiting message, Wi-Fi off but still online shows
     * "connected to Mobile data", and otherwise the disconnected text. The switch is checked
     * exactly when Wi-Fi is enabled.
     */
    private void updateWifiStatus(Context context) {
        if (MainApplication.wifiManager.isWifiEnabled()) {
            String ssid = WifiUtils.getSsid(context);
            // A null name means WifiUtils could not report a network, for example while Wi-Fi is
            // on but not yet connected, so a waiting text is shown rather than an empty name.
            if (ssid != null) {
                statusText.setText(getResources().getString(R.string.connect_to, ssid));
            } else {
                statusText.setText(getResources().getString(R.string.please_wait));
            }
            wifiSwitch.setChecked(true);
        } else {
            if (AppMessages.isNetworkConnected(context)) {
                wifiSwitch.setChecked(false);
                statusText.setText(getResources().getString(R.string.connect_to, "Mobile data"));
            } else {
                wifiSwitch.setChecked(false);
                statusText.setText(getResources().getString(R.string.disconnect));
            }
        }
    }

    /**
     * Handles only click type "deeplink", compared without regard to case; other types are
     * ignored. Any exception is caught and printed, so a failed deep link never crashes the home
     * screen.
     */
    private void handleDeeplink(String clickType, String clickValue) {
        try {
            if (clickType != null && clickValue != null) {
                Log.d("EXitPageWithType", "Checking ExitPage On Mapper Calling.." + clickType + "  " + clickValue);
                if (clickType.equalsIgnoreCase("deeplink")) {
                    switch (clickValue) {
                        // These six values are passed to the ad manager's deep-link handler and
                        // leave this activity open.
                        case "gcm_force_appUpdate":
                        case "gcm_shareapp":
                        case "gcm_feedback":
                        case "gcm_rateapp":
                        case "gcm_removeads":
                        case "gcm_moreapp":
                            AdManager.getInstance().openDeeplink(MainActivity.this, clickValue);
                            break;

                        // Any other value opens its feature screen through handleClickValue, then
                        // closes the home screen, so Back from that screen does not return here.
                        default:
                            handleClickValue(clickValue);
                            finish();
                            break;

                    }
                }
            }
        } catch (Exception p) {
            System.out.println("AHandler.callingForMapper excep " + p.getMessage());
        }
    }

    /**
     * Results come in three groups: 530 for the update flow, 101 to 104 from the Wi-Fi settings
     * screen opened by ensureWifiEnabled, and 401 to 404, the same codes the feature buttons pass
     * to hasRequiredPermissions. Codes without a case, such as 100 from the switch and 202, need
     * no follow-up; onResume refreshes the switch afterwards.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("MainActivity.onActivityResult " + requestCode + " " + resultCode);
        switch (requestCode) {
            case 530: { // IN APP UPDATE RESULT
                // If the user cancels or the update fails, the listener is removed and the normal
                // launch prompt runs as if no update had been found.
                if (resultCode != Activity.RESULT_OK) {
                    inAppUpdateManager.unregisterListener();
                    onUpdateNotAvailable();
                    System.out.println("InAppUpdateManager MainActivity.onActivityResult RESULT_CANCELED " + resultCode);
                } else {
                    System.out.println("InAppUpdateManager MainActivity.onActivityResult RESULT_OK " + resultCode);
                }
                break;
            }
            // Each code from 101 to 104 matches one feature screen. It opens only if the user
            // actually turned Wi-Fi on in settings, and no full-screen ad is shown on this path.
            case 101:
                if (MainApplication.wifiManager.isWifiEnabled()) {
                    startActivity(new Intent(this, WifiListActivity.class));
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

            // The permission codes re-run the whole gate with false as the last argument instead
            // of the true used on button clicks, then go through ensureWifiEnabled with that
            // feature's 10x code. For example, code 401 leads on to 101 and the Wi-Fi list.
            case 401:
                if (WifiUtils.hasRequiredPermissions(this, 401, false)) {
                    if (ensureWifiEnabled(this, 101)) {
                        startActivity(new Intent(this, WifiListActivity.class));
                        showFullAds();
                    }
                }
                break;
            case 403:
                if (WifiUtils.hasRequiredPermissions(this, 403, false)) {
                    if (ensureWifiEnabled(this, 103)) {
                        startActivity(new Intent(this, WifiScannerActivity.class));
                        showFullAds();
                    }
                }
                break;
            case 402:
                if (WifiUtils.hasRequiredPermissions(this, 402, false)) {
                    if (ensureWifiEnabled(this, 102)) {
                        startActivity(new Intent(this, KeyActivity.class));
                        showFullAds();
                    }
                }
                break;
            case 404:
                if (WifiUtils.hasRequiredPermissions(this, 404, false)) {
                    if (ensureWifiEnabled(this, 104)) {
                        startActivity(new Intent(this, IpInfoActivity.class));
                        showFullAds();
                    }
                }
                break;

        }
    }

    /**
     * Returns whether Wi-Fi is on right now. When it is off, a dialog is shown and false is
     * returned at once, so callers stop; the user's choice continues through enableWifiFromDialog,
     * whose settings screen comes back to onActivityResult under requestCode.
     */
    private boolean ensureWifiEnabled(Context context, int requestCode) {
        if (!MainApplication.wifiManager.isWifiEnabled()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setTitle("WIFI Permission");
            alertDialog.setMessage("The app needs WIFI permissions. Please grant this permission to continue using the features of the app.");
            alertDialog.setPositiveButton(android.R.string.yes, (d, which) -> enableWifiFromDialog(requestCode, d, which));
            alertDialog.setNegativeButton(android.R.string.no, (d, which) -> cancelWifiDialog(context, d, which));
            alertDialog.show();
        }

        // Read again rather than cached, so it reflects any change made while the dialog was being
        // set up.
        return MainApplication.wifiManager.isWifiEnabled();
    }

    /**
     * Unregisters the two receivers registered in initReceiversAndListeners, each through the same
     * manager that registered it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("testing destroy...");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mapperReceiver);
        unregisterReceiver(wifiStateReceiver);
        System.out.println("MainActivity.onDestroy ");

    }


    /**
     * Back first closes an open drawer; otherwise it shows the exit prompt over the root layout.
     * The key is never passed to the superclass, so Back alone does not close the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        System.out.println("testing..." + event);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            } else {
                AdManager.getInstance().showExitPrompt(this, findViewById(R.id.mainRootLayout));
            }
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * The drawer is closed before acting on any item, so it does not stay open over the screen the
     * item opens. Returning true marks every item as handled, including ids that have no case.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        closeDrawerIfOpen();
        switch (item.getItemId()) {
            case R.id.nav_setting:
                EventTracker.logEvent(MainActivity.this, "FIRBASE_MENU_SETTINGS");
                startActivity(new Intent(this, SettingActivity.class));
                showFullAds();
                break;

            // Feedback, more apps and share each use a new AppMessages instance; none of them show
            // a full-screen ad, unlike settings and the premium screen.
            case R.id.nav_feedback: {
                EventTracker.logEvent(MainActivity.this, "FIRBASE_MENU_FEEDBACK");
                AppMessages messages = new AppMessages();
                messages.sendFeedback(MainActivity.this);
                break;
            }

            case R.id.nav_free_apps: {
                EventTracker.logEvent(MainActivity.this, "FIRBASE_MENU_MORE_APP");
                AppMessages messages = new AppMessages();
                messages.openMoreApps(this);
                break;
            }
            case R.id.nav_share: {
                EventTracker.logEvent(MainActivity.this, "FIRBASE_MENU_SHARE_APP");
                AppMessages messages = new AppMessages();
                messages.shareApp(MainActivity.this);
                break;
            }

            case R.id.nav_about: {
                EventTracker.logEvent(MainActivity.this, "FIRBASE_MENU_ABOUT_US");
                AdManager.getInstance().openAboutUs(this);
                break;
            }

            case R.id.nav_rate_us: {
                EventTracker.logEvent(MainActivity.this, "FIRBASE_MENU_RATE_APP");
                RateDialog rateDialog = new RateDialog();
                rateDialog.show(true, this);
                break;
            }

            case R.id.nav_pro: {
                EventTracker.logEvent(MainActivity.this, "GA_FIRBASE_MENU_PRO");
                AdManager.getInstance().openPremium(this);
                showFullAds();
                break;
            }
        }
        return true;

    }

    /**
     * Also called from onActivityResult when the update screen is cancelled, so the launch prompt
     * runs whether no update exists or the user declined one.
     */
    @Override
    public void onUpdateNotAvailable() {
        System.out.println("InAppUpdateManager MainActivityV2.onUpdateNotAvailable ");
        AdManager.getInstance().handleLaunchPrompt(this);
    }

    @Override
    public void onUpdateAvailable() {
        System.out.println("InAppUpdateManager MainActivityV2.onUpdateAvailable ");
    }

    @Override
    protected void onPause() {
        super.onPause();
        System.out.println("MainActivity.onPause");
    }

    /**
     * The location answer is judged only by the first entry, fine location, because it is first in
     * the requested array. An empty result array, which can occur when the request is interrupted,
     * counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == locationPermissionCode) {
            {
                if (grantResults.length > 0
                        && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    // On a grant, the caller ID setup continues with usage access, as on the first
                    // launches in setUpViews, but without the launch counter check.
                    if (AppUtils.hasUsageAccess(this)) {
                        startCallerIdFlow();
                    } else {
                        AppUtils.requestUsageAccess(this, 172);
                    }
                } else {
                    // On a denial, the user can ask again or choose "not now", which closes the
                    // activity.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setTitle(getResources().getString(R.string.requried_permission));
                    alertDialog.setMessage(getResources().getString(R.string.allow_permission_text))
                            .setPositiveButton(getResources().getString(R.string.enable), (di, which) -> requestLocationPermission(di, which))
                            .setNegativeButton(getResources().getString(R.string.not_now), (di, which) -> exitOnPermissionDenied(di, which));
                    alertDialog.create().show();
                }
            }
        } else if (requestCode == 172) {
            startCallerIdFlow();
        }

    }

    /**
     * onCallerIdReady is passed as the callback and takes a success flag; the next step runs
     * whatever that flag says.
     */
    private void startCallerIdFlow() {
        Calldorado.h(MainActivity.this, this::onCallerIdReady);
    }

    private void onCallerIdReady(boolean success) {
        Calldorado.n(MainActivity.this);
    }

    /**
     * The listener runs whenever the switch's checked state changes, whether the user taps it or
     * code calls setChecked.
     */
    private void handleWifiSwitchToggle(Activity activity) {
        wifiSwitch.setOnCheckedChangeListener((button, isChecked) -> onWifiSwitchChanged(activity, button, isChecked));
    }

    /**
     * Turning the switch on goes through the same enable dialog as the feature buttons, using
     * request code 100; turning it off calls disableWifi.
     */
    private void onWifiSwitchChanged(Activity activity, CompoundButton button, boolean isChecked) {
        if (isChecked) {
            ensureWifiEnabled(activity, 100);
        } else {
            disableWifi();
        }
    }

    /**
     * Does nothing if Wi-Fi is already off. From Android 10 apps can no longer switch Wi-Fi
     * directly, so the user is sent to Wi-Fi settings instead; the returned code 100 has no case,
     * and onResume corrects the switch afterwards.
     */
    private void disableWifi() {
        if (MainApplication.wifiManager.isWifiEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 100);
            } else {
                MainApplication.wifiManager.setWifiEnabled(false);
            }
        }
    }

    /**
     * Refreshes the update state and the Wi-Fi status each time the screen returns, for example
     * after the user leaves the Wi-Fi settings screen, and republishes the launcher shortcuts
     * where the platform supports them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        inAppUpdateManager.checkUpdateState();
        updateWifiStatus(this);

        // App shortcuts need Android 7.1 or later, matching the RequiresApi mark on addShortcuts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
            addShortcuts();

    }

    private void handleWifiListButton(Activity activity) {
        findViewById(R.id.ll1).setOnClickListener(view -> onWifiListClick(activity, view));
    }

    /**
     * Wi-Fi list gate: permission check with code 401, then Wi-Fi check with code 101. Before
     * Android 10 the app's own list opens with a full-screen ad; from Android 10 the system
     * network picker opens under code 202, which onActivityResult does not handle.
     */
    private void onWifiListClick(Activity activity, View view) {
        EventTracker.logEvent(MainActivity.this, "FIREBASE_HOME_WIFI_LIST");
        if (WifiUtils.hasRequiredPermissions(activity, 401, true)) {
            if (ensureWifiEnabled(activity, 101)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    startActivity(new Intent(MainActivity.this, WifiListActivity.class));
                    showFullAds();
                } else {
                    startActivityForResult(new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK), 202);
                }
            }
        }
    }

    private void handleWifiPasswordButton(Activity activity) {
        findViewById(R.id.ll2).setOnClickListener(view -> onWifiPasswordClick(activity, view));
    }

    /**
     * Same gate as the Wi-Fi list, with codes 402 and 102, leading to the key screen.
     */
    private void onWifiPasswordClick(Activity activity, View view) {
        EventTracker.logEvent(MainActivity.this, "FIREBASE_HOME_WIFI_PASSWORD");
        if (WifiUtils.hasRequiredPermissions(activity, 402, true)) {
            if (ensureWifiEnabled(activity, 102)) {
                startActivity(new Intent(activity, KeyActivity.class));
                showFullAds();
            }
        }
    }

    private void handleConnectedDeviceButton(Activity activity) {
        findViewById(R.id.ll3).setOnClickListener(view -> onConnectedDeviceClick(activity, view));
    }

    /**
     * Same gate with codes 403 and 103, leading to the network scanner screen.
     */
    private void onConnectedDeviceClick(Activity activity, View view) {
        EventTracker.logEvent(MainActivity.this, "FIREBASE_HOME_WIFI_CONNECTED_DEVICE");
        if (WifiUtils.hasRequiredPermissions(activity, 403, true)) {
            if (ensureWifiEnabled(activity, 103)) {
                startActivity(new Intent(activity, WifiScannerActivity.class));
                showFullAds();
            }
        }
    }

    private void handleIpInfoButton(Activity activity) {
        findViewById(R.id.ll4).setOnClickListener(view -> onWifiSignalClick(activity, view));
    }

    /**
     * Same gate with codes 404 and 104, leading to the IP info screen.
     */
    private void onWifiSignalClick(Activity activity, View view) {
        EventTracker.logEvent(MainActivity.this, "FIREBASE_HOME_WIFI_SIGNAL");
        if (WifiUtils.hasRequiredPermissions(activity, 404, true)) {
            if (ensureWifiEnabled(activity, 104)) {

                startActivity(new Intent(activity, IpInfoActivity.class));
                showFullAds();
            }
        }
    }

    private void handleVpnButton() {
        findViewById(R.id.vpnClick).setOnClickListener(this::onVpnClick);
    }

    /**
     * Opens the VPN screen and shows a full-screen ad, with no permission or Wi-Fi check first.
     */
    private void onVpnClick(View view) {
        startActivity(new Intent(MainActivity.this, com.android.vpnapp.activity.MainActivity.class));
        showFullAds();
    }

    /**
     * Repeats the original request with the same code, so the next answer comes back through
     * onRequestPermissionsResult again.
     */
    private void requestLocationPermission(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        }, locationPermissionCode);
    }

    /**
     * Refusing location access after the explanation closes the home screen.
     */
    private void exitOnPermissionDenied(DialogInterface dialog, int which) {
        dialog.cancel();
        finish();
    }

    /**
     * From Android 10 the user must turn Wi-Fi on in settings, and the passed code brings control
     * back to the matching case in onActivityResult. On older versions Wi-Fi is switched on
     * directly, and the feature is not opened by this dialog; the user has to tap again.
     */
    private void enableWifiFromDialog(int requestCode, DialogInterface dialog, int which) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), requestCode);
            dialog.dismiss();
        } else {
            MainApplication.wifiManager.setWifiEnabled(true);
        }
    }

    /**
     * Declining refreshes the status first, so a switch that was set on by the user moves back to
     * match the actual Wi-Fi state.
     */
    private void cancelWifiDialog(Context context, DialogInterface d, int which) {
        updateWifiStatus(context);
        d.dismiss();
    }

    /**
     * Publishes three launcher shortcuts, for the Wi-Fi list, the internet blocker and the speed
     * test. The fixed ids mean that calling this on every resume updates the same three entries
     * instead of adding more.
     */
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    private void addShortcuts(){
        ShortcutManager shortcutManager= getSystemService(ShortcutManager.class);
        ShortcutInfo wifiShortcut= new ShortcutInfo.Builder(this,"ID1")
                .setShortLabel(getString(R.string.wifi_list))
                .setLongLabel(getString(R.string.wifi_list))
                .setIcon(Icon.createWithResource(this,R.drawable.ic_wifi))
                .setIntent(new Intent(Intent.ACTION_MAIN, Uri.EMPTY, this, WifiListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                .build();

        ShortcutInfo netBlockerShortCut= new ShortcutInfo.Builder(this,"ID2")
                .setShortLabel(getString(R.string.internet_blocker))
                .setLongLabel(getString(R.string.internet_blocker))
                .setIcon(Icon.createWithResource(this,R.drawable.ic_internet_blocker))
                .setIntent(new Intent(Intent.ACTION_MAIN,Uri.EMPTY,this, NetBlockerActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                .build();
        ShortcutInfo internetSpeedTestShortcut=new ShortcutInfo.Builder(this,"ID3")
                .setShortLabel(getString(R.string.internet_speed_test))
                .setLongLabel(getString(R.string.internet_speed_test))
                .setIcon(Icon.createWithResource(this,R.drawable.ic_internet_speed_test))
                .setIntent(new Intent(Intent.ACTION_MAIN,Uri.EMPTY,this,SpeedCheckActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                .build();
        List<ShortcutInfo> shortcutInfoList=new ArrayList<ShortcutInfo>();
        shortcutInfoList.add(wifiShortcut);
        shortcutInfoList.add(netBlockerShortCut);
        shortcutInfoList.add(internetSpeedTestShortcut);
        shortcutManager.addDynamicShortcuts(shortcutInfoList);



    }



    /**
     * Maps a deep-link value to a feature screen. A null or unknown value does nothing. The
     * package name is always read from the intent that launched this activity, even when the value
     * came from a broadcast.
     */
    private void handleClickValue(String clickValue) {
        String pName = getIntent().getStringExtra("PackageName");
        if (clickValue != null) {
            switch (clickValue) {
                // Opens the single-app details screen only when there is a network connection;
                // otherwise a toast explains that the internet is needed.
                case "DL_NOTIFICATION_SINGLE_APP":
                    if (AppMessages.isNetworkConnected(this)) {
                        Intent intent = new Intent(this, AppDetailsActivity.class);
                        intent.putExtra("PackageName", pName);
                        intent.putExtra("type", "SingleApp_Notification");
                        startActivity(intent);
                        EventTracker.logEvent(this, "FIRBASE_SINGLEAPP_NOTIFICATION_CLICK");
                    } else {
                        Toast.makeText(this, R.string.internetConnetion, Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Starting the parent screen and then its settings screen stacks both, so Back
                // from the settings returns to the parent rather than to the home screen. The same
                // pattern is used for the update and speed-history values below.
                case "DL_APP_SETTING":
                    startActivity(new Intent(this, AppUseActivity.class));
                    startActivity(new Intent(this, AppUsesSettingActivity.class));
                    break;
                case "DL_WIFI_SIGNAL":
                    startActivity(new Intent(this, IpInfoActivity.class));
                    break;
                case "DL_SU_UPDATE_FOUND":
                    // The "_data" extra chooses which list the software update screen shows;
                    // without it, as in the settings case, that screen opens in its default state.
                    startActivity(new Intent(this, SoftwareUpdateActivity.class).putExtra("_data", "Update_Found"));
                    break;
                case "DL_SU_DOWNLOAD_APP":
                    startActivity(new Intent(this, SoftwareUpdateActivity.class).putExtra("_data", "Downloaded_Apps"));
                    break;
                case "DL_SU_SYSTEM_APP":
                    startActivity(new Intent(this, SoftwareUpdateActivity.class).putExtra("_data", "System_Apps"));
                    break;
                case "DL_SU_SETTING":
                    startActivity(new Intent(this, SoftwareUpdateActivity.class));
                    startActivity(new Intent(this, UpdateSettingActivity.class));
                    break;
                case "DL_INTERNET_SPEED":
                    startActivity(new Intent(this, SpeedCheckActivity.class));
                    break;
                case "DL_INTERNET_SPEED_HISTORY":
                    startActivity(new Intent(this, SpeedCheckActivity.class));
                    startActivity(new Intent(this, SpeedHistoryActivity.class));
                    break;
                case "DL_APP_USAGES":
                    startActivity(new Intent(this, AppUseActivity.class));
                    break;
                case "DL_NET_BLOCKER":
                    startActivity(new Intent(this, NetBlockerActivity.class));
                    break;
                case "DL_WIFI_LIST":
                    startActivity(new Intent(this, WifiListActivity.class));
                    break;
                case "DL_WIFI_PASSWORD":
                    startActivity(new Intent(this, KeyActivity.class));
                    break;
                case "DL_WIFI_BOOSTER":
                    startActivity(new Intent(this, RAMActivity.class));
                    break;
                case "DL_PHONE_DETAILS":
                    SimPhoneActivity.start(this, "KEY_TYPE_PHONE");
                    break;
                case "DL_WIFI_CONNECTED_DEVICE":
                    startActivity(new Intent(this, WifiScannerActivity.class));
                    break;
                // Overlay permission only exists from Android 6, so on older versions this value
                // does nothing.
                case "DL_Permission_CDO":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestOverlayPermission();
                    }
                    break;

            }
        }
    }

    /**
     * Explains the overlay request in a dialog only when permission is still missing; if it is
     * already granted, a toast confirms it instead.
     */
    private void requestOverlayPermission() {
        if (!Settings.canDrawOverlays(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.app_name));
            builder.setIcon(R.drawable.app_icon);
            builder.setMessage("Smart Caller ID would like to appear above other apps");
            builder.setPositiveButton("Allow", (di, which) -> openOverlaySettings(di, which));
            builder.setNegativeButton("Not Now", (di, which) -> di.cancel());
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            Toast.makeText(this, "CallerID Activated", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the overlay permission page for this package. Its result returns under 202, which
     * onActivityResult does not handle.
     */
    private void openOverlaySettings(DialogInterface dialog, int which) {
        dialog.cancel();
        startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getApplicationContext().getPackageName())), 202);
    }

    /**
     * Positions match the adapter's item order, so reordering the adapter items means changing
     * these cases too. Each case logs an event, opens its screen and shows a full-screen ad;
     * unknown positions do nothing.
     */
    @Override
    public void onDashboardItemClick(int position) {
        switch (position) {
            case 0:
                EventTracker.logEvent(MainActivity.this, "FIREBASE_DASHBOARD_INTERNET_BLOCKER");
                startActivity(new Intent(this, NetBlockerActivity.class));
                showFullAds();
                break;
            case 1:
                EventTracker.logEvent(MainActivity.this, "FIREBASE_DASHBOARD_APP_DATA_USAGE");
                startActivity(new Intent(this, SoftwareUpdateActivity.class));

                showFullAds();
                break;
            case 2:
                EventTracker.logEvent(MainActivity.this, "FIREBASE_DASHBOARD_SOFTWARE_UPDATE");
                startActivity(new Intent(this, SpeedCheckActivity.class));
                showFullAds();
                break;
            case 3:
                EventTracker.logEvent(MainActivity.this, "FIREBASE_DASHBOARD_INTERNET_SPEED");
                startActivity(new Intent(this, AppUseActivity.class));
                showFullAds();
                break;
            case 4:
                EventTracker.logEvent(MainActivity.this, "FIREBASE_DASHBOARD_WIFI_BOOSTER");
                startActivity(new Intent(this, RAMActivity.class));
                showFullAds();
                break;
            case 5:
                EventTracker.logEvent(MainActivity.this, "FIREBASE_DASHBOARD_PHONE");
                SimPhoneActivity.start(this, "KEY_TYPE_PHONE");
                showFullAds();
                break;
            case 6:
                EventTracker.logEvent(MainActivity.this, "FIREBASE_DASHBOARD_SIM");

                SimPhoneActivity.start(this, "KEY_TYPE_SIM");
                showFullAds();
                break;
        }

    }

    /**
     * Sizes the switch as a share of the full screen: 37.5 percent of its width and 14.58 percent
     * of its height, truncated to whole pixels. For example, on a 1080 by 2340 screen, 1080 times
     * 37.5 over 100 gives 405 and 2340 times 14.58 over 100 gives 341.172, which becomes 341.
     */
    private void setToggleSize() {
        DisplayMetrics dm2 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm2);
        int screenHeight = dm2.heightPixels;
        int screenWidth = dm2.widthPixels;
        int typeWidth = (int) (screenWidth * 37.5 / 100);
        int typeHeight = (int) (screenHeight * 14.58 / 100);
        System.out.println("MainActivity.setToggleHeightAndWidth " + typeHeight + " " + typeWidth);
        wifiSwitch.setWidth(typeWidth);
        wifiSwitch.setHeight(typeHeight);
    }

    /**
     * Used by the menu handler so the drawer is already closed by the time the chosen screen
     * opens.
     */
    private void closeDrawerIfOpen() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

}
