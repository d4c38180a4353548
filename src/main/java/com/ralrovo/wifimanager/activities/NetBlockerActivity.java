/*
 * Per-app network blocking screen: a switch turns a local VPN sinkhole on or off, and a
 * pull-to-refresh list shows the rules per app. Turning the switch on writes the "enabled"
 * preference, checks the system always-on VPN settings and asks for VpnService consent; the
 * outcome arrives in onActivityResult under request code 1, which starts ServiceSinkhole and then
 * chains the battery-optimization and data-saver prompts. Rules load off the main thread through
 * updateRules into RuleAdapter, triggered by permission checks, preference changes, package
 * installs or removals and swipe refresh. A "custom-message" local broadcast updates the
 * blocked-app count, and an "unblock_message" one re-runs the enable checks. The shared "enabled"
 * preference keeps the switch, the service and the dialogs in step.
 */
package com.ralrovo.wifimanager.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.net.VpnService;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.adapter.RuleAdapter;
import com.ralrovo.wifimanager.appusages.UsageAccess;
import com.ralrovo.wifimanager.utils.PreferenceStore;
import com.ralrovo.wifimanager.netblocker.Rule;
import com.ralrovo.wifimanager.netblocker.ServiceSinkhole;
import com.ralrovo.wifimanager.netblocker.Util;

import engine.app.analytics.EventTracker;

import java.util.List;

/**
 * Registers itself as a listener on the default shared preferences in initViews, so preference
 * writes made anywhere in this class loop back through onSharedPreferenceChanged.
 */
