/*
 * Runs the net-blocking screen. It lists per-app Rule entries in a RecyclerView, shows a count of
 * blocked apps, and drives a master switch that starts or stops ServiceSinkhole through the
 * platform VPN consent flow. onCreateView binds the views and registers two local broadcast
 * receivers, a package add/remove receiver and a shared-preference listener; onDestroy unregisters
 * all four and clears running. The "enabled" preference is shared state: the switch handlers,
 * onActivityResult and the consent dialogs write it, and onSharedPreferenceChanged mirrors outside
 * changes back onto the switch. updateApplicationList loads rules on a background thread and, for
 * non-purchased installs, mixes in ad placeholder rows; below Android 10, onResume reloads the
 * list only once usage access is granted.
 */
package com.dorvitra.netblocker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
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
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.application.appsrc.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.dorvitra.netblocker.adapter.NetBlockerAdapter;
import com.dorvitra.netblocker.appusages.Monitor;
import com.dorvitra.netblocker.netblocker.DatabaseHelper;
import com.dorvitra.netblocker.netblocker.ReceiverAutostart;
import com.dorvitra.netblocker.netblocker.Rule;
import com.dorvitra.netblocker.netblocker.ServiceSinkhole;
import com.dorvitra.netblocker.netblocker.Util;
import com.dorvitra.netblocker.utils.AppSharedPreferences;

import engine.app.adshandler.AHandler;
import engine.app.analytics.EngineAnalyticsConstant;
import engine.app.openads.AppOpenAdsHandler;
import engine.app.server.v2.Slave;
import engine.app.serviceprovider.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements the preference listener so that writes from anywhere in the process reach
 * onSharedPreferenceChanged while the view exists; registration happens in onCreateView and
 * removal in onDestroy.
 */
