/*
 * Runs the main VPN screen: it shows the chosen server's name and flag, a two-state connect
 * toggle, a status line, a connection timer and traffic figures. The server list arrives through a
 * view-model LiveData, is turned into Server objects by MyVpnListAysntask and is kept in the
 * static items list, which the server tap checks before opening the picker. Connecting goes
 * through prepareVpn, then the system VPN consent when needed, then startVpn, whose task copies
 * the server's profile asset into app storage and hands its text to OpenVpnApi before opening
 * ConnectingActivity. Progress then comes back as "connectionState" local broadcasts that drive
 * setStatus and setConnectedTime. The flags vpnStart (connected) and isBegin (start handed off)
 * decide whether a tap starts or stops.
 */
package com.android.vpnapp.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.net.VpnService;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.vpnapp.managers.SessionManager;
import com.android.vpnapp.managers.UsageManager;
import com.android.vpnapp.models.Server;
import com.android.vpnapp.utils.AppAnalytics;
import com.android.vpnapp.utils.VPNAnimations;
import com.android.vpnapp.viewmodel.VpnServerListModel;
import com.apps.vpn.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import de.blinkt.openvpn.OpenVpnApi;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNThread;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

import engine.app.adshandler.AHandler;
import engine.app.analytics.AppAnalyticsKt;
import engine.app.inapp.InAppUpdateManager;
import engine.app.serviceprovider.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import network.response.VpnServerItem;
import network.response.VpnServerListResponse;