public class NetBlockerActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Holds the VPN-consent explanation dialog while it is showing; its dismiss listener sets it
     * back to null.
     */
    private AlertDialog vpnDialog = null;
    /**
     * Holds whichever of the battery-optimization or data-saver prompts is open; each prompt's
     * dismiss listener clears it.
     */
    private AlertDialog pendingDialog = null;
    private SwitchCompat enableSwitch;
    private SharedPreferences prefs = null;
    private RuleAdapter adapter = null;
    private RelativeLayout frm_permission;
    /**
     * Set true in initViews; the consent button and the rule loader's result handler act only
     * while it is true.
     */
    private boolean active = false;
    private SwipeRefreshLayout swipeRefresh;
    private PreferenceStore preferenceStore;
    private TextView txt_blocked_count;
    /**
     * Handles the "custom-message" local broadcast. It parses the "status" extra as an int, stores
     * it as the blocked count and shows it; a status of "4" gives "Apps blocked: 4".
     */
    private BroadcastReceiver batteryIntentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String batteryLevel = intent.getStringExtra("status");
            preferenceStore.setBlockedCount(Integer.parseInt(batteryLevel));
            txt_blocked_count.setText("Apps blocked: " + batteryLevel);
        }
    };
    /**
     * Handles the "unblock_message" local broadcast by repeating the same always-on checks and
     * consent flow that the switch listener in initViews runs when the switch is turned on.
     */
    private BroadcastReceiver invalidateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // If the system always-on VPN setting names another package, this app cannot take
                // over the VPN. Unchecking the switch fires its listener, which writes "enabled"
                // false and stops the service, but only when the switch was checked.
                String aoVpn = Settings.Secure.getString(getContentResolver(), "always_on_vpn_app");
                Log.i("NetGuard.Main", "Always-on=" + aoVpn);
                if (!TextUtils.isEmpty(aoVpn)) {
                    if (!getPackageName().equals(aoVpn)) {
                        enableSwitch.setChecked(false);
                        Toast.makeText(NetBlockerActivity.this, R.string.msg_always_on, Toast.LENGTH_LONG).show();
                        return;
                    }

                    // The lockdown setting is checked only when the "filter" preference is true;
                    // any non-zero lockdown value blocks enabling.
                    if (prefs.getBoolean("filter", false)) {
                        int lockdown = Settings.Secure.getInt(getContentResolver(), "always_on_vpn_lockdown", 0);
                        Log.i("NetGuard.Main", "Lockdown=" + lockdown);
                        if (lockdown != 0) {
                            enableSwitch.setChecked(false);
                            Toast.makeText(NetBlockerActivity.this, R.string.msg_always_on_lockdown, Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                }

                try {

                    // VpnService.prepare returns null when consent is already granted, so the
                    // request-code-1 result handler is called directly with RESULT_OK instead of
                    // through the system dialog.
                    final Intent prepareIntent = VpnService.prepare(NetBlockerActivity.this);
                    if (prepareIntent == null) {
                        Log.i("NetGuard.Main", "Prepare done");
                        onActivityResult(1, RESULT_OK, null);

                    } else {


                        // Show dialog
                        LayoutInflater inflater = LayoutInflater.from(NetBlockerActivity.this);
                        View view = inflater.inflate(R.layout.vpn, null, false);
                        vpnDialog = new AlertDialog.Builder(NetBlockerActivity.this)
                                .setView(view)
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // If active is false, pressing the button only closes the
                                        // dialog and the consent activity is never launched.
                                        if (active) {
                                            Log.i("NetGuard.Main", "Start intent=" + prepareIntent);
                                            try {
                                                // Request code 1 routes the system consent result to
                                                // the VPN branch of onActivityResult.
                                                startActivityForResult(prepareIntent, 1);
                                            } catch (Throwable ex) {
                                                Log.e("NetGuard.Main", ex.toString() + "\n" + Log.getStackTraceString(ex));
                                                // A launch failure is handled like a refused
                                                // consent, so the "enabled" preference ends up false
                                                // and the cancel toast shows.
                                                onActivityResult(1, RESULT_CANCELED, null);

                                                prefs.edit().putBoolean("enabled", false).apply();
                                            }
                                        }
                                    }
                                })
                                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        vpnDialog = null;
                                    }
                                })
                                .create();
                        vpnDialog.show();

                    }
                } catch (Throwable ex) {
                    Log.e("NetGuard.Main", ex.toString() + "\n" + Log.getStackTraceString(ex));

                    // Any failure while preparing clears "enabled"; the preference listener then
                    // unchecks the switch if it is still on.
                    prefs.edit().putBoolean("enabled", false).apply();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Registered in initViews for package-added and package-removed broadcasts with the "package"
     * data scheme, so the rule list reloads whenever apps are installed or removed.
     */
    private BroadcastReceiver packageChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("NetGuard.Main", "Received " + intent);
            Util.logExtras(intent);
            updateRules(null);
        }
    };
    /**
     * Below Android M, permissions are granted at install time, so the check is treated as passed
     * without asking.
     */
    private boolean hasPhonePermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                checkSelfPermission(Manifest.permission.READ_PHONE_STATE) ==
                        PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Runs only on Android N and later, and only when Util.dataSaving reports a restriction and
     * the system settings screen for this package resolves. It shows nothing once "nodata" is
     * true.
     */
    private void showDataSavingDialog() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            return;
        final Intent settings = new Intent(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS, Uri.parse("package:" + getPackageName()));
        if (Util.dataSaving(NetBlockerActivity.this) && getPackageManager().resolveActivity(settings, 0) != null) { // both restricted and settings available
            try {
                // This local prefs hides the field of the same name but reads the same default
                // preference file.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                if (prefs.getBoolean("nodata", false)) {
                    return;
                }
                LayoutInflater inflater = LayoutInflater.from(NetBlockerActivity.this);
                View view = inflater.inflate(R.layout.datasaving, null, false);
                final CheckBox cbDontAsk = (CheckBox) view.findViewById(R.id.cbDontAsk);


                pendingDialog = new AlertDialog.Builder(NetBlockerActivity.this)
                        .setView(view)
                        .setCancelable(true)
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                            // The checkbox state is saved on either button, so ticking it before
                            // pressing Yes or No suppresses the prompt on later calls.
                            prefs.edit().putBoolean("nodata", cbDontAsk.isChecked()).apply();
                            startActivity(settings);
                        })
                        .setNegativeButton(android.R.string.no, (dialog, which) -> {
                            prefs.edit().putBoolean("nodata", cbDontAsk.isChecked()).apply();
                        })
                        .setOnDismissListener(dialog -> {
                            pendingDialog = null;

                        })
                        .create();
                pendingDialog.show();
            } catch (Throwable ex) {
                Log.e("NetGuard.Main", ex + "\n" + ex.getStackTrace());
            }

        }
    }

    /**
     * Pull-to-refresh handler: clears the Rule cache, reloads the sinkhole service, queues a rule
     * reload and re-shows the stored blocked count. The cache is cleared before updateRules queues
     * Rule.getRules.
     */
    private void refresh() {
        Rule.clearCache(this);
        ServiceSinkhole.reload("pull", this, false);
        updateRules(null);
        System.out.println("ActivityMain.onRefresh");
        txt_blocked_count.setText("Apps blocked: " + preferenceStore.getBlockedCount());
    }

    /**
     * The button only re-checks state; refreshPermissionState is what asks for usage access when
     * it is missing.
     */
    private void onPermissionButtonClick(View view) {
        refreshPermissionState();
    }


    /**
     * Unlike updatePermissionState, this asks for usage access when it is missing and never
     * touches swipeRefresh. The order is usage access first, then phone state, and rules reload
     * only once both are granted.
     */
    private void refreshPermissionState() {

        if (UsageAccess.isGranted()) {
            frm_permission.setVisibility(View.GONE);
            if (!hasPhonePermission()) {
                requestPermissions();
            } else {
                updateRules(null);
            }
        } else {
            UsageAccess.requestAccess();
            frm_permission.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called at the end of initViews and from onResume. It does not ask for usage access; it only
     * shows the permission panel and disables pull-to-refresh. When both permissions are held, it
     * starts the spinner and reloads the rules.
     */
    private void updatePermissionState() {
        Log.d("BlockerFragment", "Test permissions..." + hasPhonePermission() + "  " + UsageAccess.isGranted());
        if (UsageAccess.isGranted()) {
            frm_permission.setVisibility(View.GONE);
            if (!hasPhonePermission()) {
                requestPermissions();
            } else {
                swipeRefresh.setEnabled(true);
                swipeRefresh.setRefreshing(true);
                updateRules(null);
            }
        } else {
            swipeRefresh.setEnabled(false);
            swipeRefresh.setRefreshing(false);

            frm_permission.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Asks for phone state and Wi-Fi state together under request code 171.
     */
    private void requestPermissions() {
        Log.d("BlockerFragment", "Test permissions.3333.." + hasPhonePermission() + "  " + UsageAccess.isGranted());
        String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE};
        ActivityCompat.requestPermissions(this, permissions, 171);
    }

    /**
     * The pkg argument is only logged; every call loads the full list through Rule.getRules on the
     * thread-pool executor, so calls made close together can run in parallel.
     */
    @SuppressLint("StaticFieldLeak")
    private void updateRules(final String pkg) {
        Log.i("NetGuard.Main", "Update search=" + pkg);

        new AsyncTask<Object, Object, List<Rule>>() {
            // Cleared when the result arrives, so if the load finishes before the posted runnable
            // in onPreExecute runs, the spinner is not switched on again.
            private boolean refreshing = true;

            @Override
            protected void onPreExecute() {
                swipeRefresh.post(() -> {
                    if (refreshing) swipeRefresh.setRefreshing(true);
                });
            }

            @Override
            protected List<Rule> doInBackground(Object... objects) {
                return Rule.getRules(false, NetBlockerActivity.this);
            }

            @Override
            protected void onPostExecute(List<Rule> result) {
                System.out.println("ActivityMain.onPostExecute" + result.size());
                // Results are dropped unless active is true; adapter and swipeRefresh are
                // null-checked because a load can start before initViews has assigned
                // swipeRefresh.
                if (active) {

                    if (adapter != null)
                        adapter.setRules(result);

                    if (swipeRefresh != null) {
                        refreshing = false;
                        swipeRefresh.setRefreshing(false);

                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Called after consent succeeds, and only on Android M and later. If Rule.batteryOptimizing is
     * true, the settings screen resolves and "nodoze" is unset, it shows the battery prompt;
     * otherwise it falls through to the data-saver prompt. So one call shows at most one of the
     * two.
     */
    public void checkBatteryOptimization() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        if (Rule.batteryOptimizing(this) && getPackageManager().resolveActivity(intent, 0) != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            if (!prefs.getBoolean("nodoze", false)) {

                // Ask whether to disable battery optimizations
                final Intent settings = intent;

                LayoutInflater inflater = LayoutInflater.from(NetBlockerActivity.this);
                View view = inflater.inflate(R.layout.datasaving, null, false);
                final CheckBox cbDontAsk = (CheckBox) view.findViewById(R.id.cbDontAsk);

                pendingDialog = new AlertDialog.Builder(NetBlockerActivity.this)
                        .setView(view)
                        .setCancelable(true)
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                            // If the inflated layout has no cbDontAsk, both buttons do nothing,
                            // and Yes does not open settings.
                            if (cbDontAsk != null) {
                                prefs.edit().putBoolean("nodoze", cbDontAsk.isChecked()).apply();
                                startActivity(settings);
                            }
                        })
                        .setNegativeButton(android.R.string.no, (dialog, which) -> {
                            if (cbDontAsk != null) {
                                prefs.edit().putBoolean("nodoze", cbDontAsk.isChecked()).apply();
                                dialog.dismiss();
                            }
                        })
                        .setOnDismissListener(dialog -> {
                            pendingDialog = null;
                        })
                        .create();
                pendingDialog.show();
            } else {
                showDataSavingDialog();
            }
        } else {
            showDataSavingDialog();
        }
    }

    /**
     * Request code 1 is VPN consent: "enabled" is written as whether the result was RESULT_OK, so
     * any other code turns it off, and only RESULT_CANCELED shows a toast. Request code 3 only
     * logs a target URI; it reads data without a null check when the result is OK. Other codes go
     * to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("DashboardActivityNew", "onActivityResult request=" + requestCode +
                " result=" + resultCode + " ok=" + (resultCode == RESULT_OK));

        if (requestCode == 1) {
            // This write fires onSharedPreferenceChanged, which moves the switch to match, for
            // example back to off after a refusal.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("enabled", resultCode == RESULT_OK).apply();
            if (resultCode == RESULT_OK) {
                ServiceSinkhole.start("prepared", this);
                Toast.makeText(this, R.string.msg_on, Toast.LENGTH_SHORT).show();
                // The battery and data-saver prompts appear only after the service has been
                // started.
                checkBatteryOptimization();
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, R.string.msg_vpn_cancelled, Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                Uri target = data.getData();
                // When the result carries a directory-path extra, the URI is treated as a folder
                // and "/logcat.txt" is appended; for example ".../exports" becomes
                // ".../exports/logcat.txt".
                if (data.hasExtra("org.openintents.extra.DIR_PATH"))
                    target = Uri.parse(target + "/logcat.txt");
                Log.i("DashboardActivityNew", "Export URI=" + target);
            }
        } else {
            Log.w("DashboardActivityNew", "Unknown activity result request=" + requestCode);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored count, since the "custom-message" receiver may have updated it while
        // the screen was in the background.
        txt_blocked_count.setText("Apps blocked: " + preferenceStore.getBlockedCount());

        updatePermissionState();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String name) {
        Log.i("NetGuard.Main", "Preference " + name + "=" + this.prefs.getAll().get(name));

        // setChecked runs only when the switch differs from the stored value; a real change fires
        // the switch listener, which writes the same value back.
        if ("enabled".equals(name)) {
            boolean enabled = this.prefs.getBoolean(name, false);
            if (enableSwitch.isChecked() != enabled)
                enableSwitch.setChecked(enabled);

        } else if ("whitelist_wifi".equals(name) ||
                "screen_on".equals(name) ||
                "screen_wifi".equals(name) ||
                "whitelist_other".equals(name) ||

                "screen_other".equals(name) ||
                "whitelist_roaming".equals(name) ||
                "show_user".equals(name) ||
                "show_system".equals(name) ||
                "show_nointernet".equals(name) ||
                "show_disabled".equals(name) ||
                "sort".equals(name) ||
                "imported".equals(name)) {

            // Each listed key changes which rules exist or how they are shown, so the whole list
            // is reloaded.
            updateRules(null);

            this.prefs.getBoolean("screen_on", true);
            this.prefs.getBoolean("whitelist_wifi", false);
            this.prefs.getBoolean("whitelist_other", false);
            this.prefs.getBoolean("hint_whitelist", true);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_netblocker;
    }

    /**
     * The order matters: prefs, active, the adapter and enableSwitch are set before any listener
     * can use them. swipeRefresh is assigned only after the switch listener and the
     * ServiceSinkhole sync, and updatePermissionState runs last, once the permission panel and
     * swipeRefresh exist.
     */
    @Override
    public void initViews() {
        Toolbar tool = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tool);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        final Context context = this;


        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        active = true;

        frm_permission = findViewById(R.id.permission_layout);


        preferenceStore = new PreferenceStore(this);
        txt_blocked_count = findViewById(R.id.txt_blocked_count);


        RecyclerView rvList = findViewById(R.id.rv_netblocker);


        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        adapter = new RuleAdapter(this);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);


        TextView btn_apply = findViewById(R.id.btn_apply_permission);

        // Both receivers are local broadcasts within the app, and onDestroy unregisters them.
        LocalBroadcastManager.getInstance(this).registerReceiver(batteryIntentReceiver, new IntentFilter("custom-message"));
        LocalBroadcastManager.getInstance(this).registerReceiver(invalidateReceiver, new IntentFilter("unblock_message"));
        enableSwitch = findViewById(R.id.swEnabled);
        txt_blocked_count.setText("Apps blocked: " + preferenceStore.getBlockedCount());


        // The switch is set before its listener is attached, so restoring the stored state does
        // not write preferences or start the consent flow.
        final boolean enabled = prefs.getBoolean("enabled", false);
        boolean initialized = prefs.getBoolean("initialized", false);
        enableSwitch.setChecked(enabled);
        // Writes the new state to both the shared preference and PreferenceStore before anything
        // else. On, it runs the always-on checks and then the consent flow, which ends in
        // onActivityResult. Off, it stops the service and empties the list.
        enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                Log.i("NetGuard.Main", "Switch=" + isChecked);
                prefs.edit().putBoolean("enabled", isChecked).apply();
                preferenceStore.setEnabled(isChecked);

                if (isChecked) {
                    EventTracker.logEvent(context, "FIREBASE_NET_BLOCKER__Main_Services_On");
                    try {

                        String aoVpn = Settings.Secure.getString(getContentResolver(), "always_on_vpn_app");
                        Log.i("NetGuard.Main", "Always-on=" + aoVpn);
                        if (!TextUtils.isEmpty(aoVpn)) {
                            if (!getPackageName().equals(aoVpn)) {
                                enableSwitch.setChecked(false);
                                Toast.makeText(NetBlockerActivity.this, R.string.msg_always_on, Toast.LENGTH_LONG).show();
                                return;
                            }

                            if (prefs.getBoolean("filter", false)) {
                                int lockdown = Settings.Secure.getInt(getContentResolver(), "always_on_vpn_lockdown", 0);
                                Log.i("NetGuard.Main", "Lockdown=" + lockdown);
                                if (lockdown != 0) {
                                    enableSwitch.setChecked(false);
                                    Toast.makeText(NetBlockerActivity.this, R.string.msg_always_on_lockdown, Toast.LENGTH_LONG).show();
                                    return;
                                }
                            }
                        }

                        final Intent prepareIntent = VpnService.prepare(NetBlockerActivity.this);
                        if (prepareIntent == null) {
                            Log.i("NetGuard.Main", "Prepare done");
                            onActivityResult(1, RESULT_OK, null);

                        } else {

                            // Show dialog
                            LayoutInflater inflater = LayoutInflater.from(NetBlockerActivity.this);
                            View view1 = inflater.inflate(R.layout.vpn, null, false);
                            vpnDialog = new AlertDialog.Builder(NetBlockerActivity.this)
                                    .setView(view1)
                                    .setCancelable(false)
                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (active) {
                                                Log.i("NetGuard.Main", "Start intent=" + prepareIntent);
                                                try {
                                                    startActivityForResult(prepareIntent, 1);
                                                } catch (Throwable ex) {
                                                    Log.e("NetGuard.Main", ex.toString() + "\n" + Log.getStackTraceString(ex));
                                                    onActivityResult(1, RESULT_CANCELED, null);

                                                    prefs.edit().putBoolean("enabled", false).apply();
                                                }
                                            }
                                        }
                                    })
                                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            vpnDialog = null;
                                        }
                                    })
                                    .create();
                            vpnDialog.show();

                        }
                    } catch (Throwable ex) {
                        Log.e("NetGuard.Main", ex.toString() + "\n" + Log.getStackTraceString(ex));

                        prefs.edit().putBoolean("enabled", false).apply();
                    }
                } else {

                    // context is the activity itself, captured as final, so this check always
                    // passes here.
                    if (context != null) {
                        EventTracker.logEvent(context, "FIREBASE_NET_BLOCKER__Main_Services_Off");
                        ServiceSinkhole.stop("switch off", context, false);
                        adapter.clear();
                    }
                }
            }
        });
        // Unless the launching intent has an "Approve" extra, the service is started or stopped to
        // match the stored "enabled" flag when the screen opens.
        if (!getIntent().hasExtra("Approve")) {
            if (enabled)
                ServiceSinkhole.start("UI", this);
            else
                ServiceSinkhole.stop("UI", this, false);
        }

        // Swipe to refresh
        TypedValue tv = new TypedValue();
        // Resolves the theme's colorPrimary for the spinner background, while the arrow itself
        // stays white.
        getTheme().resolveAttribute(R.attr.colorPrimary, tv, true);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE);
        swipeRefresh.setProgressBackgroundColorSchemeColor(tv.data);
        swipeRefresh.setOnRefreshListener(() -> refresh());

        // Listen for preference changes
        prefs.registerOnSharedPreferenceChangeListener(this);

        // Listen for package changes
        IntentFilter ifPackage = new IntentFilter();
        // Package broadcasts carry a "package:" URI, so the filter needs that data scheme or the
        // receiver would never match.
        ifPackage.addAction(Intent.ACTION_PACKAGE_ADDED);
        ifPackage.addAction(Intent.ACTION_PACKAGE_REMOVED);
        ifPackage.addDataScheme("package");
        registerReceiver(packageChangedReceiver, ifPackage);

        btn_apply.setOnClickListener(v -> onPermissionButtonClick(v));
        LinearLayout mAdView = findViewById(R.id.adsBanner);

        View banner = getBannerAd();
        mAdView.addView(banner);

        // Called last so the permission panel, swipeRefresh and adapter are all ready before the
        // first rule load.
        updatePermissionState();
    }

    @Override
    protected void onDestroy() {
        // These calls undo the receiver registrations made in initViews.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(batteryIntentReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(invalidateReceiver);
        unregisterReceiver(packageChangedReceiver);
        super.onDestroy();
    }

}