public class BlockerFragment extends BaseFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    public TextView appCount, titleNoApps;
    public LinearLayout viewNoApps;
    public CardView cardView;
    /**
     * Local broadcast handled by mMessageReceiver; the sender puts the blocked count as a decimal
     * string in the "status" extra.
     */
    public static final String ACTION_COUNT_MESSAGE = "com.dorvitra.netblocker.ACTION_COUNT_MESSAGE";
    /**
     * Local broadcast handled by mUnBlockReceiver, which runs the same always-on and consent
     * checks as enableNetBlocker.
     */
    public static final String ACTION_BLOCK_MESSAGE = "com.dorvitra.netblocker.ACTION_BLOCK_MESSAGE";
    public static final String ACTION_QUEUE_CHANGED = "com.dorvitra.netblocker.ACTION_QUEUE_CHANGED";
    public static final String ACTION_RULES_CHANGED = "com.dorvitra.netblocker.ACTION_RULES_CHANGED";
    public static final String EXTRA_APPROVE = "Approve";
    public static final String EXTRA_REFRESH = "Refresh";
    public static final String EXTRA_SEARCH = "Search";
    public static final String EXTRA_CONNECTED = "Connected";
    public static final String EXTRA_METERED = "Metered";
    public static final String EXTRA_SIZE = "Size";
    /**
     * Boxed Integer; onRequestPermissionsResult compares it with an int request code, which
     * unboxes it.
     */
    private final Integer REQUEST_CODE_NOTIFICATION = 1002;
    /**
     * True from onCreateView until onDestroy; the list loader and the consent dialogs check it so
     * they do not touch the UI or start activities after the fragment is destroyed.
     */
    private boolean running = false;

    /**
     * Request code for the VpnService consent screen; enableNetBlocker and mUnBlockReceiver also
     * pass it to onActivityResult directly with a synthetic result.
     */
    private static final int REQUEST_VPN = 1;
    private static final int REQUEST_LOGCAT = 3;

    private static final String TAG = "NetGuard.Main";

    private ConstraintLayout mainRL;
    private MaterialToolbar toolbar;
    private AppCompatEditText searchview;
    private RelativeLayout rlPermissions;
    private NetBlockerAdapter netBlockerAdapter;

    private SwitchCompat swEnabled;
    /**
     * onActivityResult tests the literal 103, so this value and that branch must change together.
     */
    public static final int REQUEST_PERMISSION = 103;
    private SwipeRefreshLayout swipeRefresh;
    private Group searchGroup;
    private RecyclerView recyclerView;

    private SharedPreferences prefs;
    private AppSharedPreferences appSharedPreferences;

    private TextView txtBlocked;
    /**
     * The current search query, empty when no search is active. permissions() checks it before reloading.
     */
    private String getExtraSearch = "";
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.quantum.whousemywifi.R.layout.fragment_netblocker, container, false);
        titleNoApps = view.findViewById(com.quantum.whousemywifi.R.id.titleNoApps);
        viewNoApps = view.findViewById(com.quantum.whousemywifi.R.id.viewNoApps);
        toolbar = view.findViewById(com.quantum.whousemywifi.R.id.toolbar);
        searchview = view.findViewById(com.quantum.whousemywifi.R.id.search_view);
        appCount = view.findViewById(com.quantum.whousemywifi.R.id.app_count);
        searchGroup = view.findViewById(com.quantum.whousemywifi.R.id.search_group);
        recyclerView = view.findViewById(com.quantum.whousemywifi.R.id.rv_netblocker);
        mainRL = view.findViewById(com.quantum.whousemywifi.R.id.mainRL);
        cardView = view.findViewById(com.quantum.whousemywifi.R.id.cardView);
        // Default preferences file holding the "enabled", "filter", "initialized", "nodoze" and
        // "nodata" keys read in this class.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Set before any async work or dialog can be started from this view, since those paths
        // check it.
        running = true;
        rlPermissions = view.findViewById(com.quantum.whousemywifi.R.id.permission_layout);
        appSharedPreferences = new AppSharedPreferences(getContext());
        txtBlocked = (TextView) view.findViewById(com.quantum.whousemywifi.R.id.txt_blocked_count);
        AppCompatImageView searchButton = view.findViewById(com.quantum.whousemywifi.R.id.search_button);
        AppCompatImageView backButton = view.findViewById(com.quantum.whousemywifi.R.id.back_button);
        AppCompatImageView clearSearchText = view.findViewById(com.quantum.whousemywifi.R.id.clear_search_text);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        netBlockerAdapter = new NetBlockerAdapter(getActivity());
        recyclerView.setAdapter(netBlockerAdapter);
        Button btnApply = view.findViewById(com.quantum.whousemywifi.R.id.btn_apply_permission);

        // Runs on every view creation while POST_NOTIFICATIONS is not granted on Android 13 and
        // later; the outcome arrives in onRequestPermissionsResult under
        // REQUEST_CODE_NOTIFICATION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!hasNotificationPermission(getContext())) {
                // Permission is not granted
                // Request permission for notifications on Android 13+
                requestNotificationPermission(REQUEST_CODE_NOTIFICATION, getContext());
            }
        }

        // Registered with LocalBroadcastManager, so only in-process broadcasts arrive; onDestroy
        // must unregister both receivers from the same manager.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mMessageReceiver, new IntentFilter(ACTION_COUNT_MESSAGE));

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mUnBlockReceiver, new IntentFilter(ACTION_BLOCK_MESSAGE));

        swEnabled = view.findViewById(com.quantum.whousemywifi.R.id.swEnabled);

        // Shows the stored total first; mMessageReceiver replaces it with live counts while the
        // switch is on.
        txtBlocked.setText(getResources().getString(R.string.blocked_apps_count, appSharedPreferences.getTotalBlocked()));

        boolean enabled = prefs.getBoolean("enabled", false);
        // Passes whether the app was initialized before, read from the same default preferences.
        ReceiverAutostart.upgrade(prefs.getBoolean("initialized", false), getContext());

        // The initial state is set before the listener exists, and an OnClickListener is used, so
        // later setChecked calls from receivers, dialogs or the preference listener never re-enter
        // enableNetBlocker or disableNetBlocker.
        swEnabled.setChecked(enabled);
        swEnabled.setOnClickListener(v -> {
            // CompoundButton toggles itself before calling the click listener, so isChecked here
            // is already the new state the user asked for.
            if (swEnabled.isChecked())
                enableNetBlocker();
            else
                disableNetBlocker();
        });

        // When the activity was opened with the Approve extra, the service state is left alone;
        // otherwise the service is brought in line with the stored "enabled" flag.
        if (!getActivity().getIntent().hasExtra(EXTRA_APPROVE)) {
            if (enabled)
                ServiceSinkhole.start("UI", getContext());
            else
                ServiceSinkhole.stop("UI", getContext(), false);
        }

        TypedValue tv = new TypedValue();
        // Resolves the theme's primary color so it can serve as the refresh spinner's background
        // below.
        getContext().getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, tv, true);

        swipeRefresh = view.findViewById(com.quantum.whousemywifi.R.id.swipeRefresh);
        swipeRefresh.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE);
        swipeRefresh.setProgressBackgroundColorSchemeColor(tv.data);
        // Pull-to-refresh stays off until the first updateApplicationList call enables it in
        // onPreExecute.
        swipeRefresh.setEnabled(false);
        // On Android 10 and later a pull always reloads; below that it needs usage access and
        // READ_PHONE_STATE, and otherwise the spinner is stopped at once so it does not keep
        // spinning.
        swipeRefresh.setOnRefreshListener(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Clears the rule cache before the reload so getRules in the loader reads fresh
                // data.
                Rule.clearCache(getContext());
                ServiceSinkhole.reload("pull", getContext(), false);
                updateApplicationList(null);
                txtBlocked.setText(getResources().getString(R.string.blocked_apps_count, appSharedPreferences.getTotalBlocked()));
            } else {
                if (Monitor.hasUsagePermission(getContext()) && isReadPhoneStatePermissionGranted()) {
                    Rule.clearCache(getContext());
                    ServiceSinkhole.reload("pull", getContext(), false);
                    updateApplicationList(null);
                    txtBlocked.setText(getResources().getString(R.string.blocked_apps_count, appSharedPreferences.getTotalBlocked()));
                } else {
                    swipeRefresh.setRefreshing(false);
                }
            }
        });

        prefs.registerOnSharedPreferenceChangeListener(this);

        IntentFilter ifPackage = new IntentFilter();
        ifPackage.addAction(Intent.ACTION_PACKAGE_ADDED);
        ifPackage.addAction(Intent.ACTION_PACKAGE_REMOVED);
        ifPackage.addDataScheme("package");
        // The "package" data scheme is required because package add/remove broadcasts carry a
        // package: URI, and a filter without a data scheme does not match intents that have data.
        getContext().registerReceiver(packageChangedReceiver, ifPackage);

        btnApply.setOnClickListener(view1 -> {
            onApplyButton();
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSearchView(true);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(getActivity());
                updateSearchView(false);
            }
        });

        clearSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with an empty string, which resets the
                // query and reloads the full list.
                Objects.requireNonNull(searchview.getText()).clear();
            }
        });

        searchview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty query resets getExtraSearch, reloads from the rules source and restores
                // the empty-state views; a non-empty query only filters the adapter's current
                // items without reloading.
                if (charSequence.toString().isEmpty()) {
                    getExtraSearch = "";
                    updateApplicationList(null);
                    titleNoApps.setText(getString(R.string.you_have_not_blocked_internet_for_any_apps_yet));
                    viewNoApps.setVisibility(View.GONE);
                    cardView.setVisibility(View.VISIBLE);
                } else {
                    search(charSequence.toString());
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return view;
    }

    /**
     * While the switch is on, the "status" extra is parsed and shown, so "5" shows 5; a missing or
     * non-numeric value makes parseInt throw and 0 is shown instead. While off, the stored total
     * is reset to 0.
     */
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (swEnabled.isChecked()) {
                String status = intent.getStringExtra("status");
                Log.d(TAG, "onReceive: " + status);
                try {
                    txtBlocked.setText(getResources().getString(R.string.blocked_apps_count, Integer.parseInt(status)));
                } catch (Exception e) {
                    txtBlocked.setText(getResources().getString(R.string.blocked_apps_count, 0));
                    Log.d(TAG, "Exception: >> " + e.getMessage());
                }
            } else {
                appSharedPreferences.setTotalBlocked(0);
                Log.d(TAG, "onReceive: " + 0);
                txtBlocked.setText(getResources().getString(R.string.blocked_apps_count, 0));
            }
        }
    };

    /**
     * Handles the usage-access settings return, the VPN consent result and an export target;
     * enableNetBlocker and mUnBlockReceiver also call it directly to reuse the VPN branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.i("DashboardActivityNew", "onActivityResult request=" + requestCode + " result=" + resultCode);
        // The result code is ignored here and the permission is checked again instead. This if is
        // separate from the chain below, so a 103 result then falls through to the final else and
        // is also passed to super.
        if (requestCode == 103) {
            if (Monitor.hasUsagePermission(getContext())) {
                if (!isReadPhoneStatePermissionGranted())
                    requestReadPhoneState();
                else {
                    updateApplicationList(null);
                }
            }
        }

        if (requestCode == REQUEST_VPN) {
            // Writing "enabled" can fire onSharedPreferenceChanged: after enableNetBlocker stored
            // true, a cancelled consent writes false, the listener sees the checked switch differ,
            // unchecks it and runs disableNetBlocker, which stops the service.
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                    .putBoolean("enabled", resultCode == Activity.RESULT_OK).apply();
            if (resultCode == Activity.RESULT_OK) {
                Log.d(TAG, "onActivityResult: " + resultCode);
                // Starts the service with the reason "prepared"; a null intent is fine on this
                // path because the intent is not read.
                ServiceSinkhole.start("prepared", getContext());
                Toast.makeText(getContext(), R.string.msg_on, Toast.LENGTH_SHORT).show();
            } else if (resultCode == Activity.RESULT_CANCELED)
                Toast.makeText(getContext(), R.string.msg_vpn_cancelled, Toast.LENGTH_LONG).show();

        } else if (requestCode == REQUEST_LOGCAT) {
            // Only logs the chosen target; with the directory-path extra, "/logcat.txt" is
            // appended to the returned URI.
            if (resultCode == Activity.RESULT_OK) {
                Uri target = intent.getData();
                Log.d(TAG, "onActivityResult: Export URI" + (intent.hasExtra("org.openintents.extra.DIR_PATH")
                        ? Uri.parse(target + "/logcat.txt")
                        : target));
            }
        } else {
            // Any other request code is logged and handed to the base class.
            Log.d(TAG, "onActivityResult: Unknown activity result request=" + requestCode);
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }


    /**
     * Persists the switch state first, then refuses to enable when another package holds the
     * always-on VPN, or, below Android 10 with "filter" on, when always-on lockdown is set. Either
     * refusal unchecks the switch and runs disableNetBlocker. After that it asks VpnService for
     * consent, either directly or through an explanatory dialog.
     */
    private void enableNetBlocker() {
        Log.d("TAG", "Check change: enable >> " + swEnabled.isChecked());
        // Writing true here matches the already-checked switch, so the preference listener takes
        // no action on this write.
        prefs.edit().putBoolean("enabled", swEnabled.isChecked()).apply();
        appSharedPreferences.setServiceSwitch(swEnabled.isChecked());
        try {
            String alwaysOn = Settings.Secure.getString(getContext().getContentResolver(), "always_on_vpn_app");

            Log.i(TAG, "Always-on=" + alwaysOn);
            // A null or empty setting means no always-on VPN is configured and the checks are
            // skipped.
            if (!TextUtils.isEmpty(alwaysOn)) {
                if (!getContext().getPackageName().equals(alwaysOn)) {
                    swEnabled.setChecked(false);
                    disableNetBlocker();
                    Toast.makeText(getContext(), R.string.msg_always_on, Toast.LENGTH_LONG).show();
                    return;
                }

                // The lockdown check applies only before Android 10 and only when the "filter"
                // preference is on; lockdown 0 means off.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (prefs.getBoolean("filter", false)) {
                        int lockdown = Settings.Secure.getInt(getContext().getContentResolver(), "always_on_vpn_lockdown", 0);
                        Log.i(TAG, "Lockdown=" + lockdown);

                        if (lockdown != 0) {

                            swEnabled.setChecked(false);
                            disableNetBlocker();
                            Toast.makeText(getContext(), R.string.msg_always_on_lockdown, Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            Log.e(TAG, ex.toString() + "\n" + Log.getStackTraceString(ex));
        }

        // Private DNS only triggers a warning toast; it does not stop enabling.
        if (prefs.getBoolean("filter", false))
            if (Util.isPrivateDns(getContext()))
                Toast.makeText(getContext(), R.string.msg_private_dns, Toast.LENGTH_LONG).show();

        try {
            // prepare can throw; the outer catch turns any failure into enabled=false without
            // touching the switch.
            Intent prepare = VpnService.prepare(getContext());
            if (prepare == null) {
                Log.i(TAG, "Prepare null");
                // Consent was given before: the same path as a granted consent starts the service.
                onActivityResult(REQUEST_VPN, Activity.RESULT_OK, null);
            } else {

                // Explanatory dialog with an ad banner shown before the system consent screen is
                // launched.
                final Dialog dialog = new Dialog(getContext(), com.quantum.whousemywifi.R.style.TransparentDialog);
                dialog.setContentView(com.quantum.whousemywifi.R.layout.vpn);
                Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                Button ok = dialog.findViewById(com.quantum.whousemywifi.R.id.ok);
                TextView cancel = dialog.findViewById(com.quantum.whousemywifi.R.id.cancel);
                LinearLayoutCompat adsContainerOtA = dialog.findViewById(com.quantum.whousemywifi.R.id.adsBanner);

                adsContainerOtA.removeAllViews();
                adsContainerOtA.addView(AHandler.getInstance().getBannerRectangle(getActivity(), EngineAnalyticsConstant.Companion.getGA_ENABLE_NET_BLOCK()));
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After onDestroy the consent screen is not launched and the dialog is
                        // just dismissed.
                        if (running) {
                            Log.i(TAG, "Start intent=" + prepare);
                            try {
                                startActivityForResult(prepare, REQUEST_VPN);
                                Log.d("TAG", "Dialog: >> show Batter Optimize >> started Prepare");

                            } catch (Throwable ex) {
                                // Prepare failed
                                Log.e(TAG, ex.toString() + "\n" + Log.getStackTraceString(ex));
                                // A launch failure is reported as a cancelled consent, which
                                // writes enabled=false and shows the cancelled toast; the extra
                                // write below then repeats the same value.
                                onActivityResult(REQUEST_VPN, Activity.RESULT_CANCELED, null);
                                Log.d("TAG", "Dialog: >> show Batter Optimize >> 2222 cancelled and exception " + ex.getMessage());
                                prefs.edit().putBoolean("enabled", false).apply();
                            }
                        }
                        dialog.dismiss();
                    }
                });
                // Declining reverts the switch and both stores. setChecked does not fire the click
                // listener, and the later "enabled" write finds the switch already off, so no
                // second disable runs.
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        swEnabled.setChecked(false);
                        prefs.edit().putBoolean("enabled", false).apply();
                        appSharedPreferences.setServiceSwitch(false);
                        dialog.dismiss();
                    }
                });
                // Touches outside the dialog do not close it, so a choice is made with a button.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        } catch (Throwable ex) {
            // Prepare failed
            Log.e(TAG, ex.toString() + "\n" + Log.getStackTraceString(ex));
            // Any failure during prepare or while building the dialog leaves "enabled" false.
            prefs.edit().putBoolean("enabled", false).apply();
        }
    }

    /**
     * Stores the switch's current state rather than a fixed false; every caller unchecks the
     * switch before calling, so the stored value is false. It then stops the service and turns off
     * the adapter's row switches.
     */
    private void disableNetBlocker() {
        Log.d("TAG", "Check change:>> " + swEnabled.isChecked());
        prefs.edit().putBoolean("enabled", swEnabled.isChecked()).apply();
        appSharedPreferences.setServiceSwitch(swEnabled.isChecked());
        ServiceSinkhole.stop("switch off", getContext(), false);
        netBlockerAdapter.disableSwitch();
    }

    /**
     * Runs the same always-on, lockdown, private-DNS and consent steps as enableNetBlocker, but
     * does not write "enabled" first. Its decline button only unchecks the switch and leaves the
     * preferences unchanged. The receiver's context is used to read settings, and the fragment's
     * context is used for toasts.
     */
    private final BroadcastReceiver mUnBlockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String alwaysOn = Settings.Secure.getString(context.getContentResolver(), "always_on_vpn_app");

                Log.i(TAG, "Always-on=" + alwaysOn);
                if (!TextUtils.isEmpty(alwaysOn)) {
                    if (!context.getPackageName().equals(alwaysOn)) {
                        swEnabled.setChecked(false);
                        disableNetBlocker();
                        Toast.makeText(getContext(), R.string.msg_always_on, Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        if (prefs.getBoolean("filter", false)) {
                            int lockdown = Settings.Secure.getInt(context.getContentResolver(), "always_on_vpn_lockdown", 0);
                            Log.i(TAG, "Lockdown=" + lockdown);

                            if (lockdown != 0) {

                                swEnabled.setChecked(false);
                                disableNetBlocker();
                                Toast.makeText(getContext(), R.string.msg_always_on_lockdown, Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                    }
                }
            } catch (Throwable ex) {
                Log.e(TAG, ex.toString() + "\n" + Log.getStackTraceString(ex));
            }

            if (prefs.getBoolean("filter", false))
                if (Util.isPrivateDns(getContext()))
                    Toast.makeText(getContext(), R.string.msg_private_dns, Toast.LENGTH_LONG).show();

            try {
                Intent prepare = VpnService.prepare(getContext());
                if (prepare == null) {
                    Log.i(TAG, "Prepare done");
                    // With consent already held this writes enabled=true and starts the service.
                    // If the switch was off, the preference listener checks it and runs
                    // enableNetBlocker once more; that second pass writes an unchanged value, so
                    // no further listener call follows.
                    onActivityResult(REQUEST_VPN, Activity.RESULT_OK, null);
                    Log.d("TAG", "Dialog: >> show Batter Optimize >> 33334");

                } else {

                    final Dialog dialog = new Dialog(getContext(), com.quantum.whousemywifi.R.style.TransparentDialog);
                    dialog.setContentView(com.quantum.whousemywifi.R.layout.vpn);
                    Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    Button ok = dialog.findViewById(com.quantum.whousemywifi.R.id.ok);
                    TextView cancel = dialog.findViewById(com.quantum.whousemywifi.R.id.cancel);
                    LinearLayoutCompat adsContainerOtA = dialog.findViewById(com.quantum.whousemywifi.R.id.adsBanner);

                    adsContainerOtA.removeAllViews();
                    adsContainerOtA.addView(AHandler.getInstance().getBannerRectangle(getActivity(), EngineAnalyticsConstant.Companion.getGA_ENABLE_NET_BLOCK()));
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (running) {
                                Log.i(TAG, "Start intent=" + prepare);
                                try {
                                    startActivityForResult(prepare, REQUEST_VPN);
                                    Log.d("TAG", "Dialog: >> show Batter Optimize >> prepare started 101");

                                } catch (Throwable ex) {
                                    // Prepare failed
                                    Log.e(TAG, ex.toString() + "\n" + Log.getStackTraceString(ex));
                                    // A launch failure is reported as a cancelled consent, which
                                    // writes enabled=false.
                                    onActivityResult(REQUEST_VPN, Activity.RESULT_CANCELED, null);
                                    Log.d("TAG", "Dialog: >> show Batter Optimize >> prepare exception " + ex.getMessage());
                                    prefs.edit().putBoolean("enabled", false).apply();
                                }
                            }
                            dialog.dismiss();
                        }
                    });
                    // Only the switch is reset here; the preferences stay as they were.
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            swEnabled.setChecked(false);
                            dialog.dismiss();
                        }
                    });
                    // Touches outside the dialog do not close it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            } catch (Throwable ex) {
                // Prepare failed
                Log.e(TAG, ex.toString() + "\n" + Log.getStackTraceString(ex));
                // Any failure during prepare or while building the dialog leaves "enabled" false.
                prefs.edit().putBoolean("enabled", false).apply();
            }
            
        }
    };

    /**
     * Offers the battery-optimization settings when Rule.batteryOptimizing reports true, a
     * settings activity resolves and "nodoze" is false. Whenever this dialog is not shown, it
     * moves on to checkDataSaving; when the dialog is shown, checkDataSaving is not reached from
     * here.
     */
    public void checkDoze() {
        Intent doze = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        if (Rule.batteryOptimizing(getContext()) && getContext().getPackageManager().resolveActivity(doze, 0) != null) {
            // Local variable that shadows the field; it reads the same default preferences file.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
            if (!prefs.getBoolean("nodoze", false)) {
                Log.d("TAG", "Dialog: >> show Batter Optimize ");
                final Dialog dialog = new Dialog(getContext(), com.quantum.whousemywifi.R.style.TransparentDialog);
                dialog.setContentView(com.quantum.whousemywifi.R.layout.doze);
                Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                Button ok = dialog.findViewById(com.quantum.whousemywifi.R.id.ok);
                TextView cancel = dialog.findViewById(com.quantum.whousemywifi.R.id.cancel);
                CheckBox cbDontAsk = dialog.findViewById(com.quantum.whousemywifi.R.id.cbDontAsk);
                LinearLayoutCompat adsContainerOtA = dialog.findViewById(com.quantum.whousemywifi.R.id.adsBanner);

                adsContainerOtA.removeAllViews();
                adsContainerOtA.addView(AHandler.getInstance().getBannerRectangle(getActivity(), EngineAnalyticsConstant.Companion.getGA_BATTERY_SAVER_DIALOG()));
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppOpenAdsHandler.fromActivity = false;
                        // Both buttons store the checkbox value, so a checked "don't ask" stops
                        // this dialog from appearing again.
                        prefs.edit().putBoolean("nodoze", cbDontAsk.isChecked()).apply();
                        startActivity(doze);
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        prefs.edit().putBoolean("nodoze", cbDontAsk.isChecked()).apply();
                        dialog.dismiss();
                    }
                });
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            } else {
                checkDataSaving();
            }
        } else
            checkDataSaving();
    }

    /**
     * Data Saver settings exist from Android 7.0, so older versions skip this step. The dialog
     * appears only when Util.dataSaving reports true, the per-app settings screen resolves and
     * "nodata" is false.
     */
    private void checkDataSaving() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The package: URI opens the settings page for this app.
            Intent ignoring = new Intent(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS, Uri.parse("package:" + getContext().getPackageName()));
            if (Util.dataSaving(getContext()) && getContext().getPackageManager().resolveActivity(ignoring, 0) != null) {
                try {
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
                    if (!prefs.getBoolean("nodata", false)) {

                        final Dialog dialog1 = new Dialog(getContext(), com.quantum.whousemywifi.R.style.TransparentDialog);
                        dialog1.setContentView(com.quantum.whousemywifi.R.layout.datasaving);
                        Objects.requireNonNull(dialog1.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        Button ok = dialog1.findViewById(com.quantum.whousemywifi.R.id.ok);
                        TextView cancel = dialog1.findViewById(com.quantum.whousemywifi.R.id.cancel);
                        CheckBox cbDontAsk = dialog1.findViewById(com.quantum.whousemywifi.R.id.cbDontAsk);
                        LinearLayoutCompat adsContainerOtA = dialog1.findViewById(com.quantum.whousemywifi.R.id.adsBanner);

                        adsContainerOtA.removeAllViews();
                        adsContainerOtA.addView(AHandler.getInstance().getBannerRectangle(getActivity(), EngineAnalyticsConstant.Companion.getGA_BATTERY_SAVER_DIALOG()));
                        ok.setOnClickListener(v -> {
                                AppOpenAdsHandler.fromActivity = false;
                                // As in checkDoze, the checkbox value decides whether this dialog
                                // returns.
                                prefs.edit().putBoolean("nodata", cbDontAsk.isChecked()).apply();
                                startActivity(ignoring);
                                dialog1.dismiss();
                        });
                        cancel.setOnClickListener(v -> {
                                prefs.edit().putBoolean("nodata", cbDontAsk.isChecked()).apply();
                                dialog1.dismiss();
                        });
                        dialog1.setCanceledOnTouchOutside(true);
                        dialog1.show();
                    }
                } catch (Throwable ex) {
                    // Any failure while building or showing the dialog is logged and swallowed.
                    Log.e(TAG, ex + "\n" + ex.getStackTrace());
                }
            }
        }
    }


    /**
     * Loads all rules on THREAD_POOL_EXECUTOR, so loads run in parallel with other AsyncTasks
     * rather than in serial order. The search argument is only logged; filtering happens in
     * search(). Overlapping calls each replace the adapter contents when they finish, and the last
     * one to finish wins.
     */
    @SuppressLint("StaticFieldLeak")
    public void updateApplicationList(final String search) {
        Log.i(TAG, "Update search=" + search);
        new AsyncTask<Object, Object, List<Rule>>() {
            // Guards the runnable posted below: once onPostExecute has cleared it, that runnable
            // no longer turns the spinner on.
            private boolean refreshing = true;

            @Override
            protected void onPreExecute() {
                mainRL.setVisibility(View.VISIBLE);
                swipeRefresh.setEnabled(true);
                // Posted, so setRefreshing runs on a later pass of the view's message queue rather
                // than inside onPreExecute.
                swipeRefresh.post(() -> {
                    if (refreshing)
                        swipeRefresh.setRefreshing(true);
                });
            }

            @Override
            protected List<Rule> doInBackground(Object... arg) {
                Log.i(TAG, "Update search=2" + search);
                // Runs off the UI thread; false is passed through to Rule.getRules as is.
                return Rule.getRules(false, getContext());
            }

            @Override
            protected void onPostExecute(List<Rule> result) {
                System.out.println("ActivityMain.onPostExecute " + result.size());
                // Skips all UI updates when the fragment has been destroyed while loading.
                if (running) {

                    if (netBlockerAdapter != null) {
                        // Purchased installs get the raw list and others get it with ad rows.
                        // onPostExecute already runs on the UI thread, so runOnUiThread executes
                        // the block immediately.
                        if (Slave.hasPurchased(getContext())) {
                            getActivity().runOnUiThread(() -> {
                                netBlockerAdapter.set(result);
                            });
                        } else {
                            List<Rule> listWithAds = getListWithAds(result);
                            Log.d("TAG", "listWithAds: >> " + listWithAds.size());
                            getActivity().runOnUiThread(() -> {
                                Log.d("TAG", "listWithAds: >> " + listWithAds.size());
                                netBlockerAdapter.set(listWithAds);
                            });
                        }
                    }

                    // Counts only real rules, because ad rows are added to a separate list.
                    appCount.setText(getResources().getString(R.string.total_apps, result.size()));

                    // Swipe to refresh
                    if (swipeRefresh != null) {
                        refreshing = false;
                        swipeRefresh.setRefreshing(false);
                    }
                    hideKeyboard(getActivity());
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Copies the non-null rules and, while the network is connected, inserts an ad row after index
     * 1 and after each index where (i+1)%10==0. For 25 apps that is after the 2nd, 10th and 20th
     * entries, giving 28 rows. Connectivity is checked on every pass, so a drop mid-loop stops
     * further ads.
     */
    private List<Rule> getListWithAds(List<Rule> appList) {
        List<Rule> listWithAds = new ArrayList<>();
        for (int i = 0; i < appList.size(); i++) {
            Rule app = appList.get(i);
            if (app != null) {
                listWithAds.add(app);
            }
            // Add an ad item after the second app and after every tenth app
            if (Utils.isNetworkConnected(getContext())) {
                if (i == 1 || (i + 1) % 10 == 0) {
                    Rule nativeAdItem = null;
                    try {
                        // The ad row is a Rule built from this app's own package info, which is
                        // marked with isAdsView so the adapter can tell it apart.
                        nativeAdItem = new Rule(DatabaseHelper.getInstance(getContext()), getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0), getContext());

                    } catch (PackageManager.NameNotFoundException e) {
                        // Looking up the app's own package is not expected to fail; if it does,
                        // the exception is rethrown unchecked.
                        throw new RuntimeException(e);
                    }
                    nativeAdItem.isAdsView = true;
                    listWithAds.add(nativeAdItem);
                }
            }

        }
        return listWithAds;
    }

    /**
     * Any app install or removal reloads the full list so new or removed apps show up.
     */
    private final BroadcastReceiver packageChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "Received " + intent);
            Util.logExtras(intent);
            updateApplicationList(null);
        }
    };

    /**
     * Refreshes the stored count, lets permissions() reload the list when allowed, and re-shows
     * the first-run dialog until it is accepted.
     */
    @Override
    public void onResume() {
        super.onResume();
        txtBlocked.setText(getResources().getString(R.string.blocked_apps_count, appSharedPreferences.getTotalBlocked()));
        permissions();
        showDialogForPackage();
    }

    /**
     * An "enabled" change is mirrored only when it differs from the switch, so this class's own
     * writes, which already match the switch, are ignored. Keys that change which rows or order
     * are shown reload the list.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String name) {
        Log.i(TAG, "Preference " + name + "=" + prefs.getAll().get(name));
        if ("enabled".equals(name)) {
            boolean enabled = prefs.getBoolean(name, false);
            if (swEnabled.isChecked() != enabled) {
                swEnabled.setChecked(enabled);
                if (enabled)
                    enableNetBlocker();
                else
                    disableNetBlocker();
            }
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
            updateApplicationList(null);
        }
    }

    /**
     * Hides the permission panel and reloads unless a search is active, so returning to the screen
     * does not replace a filtered list. Below Android 10 this happens only when usage access is
     * granted; otherwise the panel stays visible.
     */
    private void permissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            rlPermissions.setVisibility(View.GONE);
            if (getExtraSearch.equals("")) {
                updateApplicationList(null);
            }
        } else {
            if (Monitor.hasUsagePermission(getContext())) {
                // This will call onPrepareOptionsMenu()
                getActivity().invalidateOptionsMenu();

                rlPermissions.setVisibility(View.GONE);
                if (getExtraSearch.equals("")) {
                    updateApplicationList(null);
                }
            } else {
                rlPermissions.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With usage access granted it hides the panel, then asks for phone-state access or reloads if
     * that is already granted. Without it, the usage-access settings screen opens, and its return
     * is handled in onActivityResult under 103.
     */
    private void onApplyButton() {
        if (Monitor.hasUsagePermission(getContext())) {
            rlPermissions.setVisibility(View.GONE);

            if (!isReadPhoneStatePermissionGranted())
                requestReadPhoneState();
            else {
                updateApplicationList(null);
            }
        } else {
            Intent settingsIntent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            startActivityForResult(settingsIntent, REQUEST_PERMISSION);
            rlPermissions.setVisibility(View.VISIBLE);
        }
    }

    private boolean isReadPhoneStatePermissionGranted() {
        // Context.checkSelfPermission exists from API 23 onward.
        return getContext().checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
    }

    private void requestReadPhoneState() {
        // Request code 171 is not handled in this fragment's onRequestPermissionsResult.
        ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_WIFI_STATE"}, 171);
    }

    /**
     * Acts only on the notification request code, and only on the first result after a denial on
     * Android 13 and later. If a rationale should be shown, the dialog asks again; otherwise, as
     * after "don't ask again", it sends the user to the app's settings page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_NOTIFICATION) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Permission denied, check if we should show rationale
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                        showADialog(getContext(), getResources().getString(R.string.permission_description_notification), getResources().getString(R.string.allow), getResources().getString(R.string.deny), new ADialogClicked() {
                            @Override
                            public void onPositiveClicked(DialogInterface dialog) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                    requestNotificationPermission(REQUEST_CODE_NOTIFICATION, getContext());
                                }
                            }

                            @Override
                            public void onNegativeClicked(DialogInterface dialog) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    } else {
                        // Permission denied, and "Don't ask again" is selected
                        // Redirect the user to the app details page to enable the permission
                        showADialog(getContext(), getResources().getString(R.string.permission_description_notification), getResources().getString(R.string.allow), getResources().getString(R.string.deny), new ADialogClicked() {
                            @Override
                            public void onPositiveClicked(DialogInterface dialog) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                    callAppInfoPermission(getContext());
                                }
                            }

                            @Override
                            public void onNegativeClicked(DialogInterface dialog) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Storing the query first keeps permissions() from reloading over the filtered list.
     */
    public void search(String search) {
        getExtraSearch = search;
        netBlockerAdapter.getFilter().filter(search);
    }

    /**
     * Removes every listener and receiver registered in onCreateView, using the same managers and
     * context, before the base class tears down. Clearing running also stops pending loads and
     * dialogs from acting.
     */
    @Override
    public void onDestroy() {
        PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMessageReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mUnBlockReceiver);
        getContext().unregisterReceiver(packageChangedReceiver);
        running = false;
        super.onDestroy();
    }

    /**
     * INVISIBLE keeps the toolbar's space in the layout while the search group is shown. Closing
     * clears the text, which resets the search through the text watcher.
     */
    private void updateSearchView(boolean show) {
        if (show) {
            toolbar.setVisibility(View.INVISIBLE);
            searchGroup.setVisibility(View.VISIBLE);
        } else {
            searchview.getText().clear();
            toolbar.setVisibility(View.VISIBLE);
            searchGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Until the new-app flag is set, every resume hides the list card and shows this dialog. OK
     * sets the flag and restores the list. Any other way of dismissing the dialog, such as the
     * back key, leaves the flag false, and the dismiss listener then finishes the activity.
     */
    private void showDialogForPackage() {
        if (!appSharedPreferences.getNewAppSwitch()) {
            cardView.setVisibility(View.INVISIBLE);
            viewNoApps.setVisibility(View.VISIBLE);
            final Dialog dialog = new Dialog(getContext(), com.quantum.whousemywifi.R.style.TransparentDialog);
            dialog.setContentView(com.quantum.whousemywifi.R.layout.dialog_app_fetches);
            Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            Button ok = dialog.findViewById(com.quantum.whousemywifi.R.id.ok);
            LinearLayoutCompat adsContainerOtA = dialog.findViewById(com.quantum.whousemywifi.R.id.adsBanner);

            adsContainerOtA.removeAllViews();
            adsContainerOtA.addView(AHandler.getInstance().getBannerRectangle(getActivity(), EngineAnalyticsConstant.Companion.getGA_ENABLE_NET_BLOCK()));
            ok.setOnClickListener(v -> {

                viewNoApps.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);
                appSharedPreferences.setNewAppSwitch(true);
                dialog.dismiss();
            });

            dialog.setOnDismissListener(dialog1 -> {
                // The listener also runs after OK, but by then the flag is true, so the activity
                // stays open.
                if (!appSharedPreferences.getNewAppSwitch()) {
                    getActivity().finish();
                }
            });

            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

}