public class VpnFragment extends Fragment implements View.OnClickListener {
    /**
     * Static and shared across instances; each run of MyVpnListAysntask refills it.
     */
    public static ArrayList<Server> items = new ArrayList<>();
    /**
     * Today's date in the dd-MMM-yyyy pattern with the English locale, so month names do not
     * change with the device language; start_vpn uses it as the prefix of the per-day connection
     * counter key.
     */
    private String TODAY;
    /**
     * Set by the toggle clicks before the slide animation starts and read when it ends, to choose
     * between starting and confirming a stop.
     */
    private boolean isOntoggleClick = false;
    private Activity mActivity;
    private Toolbar toolbar;
    private ImageView imgCountryFlag;
    private TextView txtCountryName, txtStatus, textViewConnectionTime, txtDownloadSpeed, txtUploadSpeed,
            txtVpnStatus, downloadUnit, uploadUnit;
    private ImageView imgDownload, imgUpload, imageViewDashRate;
    private RelativeLayout onButton, offButton;
    private LinearLayout startLayout, stopLayout;
    private RecyclerView recyclerView;
    private DrawerLayout drawerLayout;
    private NestedScrollView scrollView;
    private MyVpnListAysntask myVpnListAysntask;
    private VpnServerListModel vpnServerListModel;
    private SessionManager session;
    private Server server;
    /**
     * At most one progress dialog at a time: showProgressDialog returns early while this is set,
     * and hideProgressDialog clears it.
     */
    private Dialog mProgressDialog;
    private UsageManager usageManager;
    private ConstraintLayout layoutServers;
    private LinearLayout timerLayout;
    /**
     * Picker result. A RESULT_OK with a non-null "key_server" extra makes initData stop any
     * running or pending connection and connect to the newly stored server.
     */
    ActivityResultLauncher<Intent> serverActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            initData(result.getData().getStringExtra("key_server"));
        }
    });
    private View animView;
    private ValueAnimator valueAnimator, valueAnimatorLine;
    private InAppUpdateManager inAppUpdateManager;
    /**
     * Receives "connectionState" broadcasts, registered in onResume. Traffic and status are
     * handled in two separate try blocks, so a bad traffic extra does not stop the status update.
     */
    final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("VpnFragment", "Test onReceive status..." + intent.getStringExtra("state"));
            try {
                String duration = intent.getStringExtra("duration");
                // Any broadcast that carries a duration marks the page as connected and shows the
                // time.
                if (duration != null) setConnectedTime(duration);
                String byteIn = intent.getStringExtra("byteIn");
                String byteOut = intent.getStringExtra("byteOut");
                Log.d("TAG", "onReceive: >>" + byteIn + "//" + byteOut);
                // Keeps the text before the first '-'. A missing extra falls back to a fixed
                // string, which also goes through the substring step below.
                byteIn = (byteIn == null) ? getString(R.string.strStaticSpeed) : byteIn.split("-")[0];
                byteOut = (byteOut == null) ? getString(R.string.strStaticSpeed) : byteOut.split("-")[0];
                // Drops the first character. For example, "a5 kB-x" becomes "a5 kB" after the
                // split and "5 kB" here; a value that ends up empty makes substring throw, and the
                // catch skips the speed update.
                byteIn = byteIn.substring(1);
                byteOut = byteOut.substring(1);
                updateConnectionStatus(byteIn, byteOut);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The "null" text is skipped. When the extra is missing, getStringExtra returns
                // null, equals throws, and the catch below takes it, so no status change happens.
                if (!intent.getStringExtra("state").equals("null")) {
                    setStatus(intent.getStringExtra("state"));
                }
            } catch (Exception ex) {
                Utils.getErrors(ex);
            }
        }
    };
    /**
     * Result of the system VPN consent screen that prepareVpn launches.
     */
    final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            try {
                startVpn();
            } catch (Exception ex) {
                Utils.getErrors(ex);
            }
        } else {
            // Setting vpnStart first makes the DISCONNECTED case see an active connection, so it
            // runs its full reset of the timer, texts and animations.
            vpnStart = true;
            setStatus("DISCONNECTED");
            Utils.sout(getString(R.string.strPermissionDeniedMsg));
        }
    });
    /**
     * ConnectingActivity is launched through this. Returning RESULT_OK from it cancels the
     * attempt, and a canceled result leaves the connection running.
     */
    final ActivityResultLauncher<Intent> resultStopAnimWhileConnection = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            try {
                stopVpn();
            } catch (Exception ex) {
                Utils.getErrors(ex);
            }
        }
    });
    /**
     * True once CONNECTED or a duration broadcast is seen; cleared by the DISCONNECTED status and
     * by initData before reconnecting.
     */
    private boolean vpnStart = false;
    /**
     * True once a start has been handed to OpenVpnApi or the VPN is connected; with vpnStart it
     * makes prepareVpn stop instead of start.
     */
    private boolean isBegin = false;
    /**
     * Last status passed to setStatus; the delayed NONETWORK check compares against it.
     */
    private String conn = "";
    private long exitTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mActivity, session and usageManager are set here before init, which uses all of them;
        // with no activity attached they stay null and init fails at its first use of mActivity.
        View view = inflater.inflate(R.layout.content_main, container, false);
        mActivity = getActivity();
        if (mActivity != null) {
            session = new SessionManager(mActivity);
            usageManager = new UsageManager(mActivity);
        }

        init(view);
        return view;
    }

    public void init(View view) {
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        // This is read once per view creation, so a view kept past midnight keeps counting against
        // the earlier day.
        TODAY = df.format(c);
        toolbar = view.findViewById(R.id.toolbar);
        onButton = view.findViewById(R.id.rl_on_toggle);
        offButton = view.findViewById(R.id.rl_off_toggle);
        startLayout = view.findViewById(R.id.start_layout);
        stopLayout = view.findViewById(R.id.stop_layout);

        txtStatus = view.findViewById(R.id.txtStatus);

        txtVpnStatus = view.findViewById(R.id.txtVpnStatus);
        layoutServers = view.findViewById(R.id.layoutServers);
        animView = view.findViewById(R.id.anim_view);
        timerLayout = view.findViewById(R.id.ll_connected);
        textViewConnectionTime = view.findViewById(R.id.tv_timer);
        imgCountryFlag = view.findViewById(R.id.imgCountryFlag);
        txtCountryName = view.findViewById(R.id.txtCountryName);
        imgDownload = view.findViewById(R.id.imgDownload);
        imgUpload = view.findViewById(R.id.imgUpload);
        txtDownloadSpeed = view.findViewById(R.id.txtDownloadSpeed);
        downloadUnit = view.findViewById(R.id.tv_doenload_unit);
        txtUploadSpeed = view.findViewById(R.id.txtUploadSpeed);
        uploadUnit = view.findViewById(R.id.tv_upload_unit);
        scrollView = view.findViewById(R.id.scroll_view);

        // The server list observer is started before initData, and both may write the country name
        // and flag; whichever runs last wins.
        initializeServerList();
        // The activity's launch intent may carry "key_server"; when present, initData connects
        // straight away.
        initData(mActivity.getIntent().getStringExtra("key_server"));
        initListeners();
        // Both toggle clicks hide their own layout at once and defer the real action to the end of
        // the slide animation in toggleAnimation.
        onButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOntoggleClick = true;
                startLayout.setVisibility(View.GONE);
                toggleAnimation(onButton, offButton);
            }
        });
        offButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOntoggleClick = false;
                stopLayout.setVisibility(View.GONE);
                toggleAnimation(offButton, onButton);
            }
        });

        // After two seconds the page scrolls to its bottom so the toggle area is in view.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("TAG", "run: >.");
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 2000);
    }

    /**
     * Only the null check on position is used, not its value: the server to show or connect to is
     * always read back from the session.
     */
    public void initData(String position) {
        try {
            server = session.getServer();
            if (position != null) {
                // Both flags are cleared before stopVpn so that prepareVpn's guard passes and it
                // starts a fresh connection instead of treating the call as a stop.
                if (vpnStart || isBegin) {
                    vpnStart = false;
                    isBegin = false;
                    stopVpn();
                }
                prepareVpn();
            }
            // A null stored server throws here, and the catch skips the name and flag, but the log
            // cache below is still set up.
            txtCountryName.setText(server.getCountry());
            loadImageFromAssets(mActivity, server.getFlagIconPath(), imgCountryFlag);
        } catch (Exception ex) {
            Utils.getErrors(ex);
        }
        VpnStatus.initLogCache(mActivity.getCacheDir());
    }

    private void initializeServerList() {
        // The view model is scoped to this fragment, so it survives view re-creation within the
        // same fragment.
        vpnServerListModel = new ViewModelProvider(VpnFragment.this).get(VpnServerListModel.class);
        vpnServerListModel.init(getContext());
        callLiveData();
    }

    private void callLiveData() {
        observeVpnServerList();
    }

    private void observeVpnServerList() {
        // Observed with the view lifecycle as owner, so the observer is dropped with the view, and
        // any earlier one from this view is removed first. Only the first emission starts a task;
        // later ones are ignored until the field is reset to null by onClick or onDestroyView.
        MutableLiveData<VpnServerListResponse> serverResponse = vpnServerListModel.getVpnServerResponse();
        serverResponse.removeObservers(getViewLifecycleOwner());
        serverResponse.observe(getViewLifecycleOwner(), new Observer<VpnServerListResponse>() {
            @Override
            public void onChanged(VpnServerListResponse vpnServerListResponse) {

                // A copy is taken so the task works on its own list; a response with a null
                // country list throws from addAll.
                List<VpnServerItem> responses = new ArrayList<>();
                responses.addAll(vpnServerListResponse.getCountriesList());
                if (myVpnListAysntask == null) {
                    // The fragment is passed wrapped, but the task resolves it at once and keeps a
                    // strong reference.
                    myVpnListAysntask = new MyVpnListAysntask(new WeakReference<>(VpnFragment.this), responses);
                    myVpnListAysntask.execute();
                }
                Log.d("VpnFragment", "checking serverlist Test observeVpnServerList..222  " + responses.size() + "  " + items.size());
            }
        });
    }

    /**
     * Gives every server its position as index, in list order, and returns a new list holding the
     * same Server objects. For example, three servers get indexes 0, 1 and 2; i and index always
     * move together.
     */
    private List<Server> addBannerAds(List<Server> responses) {
        List<Server> latest = new ArrayList<>();
        for (int i = 0, index = 0; i < responses.size(); i++, index++) {
            Server server = responses.get(i);
            server.setIndex(index);
            latest.add(server);
        }
        return latest;
    }

    public void initListeners() {
        layoutServers.setOnClickListener(this);
        txtStatus.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Server area tap: with no servers loaded yet it retries the load instead of opening the
        // picker.
        if (id == R.id.layoutServers) {
            AppAnalyticsKt.logGAEvents(mActivity, AppAnalytics.GA_FireBase_Dashboard_SelectServer);

            Log.d("VpnFragment", "Test onClick sjdcgjs...111 " + items.size());

            if (items.size() <= 0) {
                Log.d("VpnFragment", "Test onClick sjdcgjs...111 " + vpnServerListModel);
                if (vpnServerListModel == null) {
                    // This fallback scopes the model to the activity rather than to the fragment
                    // as in initializeServerList.
                    vpnServerListModel = new ViewModelProvider(getActivity()).get(VpnServerListModel.class);
                    vpnServerListModel.init(getContext());
                }
                // Clearing the task lets the re-registered observer start a new load; a new
                // observer gets the LiveData's current value, if it has one, as soon as it is
                // active.
                myVpnListAysntask = null;

                callLiveData();
            } else {
                Log.d("VpnFragment", "Test onClick sjdcgjs...3333 " + items.size());
                Intent serverIntent = new Intent(getActivity(), SelectServersActivity.class);
                serverActivityLauncher.launch(serverIntent);
                // The picker is launched before the full-screen ad is requested, so the ad appears
                // over the picker.
                AHandler.getInstance().showFullAds(mActivity, "VpnFragment", "VpnFragment", false);
            }
        } else if (id == R.id.txtStatus) {
            // Status text tap: stops after confirmation when connected, otherwise starts. A
            // pending start (isBegin without vpnStart) goes to prepareVpn, which then stops it.
            if (vpnStart) {
                // ask for confirmation before disconnecting
                DisconnectFromConnectedServer();
                AppAnalyticsKt.logGAEvents(mActivity, AppAnalytics.GA_FireBase_Dashboard_StopConnection);
            } else {
                prepareVpn();
                AppAnalyticsKt.logGAEvents(mActivity, AppAnalytics.GA_FireBase_Dashboard_StartConnection);

            }


        }
    }

    /**
     * Shows a confirmation sheet with a rectangle banner ad. Yes stops the VPN, closes the sheet
     * and requests a full-screen ad; No only closes it. The flags are left for the later
     * DISCONNECTED status to clear.
     */
    public void DisconnectFromConnectedServer() {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getContext());
        mBottomSheetDialog.setContentView(R.layout.bottom_sheet_disconnect);
        final LinearLayoutCompat nativeAdView = mBottomSheetDialog.findViewById(R.id.native_ad_view);
        if (nativeAdView != null) {
            nativeAdView.removeAllViews();
            View bannerAdmob = AHandler.getInstance().getBannerRectangle(mActivity, "VpnPage");
            nativeAdView.addView(bannerAdmob);
        }
        BottomSheetDialog finalMBottomSheetDialog = mBottomSheetDialog;
        mBottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                // The standard Material sheet container gets the rounded background and is forced
                // fully open, so the buttons show without dragging.
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    bottomSheet.setBackgroundResource(R.drawable.rounded_gray_background);
                    BottomSheetBehavior<FrameLayout> mBottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet);
                    mBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
                }


            }
        });
        TextView delete_no = mBottomSheetDialog.findViewById(R.id.delete_no);
        TextView delete_yes = mBottomSheetDialog.findViewById(R.id.delete_yes);

        if (delete_yes != null) {
            delete_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopVpn();
                    finalMBottomSheetDialog.dismiss();
                    AHandler.getInstance().showFullAds(mActivity, "VpnFragment", "VpnFragment", false);

                }
            });
        }
        if (delete_no != null) {
            delete_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalMBottomSheetDialog.dismiss();
                }
            });
        }

        mBottomSheetDialog.show();
    }

    /**
     * Doubles as a stop: when a connection is up or pending, it clears isBegin and stops instead
     * of starting.
     */
    private void prepareVpn() {
        Log.d("TAG", "prepareVpn: " + vpnStart + isBegin);
        if (!vpnStart && !isBegin) {
            if (com.android.vpnapp.utils.Utils.checkInternetConnection(mActivity)) {
                // The stored server is used when none is held yet; with none at all the off toggle
                // is restored and nothing starts.
                if (server == null) server = session.getServer();
                if (server == null) {
                    hideShowLoading(false);
                    return;
                }
                // VpnService.prepare returns an Intent when the user still has to allow the app as
                // a VPN, and null when consent is already given.
                Intent intent = VpnService.prepare(mActivity);
                if (intent != null) {
                    resultLauncher.launch(intent);
                } else {
                    startVpn();
                }
                // The connecting UI is set right after the consent screen or the file task is
                // started; both finish later, so this runs first.
                timerVisibility(false);
                txtVpnStatus.setText(getString(R.string.vpn_connecting));
                onCallAnimation(txtStatus);
                onCallAnimationLine(animView);
                hideShowLoading(true);


            } else {
                // Without internet, only a toast is shown and the toggle stays where the animation
                // left it.
                Utils.showToast(mActivity, getString(R.string.strNoInternetConnectionMsg));
            }
        } else {
            isBegin = false;
            stopVpn();
        }
    }

    /**
     * Pulses the view's scale between 1 and 1.5 over 2000 ms each way, reversing forever, until
     * clearANimation ends it.
     */
    private void onCallAnimation(View targetView) {
        valueAnimator = ValueAnimator.ofFloat(1f, 1.5f);
        valueAnimator.setDuration(2000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator updatedAnimation) {
                targetView.setScaleX((Float) updatedAnimation.getAnimatedValue());
                targetView.setScaleY((Float) updatedAnimation.getAnimatedValue());
            }
        });
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.start();
    }

    /**
     * Same pulse as onCallAnimation but shrinking from 1 to 0.8.
     */
    private void onCallAnimationLine(View targetView) {
        valueAnimatorLine = ValueAnimator.ofFloat(1f, 0.8f);
        valueAnimatorLine.setDuration(2000);
        valueAnimatorLine.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator updatedAnimation) {
                targetView.setScaleX((Float) updatedAnimation.getAnimatedValue());
                targetView.setScaleY((Float) updatedAnimation.getAnimatedValue());
            }
        });
        valueAnimatorLine.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimatorLine.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimatorLine.start();
    }

    /**
     * Also hides the timer text.
     */
    private void clearANimation() {
        textViewConnectionTime.setVisibility(View.GONE);
        if (valueAnimator != null) {
            // Listeners go first so end() no longer writes a scale; the view keeps the scale it
            // last had.
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.end();
            valueAnimator.cancel();
            valueAnimator = null;
        }

        if (valueAnimatorLine != null) {
            valueAnimatorLine.removeAllUpdateListeners();
            valueAnimatorLine.end();
            valueAnimatorLine.cancel();
            valueAnimatorLine = null;
        }
    }

    /**
     * Tells the OpenVPN service and thread to stop and resets the page to the "tap to start"
     * state. vpnStart and isBegin are not changed here.
     */
    public void stopVpn() {
        try {
            hideShowLoading(false);
            OpenVPNService.abortConnectionVPN = true;
            ProfileManager.setConntectedVpnProfileDisconnected(getContext());
            OpenVPNThread.stop();
            timerVisibility(false);
            txtStatus.setText(getString(R.string.strTapStart));
            txtVpnStatus.setText(getString(R.string.not_vpn_connected));
            clearANimation();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows exactly one of the status text and the timer row: true shows the timer, false shows
     * the status text.
     */
    private void timerVisibility(boolean visibility) {
        if (visibility) {
            {
                txtVpnStatus.setVisibility(View.GONE);
                timerLayout.setVisibility(View.VISIBLE);
            }
        } else {
            txtVpnStatus.setVisibility(View.VISIBLE);
            timerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * server must be set: getOvpn gives the asset file name that the task copies into app storage
     * and reads as the profile.
     */
    private void startVpn() {
        new WriteVpnFileToCacheAynstask(new WeakReference<>(VpnFragment.this), server.getOvpn()).execute();
    }

    private void stopTimer() {
    }

    /**
     * Counts one connection for today and one overall. It runs from the CONNECTED status or
     * setConnectedTime only while vpnStart was still false, so each connection is counted once.
     */
    private void start_vpn() {
        // Keys are "<TODAY>_connections" and "totalConnections"; a stored count of 4 is written
        // back as 5.
        long TO_Connections, Tt_Connections;
        TO_Connections = usageManager.getUsage(TODAY + "_connections");
        Tt_Connections = usageManager.getUsage("totalConnections");
        usageManager.setUsage(TODAY + "_connections", TO_Connections + 1);
        usageManager.setUsage("totalConnections", Tt_Connections + 1);
    }

    /**
     * Maps OpenVPN status names to the page state. Every non-null status is kept in conn, and
     * names not listed leave the page unchanged.
     */
    public void setStatus(String connectionStatus) {
        Log.d("VpnFragment", "Test onReceive status 111..." + connectionStatus);
        if (connectionStatus != null) {
            conn = connectionStatus;
            switch (connectionStatus) {
                case "CONNECTED":
                    // The old flag is read before it is set, so the usage counter runs only on the
                    // change from not connected to connected.
                    boolean wasConnected = vpnStart;
                    vpnStart = true;
                    isBegin = true;
                    timerVisibility(true);
                    txtStatus.setText(getString(R.string.tab_to_Disconnect));
                    txtVpnStatus.setText(getString(R.string.vpn_connected));
                    Log.d("TAG", "setStatus:<>> 00");
                    toggleVisibility(false);
                    textViewConnectionTime.setVisibility(View.VISIBLE);
                    if (!wasConnected) start_vpn();

                    // Sends the broadcast that ends the connecting animation.
                    onDismissAnimation();
                    break;
                case "WAIT":
                    timerVisibility(false);
                    txtVpnStatus.setText(getString(R.string.vpn_connecting));
                    hideShowLoading(true);
                    break;
                case "AUTH":
                    timerVisibility(false);
                    txtVpnStatus.setText(getString(R.string.vpn_connecting));
                    // This overwrites the connecting text just set, so the auth message is what
                    // stays shown.
                    txtVpnStatus.setText(getString(R.string.strAuthMsg));
                    hideShowLoading(true);
                    break;
                case "AUTH_FAILED":
                    timerVisibility(false);
                    txtVpnStatus.setText(getString(R.string.strAuthFailedMsg));
                    // Ends the connecting animation but leaves vpnStart and isBegin as they were.
                    onDismissAnimation();
                    break;
                case "RECONNECTING":
                    timerVisibility(false);
                    txtVpnStatus.setText(getString(R.string.strReconnectionMsg));
                    hideShowLoading(true);
                    break;
                case "DISCONNECTED":
                    // The UI reset runs only when a connection was marked active or in progress, so
                    // repeated DISCONNECTED broadcasts do not redo it; the toggle is always reset.
                    boolean wasActive = vpnStart || isBegin;
                    isBegin = false;
                    if (wasActive) {
                        vpnStart = false;
                        OpenVPNService.setDefaultStatus();
                        timerVisibility(false);
                        txtStatus.setText(getString(R.string.strTapStart));
                        txtVpnStatus.setText(getString(R.string.not_vpn_connected));
                        clearANimation();
                        stopTimer();
                    }
                    toggleVisibility(true);
                    hideShowLoading(false);
                    break;
                case "USERPAUSE":
                    timerVisibility(false);
                    txtVpnStatus.setText(getString(R.string.pauseVPN));
                    break;
                case "NONETWORK":
                    // only react if the network is still missing after the delay
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (conn.equalsIgnoreCase("NONETWORK")) {
                            timerVisibility(false);
                            txtVpnStatus.setText(getString(R.string.strNoIntentConnection));
                            hideShowLoading(true);
                            stopTimer();
                        }
                    }, 10000);
                    break;
            }
        }
    }

    /**
     * Runs for every broadcast that carries a duration, so it reapplies the connected state each
     * time; the usage count is taken only on the first one after a disconnect.
     */
    public void setConnectedTime(String time) {
        boolean wasConnected = vpnStart;
        vpnStart = true;
        isBegin = true;
        txtStatus.setText(getString(R.string.tab_to_Disconnect));
        timerVisibility(true);
        txtVpnStatus.setText(getString(R.string.vpn_connected));
        Log.d("TAG", "setStatus:<>> 11");
        toggleVisibility(false);
        hideShowLoading(false);
        textViewConnectionTime.setVisibility(View.VISIBLE);
        if (!wasConnected) start_vpn();
        textViewConnectionTime.setText(time);

        onDismissAnimation();
    }

    /**
     * Receives the speed texts already trimmed by the broadcast receiver.
     */
    public void updateConnectionStatus(String downloadSpeed, String uploadSpeed) {
        txtDownloadSpeed.setText(downloadSpeed);
        txtUploadSpeed.setText(uploadSpeed);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Kept while paused (the connecting screen covers the page) and unregistered in
        // onDestroyView; dropped first so that each resume leaves one registration.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(broadcastReceiver);
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(broadcastReceiver, new IntentFilter("connectionState"));
        // Falls back to the stored server when none is held yet, so a later start has one.
        if (server == null)
            server = session.getServer();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list task is canceled and its field cleared, so the next view's observer can start a
        // new load; its progress dialog is closed as well.
        stopTimer();
        if (myVpnListAysntask != null) {
            myVpnListAysntask.cancel(true);
            hideProgressDialog();
            myVpnListAysntask = null;
        }
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Only the false case acts: it restores the off toggle and start layout. True does nothing in
     * this method.
     */
    public void hideShowLoading(boolean isShow) {
        if (!isShow) {
            toggleVisibility(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("Onactivity reuslt checking.. " + resultCode + "  " + requestCode);
        // A non-OK result for request code 200 stops the VPN.
        if (requestCode == 200 && resultCode != Activity.RESULT_OK) {
            stopVpn();
        }

    }

    // notifies listeners that the connecting animation should end
    private void onDismissAnimation() {
        Intent connectedStateIntent = new Intent("connectionStateAnim");
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(connectedStateIntent);
    }

    /**
     * Builds Server objects from the API items off the main thread and saves the first one as the
     * default when none is stored; the static items are refilled in onPostExecute. Holds a strong fragment
     * reference taken from the WeakReference at construction, so a null get() would fail on first
     * use.
     */
    private static class MyVpnListAysntask extends AsyncTask<Void, Void, ArrayList<Server>> {
        /**
         * Copy of the API items taken at construction, so later changes to the caller's list do
         * not reach the background loop.
         */
        private final List<VpnServerItem> vpnServerList = new ArrayList<>();
        /**
         * Despite the name, this is the fragment itself, resolved once from the WeakReference.
         */
        private VpnFragment weakReference;
        private ArrayList<Server> itemServer = new ArrayList<>();

        public MyVpnListAysntask(WeakReference<VpnFragment> weakReference, List<VpnServerItem> vpnServerResponse) {
            vpnServerList.addAll(vpnServerResponse);
            this.weakReference = weakReference.get();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("TAG", "onPreExecute:<><> 00MyVpnListAysntask");
            // Shows the progress dialog on the main thread before the background work starts.
            weakReference.showProgressDialog(weakReference.mActivity);
        }

        @Override
        protected ArrayList<Server> doInBackground(Void... voids) {
            Log.d("VpnFragment", "checking serverlist Test observeVpnServerList..  " + vpnServerList.size());
            if (itemServer == null) {
                itemServer = new ArrayList<>();
            }
            // The list is cleared at the start, so the result holds only servers built in this
            // run.
            itemServer.clear();

            for (VpnServerItem bean : vpnServerList) {
                Log.d("TAG", "doInBackground: <>>" + bean.getVpnname() + "//" + bean.getPurchsedType());
                addTempServerList(bean);
            }
            // addBannerAds returns a new list, which is then copied again into an ArrayList for
            // the return type.
            ArrayList<Server> latest = new ArrayList<>(weakReference.addBannerAds(itemServer));

            try {
                if (weakReference.session.getServer() == null) {
                    // The first server becomes the default when none is stored. With an empty
                    // list, get(0) throws, the catch logs it and nothing is saved.
                    weakReference.session.saveServer(latest.get(0));
                }
            } catch (Exception e) {
                Utils.getErrors(e);
            }

            return latest;
        }


        @Override
        protected void onPostExecute(ArrayList<Server> itmsList) {
            super.onPostExecute(itmsList);
            Log.d("TAG", "onPreExecute:<><> 11MyVpnListAysntask");
            weakReference.hideProgressDialog();
            // The shared static list is replaced in place, so any holder of the same list sees the
            // new servers.
            if (items == null) items = new ArrayList<>();
            items.clear();
            items.addAll(itmsList);
            Log.d("VpnFragment", "checking serverlist Test observeVpnServerList..333  " + vpnServerList.size() + "  " + items.size());
            // The stored server is preferred; the first list item is used only when the session is
            // null, and with an empty list that access throws.
            if (weakReference.session != null) {
                weakReference.server = weakReference.session.getServer();
            } else {
                weakReference.server = items.get(0);
            }
            // With no server, the name and flag stay as they were.
            if (weakReference.server == null) return;

            weakReference.txtCountryName.setText(weakReference.server.getCountry());
            loadImageFromAssets(weakReference.mActivity, weakReference.server.getFlagIconPath(), weakReference.imgCountryFlag);
            Log.d("VpnFragment", "checking serverlist Test observeVpnServerList..333  " + vpnServerList.size() + "  " + items.size());
        }

        /**
         * Builds one Server from the API item's name, flag, file location, username, password and
         * purchase type, in that constructor order.
         */
        private void addTempServerList(VpnServerItem r) {
            Server server = new Server(
                    r.getVpnname(),
                    r.getVpn_flag(),
                    r.getFile_location(),
                    r.getUsername(),
                    r.getPassword(),
                    r.getPurchsedType());
            itemServer.add(server);
        }
    }


    /**
     * Copies the chosen server's profile asset into app storage off the main thread, then reads it
     * on the main thread and starts OpenVPN; on failure it forces the full DISCONNECTED reset.
     */
    private static class WriteVpnFileToCacheAynstask extends AsyncTask<Void, Void, File> {
        private VpnFragment weakReference = null;
        /**
         * The profile asset's file name, used both as the asset path and as the name of the copy.
         */
        private String body = "";

        public WriteVpnFileToCacheAynstask(WeakReference<VpnFragment> weakReference, String body) {
            this.weakReference = weakReference.get();
            this.body = body;
        }

        @Override
        protected File doInBackground(Void... voids) {
            try {
                // Errors become null, and onPostExecute then resets the page through DISCONNECTED.
                File file = copyAssetToInternalStorage(weakReference.mActivity, body);
                return file;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("TAG", "onPreExecute:<><> 22WriteVpnFileToCacheAynstask");


            // showProgressDialog returns early if a dialog is already open, so this does not stack
            // dialogs.
            weakReference.showProgressDialog(weakReference.mActivity);
        }

        @Override
        protected void onPostExecute(File serverFile) {
            super.onPostExecute(serverFile);
            Log.d("TAG", "onPreExecute:<><> 33WriteVpnFileToCacheAynstask");
            weakReference.hideProgressDialog();
            if (serverFile != null) {
                startVpnConnection(serverFile);

            } else {
                // vpnStart is set first so that DISCONNECTED takes its full reset branch.
                weakReference.vpnStart = true;
                weakReference.setStatus("DISCONNECTED");
            }

        }

        /**
         * Copies the asset in 1024-byte chunks only when no copy exists yet; an existing file is
         * returned as it is. On an IOException, including a missing asset, the partial file is
         * deleted and null is returned.
         */
        public File copyAssetToInternalStorage(Context context, String fileName) {
            File destFile = new File(context.getFilesDir(), fileName);
            if (!destFile.exists()) {
                try (InputStream in = context.getAssets().open(fileName);
                     FileOutputStream out = new FileOutputStream(destFile)) {

                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = in.read(buffer)) != -1) {
                        out.write(buffer, 0, bytesRead);
                    }
                    out.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    destFile.delete();
                    return null;
                }
            }
            return destFile;
        }

        /**
         * Returns null instead of throwing when the text is not a valid URL.
         */
        private URL mStringToURL(String url) {
            try {
                return new URL(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            return null;
        }


        /**
         * Reads the whole copy into one string, adding "\n" after every line so the text ends with
         * a newline, then passes it with the server's country as the name and its username and
         * password.
         */
        private void startVpnConnection(File file) {
            try {
                InputStream inputStream;
                BufferedReader bufferedReader = null;
                inputStream = new FileInputStream(file);
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));


                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line);
                    sb.append("\n");
                }

                bufferedReader.readLine();
                bufferedReader.close();
                OpenVpnApi.startVpn(weakReference.mActivity, sb.toString(), weakReference.server.getCountry(), weakReference.server.getOvpnUserName(), weakReference.server.getOvpnUserPassword());
                // Marks the start as handed off, so a tap on the status text now stops it through
                // prepareVpn.
                weakReference.isBegin = true;
                weakReference.txtCountryName.setText(weakReference.server.getCountry());
                loadImageFromAssets(weakReference.mActivity, weakReference.server.getFlagIconPath(), weakReference.imgCountryFlag);
                weakReference.txtStatus.setText(weakReference.getString(R.string.vpn_connecting));
                // The connecting screen opens on top; if it returns RESULT_OK, the VPN is stopped.
                weakReference.resultStopAnimWhileConnection.launch(new Intent(weakReference.mActivity, ConnectingActivity.class));

            } catch (IOException | RemoteException e) {
                e.printStackTrace();
                // A read or remote error resets the page the same way as a failed copy.
                weakReference.vpnStart = true;
                weakReference.setStatus("DISCONNECTED");
            }
        }


    }

    /**
     * A cancelable dialog lets a back press close it; the field then stays set until
     * hideProgressDialog clears it.
     */
    private void showProgressDialog(Context context) {
        if (mProgressDialog != null) return;
        try {
            mProgressDialog = new Dialog(context, R.style.TransDialog);
            mProgressDialog.setContentView(R.layout.view_progress_dialog);
            mProgressDialog.setCancelable(true);
            mProgressDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void hideProgressDialog() {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The field is cleared even when dismissing fails, so the next show creates a new dialog.
        mProgressDialog = null;
    }

    /**
     * Decodes an image from the app assets into the view; an IOException, such as a missing file,
     * is logged and the view keeps its old image.
     */
    public static void loadImageFromAssets(Context context, String imagePath, ImageView imageView) {
        AssetManager assetManager = context.getAssets();
        try (InputStream inputStream = assetManager.open(imagePath)) {
            Drawable drawable = Drawable.createFromStream(inputStream, null);
            imageView.setImageDrawable(drawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Slides startAxis to where endAxis sits, then swaps their visibility and acts. With startX 40
     * and endX 200, the move is 160 along x, relative to the view's current place.
     */
    private void toggleAnimation(final RelativeLayout startAxis, final RelativeLayout endAxis) {
        Animation.AnimationListener listener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startAxis.setVisibility(View.INVISIBLE);
                endAxis.setVisibility(View.VISIBLE);
                // The on path shows the stop layout and starts or stops through prepareVpn; the
                // off path shows the start layout and asks for confirmation only when a connection
                // is up.
                if (isOntoggleClick) {
                    startLayout.setVisibility(View.GONE);
                    stopLayout.setVisibility(View.VISIBLE);
                    prepareVpn();
                    AppAnalyticsKt.logGAEvents(mActivity, AppAnalytics.GA_FireBase_Dashboard_StartConnection);
                } else {
                    startLayout.setVisibility(View.VISIBLE);
                    stopLayout.setVisibility(View.GONE);
                    if (vpnStart) {
                        // ask for confirmation before disconnecting
                        DisconnectFromConnectedServer();
                        AppAnalyticsKt.logGAEvents(mActivity, AppAnalytics.GA_FireBase_Dashboard_StopConnection);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };


        //start position
        final float startX = startAxis.getX();
        final float startY = startAxis.getY();
        //end position
        final float endX = endAxis.getX();
        final float endY = endAxis.getY();

        //start animation
        final int delay = 1000;
        // The 1000 value is passed to VPNAnimations as its delay argument together with the
        // listener above.
        final Animation anim = VPNAnimations.INSTANCE.fromOffToOn(0.0f, 0.0f, endX - startX, endY - startY, listener, delay);
        startAxis.startAnimation(anim);

    }

    /**
     * INVISIBLE keeps the hidden toggle laid out, so toggleAnimation can still read its position.
     * True shows the on toggle with the start layout; false shows the off toggle with the stop
     * layout.
     */
    private void toggleVisibility(boolean isOff) {
        if (isOff) {
            onButton.setVisibility(View.VISIBLE);
            startLayout.setVisibility(View.VISIBLE);
            offButton.setVisibility(View.INVISIBLE);
            stopLayout.setVisibility(View.GONE);
        } else {
            onButton.setVisibility(View.INVISIBLE);
            startLayout.setVisibility(View.GONE);
            offButton.setVisibility(View.VISIBLE);
            stopLayout.setVisibility(View.VISIBLE);
        }
    }

}
