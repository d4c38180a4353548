/*
 * Drives the main VPN screen: it picks the stored server, starts and stops a connection, and
 * mirrors the connection state it hears about on a local broadcast. A status-title tap calls
 * connect(), which asks for VPN consent if needed and then runs ConfigDownloadTask; that task
 * saves the server's config file to the cache directory and hands its text, with the server's
 * credentials, to the VPN library before opening ConnectingActivity. State names arrive on the
 * "connectionState" broadcast and go through onVpnStateChanged, which flips the connected and
 * connectPending flags, the labels, the pulse animators and the elapsed-time ticker. Server data
 * goes from the view model through ServerListLoadTask into the static serverList, and both
 * background tasks share one static progress dialog.
 */
package com.android.vpnapp.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

import de.blinkt.openvpn.i_2;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.a0;
import de.blinkt.openvpn.core.s;
import de.blinkt.openvpn.core.x;

import engine.app.adshandler.AdManager;
import engine.app.analytics.EventTracker;
import engine.app.remote.config.AdConfig;
import engine.app.utils.AppMessages;

import vpn.app.main.storage.PreferenceStore;
import vpn.app.main.storage.ServerStore;
import vpn.app.main.model.Server;
import vpn.app.main.util.AnalyticsEvents;
import vpn.app.main.util.Navigator;
import vpn.app.main.util.NetworkUtils;
import vpn.app.main.viewmodel.ServerViewModel;
import vpn.ui.main.R;

import remote.servers.ServerItem;
import remote.servers.ServerListState;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Set only by the CONNECTED state, or forced by a denied permission, and cleared in the
     * DISCONNECTED branch; the status-title tap uses it to choose between the disconnect sheet and
     * connect().
     */
    private boolean connected = false;

    private ServerViewModel viewModel;

    /**
     * Set once a config has been handed over or CONNECTED arrives, so that a second connect() call
     * disconnects instead of starting again; cleared by the DISCONNECTED state and by connect()
     * itself.
     */
    private boolean connectPending = false;

    private LottieAnimationView connectedAnimation;

    private ImageView flagImage;

    private TextView timerText, serverNameText;
    private TextView statusText;
    private TextView statusTitle;
    private ConstraintLayout connectLayout;

    /**
     * Read from serverStore at start, on resume and after a server-list load; the config download
     * and the UI labels both take their values from it.
     */
    private Server selectedServer;
    private AppCompatButton connectButton;

    private ValueAnimator growAnimator;
    private ValueAnimator shrinkAnimator;

    private View pulseView;

    private LottieAnimationView connectingAnimation;
    private LottieAnimationView rippleAnimation;
    /**
     * Wall-clock millisecond stamp taken when CONNECTED arrives; timerTask subtracts it from the
     * current time.
     */
    private long connectStartTime;
    private Toolbar toolbar;
    private TextView byteInText, byteOutText;
    private PreferenceStore statsStore;
    /**
     * Day stamp in dd-MMM-yyyy form, built once in init(), so the daily counter keeps the day the
     * activity was created even if a connection starts after midnight.
     */
    private String dateString;
    private ServerStore serverStore;
    /**
     * Last state name received; the delayed no-network check compares against it to see whether
     * the state has moved on.
     */
    private String lastState = "";
    /**
     * Non-null while a server-list load has been started; onServerListChanged starts a new load
     * only when this is null.
     */
    private ServerListLoadTask serverListTask;
    private Activity activity;
    /**
     * Shared with other screens through the class; the load task refills it and the
     * server-select click opens the picker only when it holds items.
     */
    public static ArrayList<Server> serverList = new ArrayList<>();
    /**
     * Static so that both background tasks, which hold no activity reference of their own type
     * here, can show and hide the same dialog.
     */
    private static Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Kept as a field because the static nested tasks read activity.activity for a Context.
        activity = this;
        serverStore = new ServerStore(this);
        statsStore = new PreferenceStore(activity);
        // Must run after both stores exist, because init() reads the selected server from
        // serverStore.
        init();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Halts the Lottie animations and removes pending timer callbacks, so that the ticker
        // stops posting to a view of a destroyed activity.
        resetAnimations();

        // Cancelling the load lets its background work stop early; the field is nulled so nothing
        // refers to the cancelled task.
        if (serverListTask != null) {
            serverListTask.cancel(true);
            hideProgressDialog();
            serverListTask = null;
        }

        // Pairs with the registration in onResume.
        LocalBroadcastManager.getInstance(MainActivity.this).unregisterReceiver(stateReceiver);
    }

    /**
     * Created during construction on the main thread, so its callbacks run on the UI thread and
     * can touch views.
     */
    private final Handler handler = new Handler();
    /**
     * Repaints the elapsed connection time every half second by re-posting itself until
     * resetAnimations() removes it.
     */
    private final Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Elapsed milliseconds are turned into a Date and formatted in UTC so that the
                // clock shows a duration, not a local time: 3,725,000 ms gives 01:02:05.
                long time = System.currentTimeMillis() - connectStartTime;
                Date resultDate = new Date(time);
                DateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                String timeString = format.format(resultDate);
                timerText.setText(timeString);
                // Posting every 500 ms, twice per displayed second, keeps the seconds digit from
                // skipping when a frame is late.
                handler.postDelayed(this, 500);
            } catch (Exception e) {
            }
        }
    };

    /**
     * Receives "connectionState" intents carrying a state name and optional byteIn/byteOut
     * strings; each part is handled in its own try block so a bad traffic value never stops the
     * state update.
     */
    final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            Log.d("MainActivity", "Test onReceive status..." + intent.getStringExtra("state"));
            // A missing "state" extra arrives as null, which onVpnStateChanged ignores.
            try {
                onVpnStateChanged(intent.getStringExtra("state"));
            } catch (Exception e) {
                AppMessages.logError(e);
            }
            // Each traffic value keeps only the text before the first "-"; a missing extra falls
            // back to the default_traffic string, which then goes through the same first-character
            // drop below.
            try {
                String byteIn = intent.getStringExtra("byteIn");
                String byteOut = intent.getStringExtra("byteOut");

                if (byteIn == null) {
                    byteIn = getString(R.string.default_traffic);
                } else {
                    byteIn = byteIn.split("-")[0];
                }
                if (byteOut == null) {
                    byteOut = getString(R.string.default_traffic);
                } else {
                    byteOut = byteOut.split("-")[0];
                }

                // Drop the first character of both values
                byteIn = byteIn.substring(1);
                // If the part before "-" is empty, substring(1) throws, the catch below logs it,
                // and the traffic labels keep their old values.
                byteOut = byteOut.substring(1);
                updateTrafficText(byteIn, byteOut);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };
    private long lastCheckTime = 0;

    /**
     * Maps a state name to flags, labels, icons and animations; unknown names, and null, leave
     * everything as it is apart from lastState, which only non-null names change.
     */
    public void onVpnStateChanged(String status) {
        Log.d("MainActivity", "Test onReceive status 111..." + status);
        if (status != null) {
            // Stored before the switch so that a pending no-network check sees every later state,
            // including ones with no case here.
            lastState = status;
            switch (status) {
                case "CONNECTED":
                    connected = true;
                    // Also set here so that a tap while connected goes down the disconnect path in
                    // connect().
                    connectPending = true;
                    statusTitle.setText(getString(R.string.disconnect));
                    statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_round_shield_24_active, 0, 0, 0);
                    statusText.setText(getString(R.string.connected));
                    connectButton.setVisibility(View.GONE);
                    connectedAnimation.setVisibility(View.VISIBLE);
                    setConnectButtonVisible(false);
                    connectingAnimation.s();
                    rippleAnimation.s();
                    connectButton.setVisibility(View.GONE);
                    timerText.setVisibility(View.VISIBLE);
                    // Counted once per CONNECTED broadcast, so a repeated CONNECTED state counts
                    // twice.
                    incrementConnectionCount();

                    // The stamp is taken before the first timer post with zero delay, so the first
                    // repaint shows 00:00:00.
                    connectStartTime = System.currentTimeMillis();
                    handler.postDelayed(timerTask, 0);
                    // Sends "connectionStateAnim" so that other local receivers can react to the
                    // connection change.
                    sendConnectionStateBroadcast();

                    break;

                case "AUTH":
                    statusText.setText(getString(R.string.auth));
                    statusText.setText(getString(R.string.authenticating));
                    setConnectButtonVisible(true);
                    break;

                case "WAIT":
                    statusText.setText(getString(R.string.auth));
                    statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_round_schedule_24, 0, 0, 0);
                    setConnectButtonVisible(true);
                    break;
                case "USERPAUSE":
                    statusText.setText(getString(R.string.user_action));
                    statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_round_power_settings_new_24, 0, 0, 0);
                    break;
                // connectPending is cleared even when not connected, so an aborted attempt can
                // start again on the next tap.
                case "DISCONNECTED":
                    connectPending = false;
                    // The full teardown runs only after a real connection; for an attempt that
                    // never reached CONNECTED only the button and animation views are reset below.
                    if (connected) {
                        connected = false;
                        OpenVPNService.s0();
                        connectedAnimation.setVisibility(View.GONE);
                        statusTitle.setText(getString(R.string.connect));
                        statusText.setText(getString(R.string.status_disconnected));
                        statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        stopAnimations();
                        resetAnimations();
                    }
                    // These steps run for every DISCONNECTED state, whether or not the connection
                    // had been made.
                    connectButton.setVisibility(View.VISIBLE);
                    connectedAnimation.setVisibility(View.GONE);
                    setConnectButtonVisible(false);
                    break;
                case "RECONNECTING":
                    statusText.setText(getString(R.string.reconnecting));
                    statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_round_schedule_24, 0, 0, 0);
                    setConnectButtonVisible(true);
                    break;
                case "AUTH_FAILED":
                    statusText.setText(getString(R.string.auth_failed));
                    statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    sendConnectionStateBroadcast();
                    break;
                // The no-network message is not shown at once; a check is scheduled ten seconds
                // later and does nothing if another state arrived in between.
                case "NONETWORK":

                    // A fresh main-looper handler is used here, so removing timerTask from the
                    // field handler never cancels this check.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> {
                        onNoNetworkRetry();
                    }, 10000);
                    break;

            }
        }
    }

    /**
     * Runs ten seconds after a NONETWORK state and shows the no-network message only if that is
     * still the last state, then clears the animations.
     */
    private void onNoNetworkRetry() {
        if (!lastState.equalsIgnoreCase("NONETWORK"))
            return;
        statusText.setText(getString(R.string.no_network));
        statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        setConnectButtonVisible(true);
        resetAnimations();
    }

    /**
     * Acts only on false, where it shows the connect button; true leaves the button as it is.
     */
    public void setConnectButtonVisible(boolean selected) {
        if (!selected)
            connectButton.setVisibility(View.VISIBLE);
    }

    /**
     * Asks the VPN side to stop and resets the status labels and pulse animators; the connected
     * flag is left to the DISCONNECTED state that follows.
     */
    public void disconnect() {
        try {
            setConnectButtonVisible(false);
            OpenVPNService.d_4 = true;
            x.m(this);
            s.d();
            // Labels are set here, without waiting for the DISCONNECTED state, so the screen
            // changes as soon as the user asks.
            statusTitle.setText(getString(R.string.connect));
            statusText.setText(getString(R.string.status_disconnected));
            statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            stopAnimations();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the already trimmed traffic strings into the two labels.
     */
    public void updateTrafficText(String in, String out) {
        byteInText.setText(in);
        byteOutText.setText(out);
    }


    /**
     * Animators not created by connect() are skipped; the others are ended, cancelled and
     * nulled, so the next connect() builds fresh ones.
     */
    private void stopAnimations() {
        timerText.setVisibility(View.GONE);
        // Listeners are removed first so the final value that end() sets does not rescale the
        // views.
        if (growAnimator != null) {
            growAnimator.removeAllUpdateListeners();
            // Stop the animation for growing
            growAnimator.end();
            growAnimator.cancel();
            growAnimator = null;
        }

        // Stop the animation for shrinking
        if (shrinkAnimator != null) {
            shrinkAnimator.removeAllUpdateListeners();
            shrinkAnimator.end();
            shrinkAnimator.cancel();
            shrinkAnimator = null;
        }
    }

    /**
     * Scales the given view between 1.0 and 1.5 and back, two seconds each way, until
     * stopAnimations() ends it.
     */
    private void startPulseAnimation(View view) {
        // Create the value animator for growing
        growAnimator = ValueAnimator.ofFloat(1f, 1.5f);
        growAnimator.setDuration(2000);
        growAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setScaleX((Float) animation.getAnimatedValue());
                view.setScaleY((Float) animation.getAnimatedValue());
            }
        });
        growAnimator.setRepeatCount(ValueAnimator.INFINITE);
        growAnimator.setRepeatMode(ValueAnimator.REVERSE);

        // Start the animation for growing
        growAnimator.start();
    }

    private void startShrinkAnimation(View view) {
        // Create the value animator for shrinking
        shrinkAnimator = ValueAnimator.ofFloat(1f, .8f);
        shrinkAnimator.setDuration(2000);
        shrinkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setScaleX((Float) animation.getAnimatedValue());
                view.setScaleY((Float) animation.getAnimatedValue());
            }
        });
        shrinkAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shrinkAnimator.setRepeatMode(ValueAnimator.REVERSE);
        shrinkAnimator.start();
    }

    /**
     * Builds the day stamp, binds every view and the toolbar, then loads servers, applies the
     * selection passed in the intent and binds clicks; the order matters because later steps write
     * to the bound views.
     */
    public void init() {
        String DATE_FORMAT_I = "dd-MMM-yyyy";
        SimpleDateFormat s1 = new SimpleDateFormat(DATE_FORMAT_I, Locale.ENGLISH);
        Calendar c1 = Calendar.getInstance();
        Date date1 = c1.getTime();
        // Used as the prefix of the per-day connection counter key.
        dateString = s1.format(date1);
        toolbar = findViewById(R.id.toolbar);

        statusTitle = findViewById(R.id.status_title);
        statusText = findViewById(R.id.status_text);
        connectLayout = findViewById(R.id.connect_layout);
        pulseView = findViewById(R.id.v_pulse);
        connectButton = findViewById(R.id.btn_connect);
        connectedAnimation = findViewById(R.id.animationConnected);
        timerText = findViewById(R.id.time_text);
        flagImage = findViewById(R.id.img_server);
        serverNameText = findViewById(R.id.txt_server);
        connectingAnimation = findViewById(R.id.animation_connecting);
        rippleAnimation = findViewById(R.id.animation_ripple);
        byteInText = findViewById(R.id.txt_byteIn);
        byteOutText = findViewById(R.id.txt_byteOut);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().B(true);
        getSupportActionBar().y(false);

        // Starts the server load and its observer before a selection is applied, so both the
        // stored selection and a later load can set the server labels.
        initViewModel();
        // A non-null "key_server" extra means a server was just chosen elsewhere, so a connection
        // attempt starts right away.
        initServerSelection(getIntent().getStringExtra("key_server"));
        bindClickListeners();
    }

    /**
     * Creates the view model scoped to this activity and triggers the first load.
     */
    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(ServerViewModel.class);
        viewModel.init(this);
        reloadServers();
    }

    /**
     * Observing after each load registers another observer on the same LiveData, so every reload
     * adds one more callback for this activity.
     */
    private void reloadServers() {
        viewModel.loadServers();
        observeServers();
    }

    /**
     * Reads the stored server, optionally starts a connection, and shows the server's name and
     * flag; any failure, such as no stored server, is logged and leaves the labels unchanged.
     */
    public void initServerSelection(String key) {
        try {
            selectedServer = serverStore.getSelectedServer();
            // When already connected, the old connection is stopped before the new attempt starts.
            if (key != null) {
                if (connected)
                    disconnect();
                connect();
            }
            // Picasso loads the flag image asynchronously into flagImage.
            serverNameText.setText(selectedServer.getName());
            Picasso.get()
                    .load(selectedServer.getFlagUrl())
                    .into(flagImage);

        } catch (Exception e) {
            AppMessages.logError(e);
        }


        a0.k(activity.getCacheDir());
    }

    /**
     * Both the whole connect layout and the status title are routed to onClick, where the view id
     * decides the action.
     */
    public void bindClickListeners() {
        connectLayout.setOnClickListener(this);
        statusTitle.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(this::navigateBack);
    }

    private void navigateBack(View v) {
        onBackPressed();
    }

    /**
     * Toggles the connection: an active or pending connection is stopped, otherwise the device
     * must be online, VPN consent is requested if needed, and the config download starts.
     */
    private void connect() {
        if (connected || connectPending) {
            connectPending = false;
            disconnect();
        } else {
            if (NetworkUtils.isOnline(activity)) {
                // VpnService.prepare returns an Intent only when the user still has to grant VPN
                // permission; null means permission is already held.
                Intent intent = VpnService.prepare(activity);
                if (intent != null) {
                    vpnPrepareLauncher.launch(intent);

                } else {
                    // With permission already held the download starts at once; otherwise
                    // onVpnPermissionResult starts it after consent.
                    downloadConfig();
                }
                statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_round_schedule_24, 0, 0, 0);
                statusText.setText(getString(R.string.auth));
                // The waiting animations start at once, before the consent screen or the download
                // has finished.
                startPulseAnimation(statusTitle);
                startShrinkAnimation(pulseView);
                setConnectButtonVisible(true);

            } else {
                AppMessages.showMessage(activity, getString(R.string.check_internet));
            }

        }
    }

    /**
     * Both launchers are field initialisers so they are registered before the activity is started,
     * as the Activity Result API needs.
     */
    final ActivityResultLauncher<Intent> vpnPrepareLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onVpnPermissionResult(result)
    );

    /**
     * Receives the result of ConnectingActivity; RESULT_OK there is treated as a request to
     * disconnect.
     */
    final ActivityResultLauncher<Intent> disconnectLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onDisconnectResult(result)
    );

    /**
     * On consent the config is downloaded; on refusal the screen is driven through the full
     * DISCONNECTED path and a toast is shown.
     */
    private void onVpnPermissionResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            try {
                downloadConfig();
            } catch (Exception e) {
                AppMessages.logError(e);
            }
        } else {
            // Forcing connected to true makes the DISCONNECTED branch run its teardown, which
            // stops the animators that connect() started.
            connected = true;
            onVpnStateChanged("DISCONNECTED");
            AppMessages.showToast(getString(R.string.permission_denied));
        }
    }

    /**
     * Any result other than RESULT_OK leaves the connection as it is.
     */
    private void onDisconnectResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            try {
                disconnect();
            } catch (Exception e) {
                AppMessages.logError(e);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("Onactivity reuslt checking.. " + resultCode + "  " + requestCode);
        // Only request code 200 is acted on, and only a result other than RESULT_OK triggers a
        // disconnect.
        if (requestCode == 200) {
            if (resultCode != RESULT_OK) {
                disconnect();

            }
        }

    }


    /**
     * Gives each server an index equal to its position in the given list, 0 to size-1, and returns
     * a new list holding the same objects.
     */
    private List<Server> indexServers(List<Server> servers) {
        List<Server> mList = new ArrayList<>();
        int k = 0;
        for (int i = 0; i < servers.size(); i++) {
            Server server = servers.get(i);
            server.setIndex(k);
            mList.add(server);
            k++;
        }

        return mList;
    }

    /**
     * Copies the observed server items and starts a load task with them, but only when no task has
     * been started yet.
     */
    private void onServerListChanged(ServerListState state) {

        ArrayList<ServerItem> trmList = new ArrayList<>();
        trmList.addAll(state.getServers());
        // Later emissions are ignored until serverListTask is reset to null, which the
        // server-select click does when the list is empty.
        if (serverListTask == null) {
            serverListTask = new ServerListLoadTask(new WeakReference<>(this), trmList);
            serverListTask.execute();
        }
        Log.d("VpnFragment", "checking serverlist Test observeVpnServerList..222  " + trmList.size() + "  " + serverList.size());

    }

    private void observeServers() {
        viewModel.getServerList().observe(this, serverListState -> onServerListChanged(serverListState));
    }

    /**
     * The connect layout opens the server picker, or retries the load if no servers have arrived
     * yet; the status title connects or shows the disconnect sheet.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.connect_layout) {
            EventTracker.track(activity, AnalyticsEvents.SERVER_SELECT);

            Log.d("VpnFragment", "Test onClick sjdcgjs...111 " + serverList.size());
            // An empty list means the load has not finished or failed, so the view model is
            // recreated if missing and the servers are loaded again.
            if (serverList.size() <= 0) {
                Log.d("VpnFragment", "Test onClick sjdcgjs...111 " + viewModel);
                if (viewModel == null) {
                    viewModel = new ViewModelProvider(this).get(ServerViewModel.class);
                    viewModel.init(this);
                }
                // Clearing the task lets onServerListChanged start a new load for the coming
                // emission.
                serverListTask = null;

                reloadServers();
            } else {
                Log.d("VpnFragment", "Test onClick sjdcgjs...3333 " + serverList.size());
                // The picker is opened and this activity finished before the ad call, so the ad
                // shows over the new screen.
                Navigator.getInstance().navigate(activity, SelectServersActivity.class, false);
                finish();
                // AdConfig.adOnSelect equal to "1", in any case, selects the true flag for showAd;
                // any other value selects false.
                if(AdConfig.adOnSelect.equalsIgnoreCase("1")) {
                    AdManager.getInstance().showAd(this, true);
                }else AdManager.getInstance().showAd(this, false);
            }
        } else if (id == R.id.status_title) {
            // While connected the user must confirm in a sheet; otherwise connect() runs, which
            // can still disconnect if an attempt is pending.
            if (connected) {
                showDisconnectSheet();
                EventTracker.track(activity, AnalyticsEvents.DISCONNECT);
            } else {
                connect();
                EventTracker.track(activity, AnalyticsEvents.CONNECT);
            }
        }
    }

    /**
     * Rewinds both Lottie views to frame 0 and removes pending timer posts; any failure is shown
     * as a toast with the exception message.
     */
    private void resetAnimations() {
        try {
            connectingAnimation.r();
            rippleAnimation.r();
            connectingAnimation.setFrame(0);
            rippleAnimation.setFrame(0);

            if (timerTask != null) {
                handler.removeCallbacks(timerTask);
            }
        } catch (Exception e) {
            AppMessages.showToast(e.getMessage());
        }
    }

    /**
     * Has no extras; receivers learn only that the connection state changed.
     */
    private void sendConnectionStateBroadcast() {
        // Send local broadcast
        Intent intent = new Intent("connectionStateAnim");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }


    /**
     * Keeps two counters in the preference store: one per day under "<dateString>_connections" and
     * one overall under "totalConnections", each read and written back with one added.
     */
    private void incrementConnectionCount() {
        long count = statsStore.getLong(dateString + "_connections");
        long totalCount = statsStore.getLong("totalConnections");
        statsStore.putLong(dateString + "_connections", count + 1);
        statsStore.putLong("totalConnections", totalCount + 1);
    }

    /**
     * Downloads the selected server's config to "VpnServer.ovpn" in the cache directory in the
     * background, then on the main thread reads it and starts the VPN hand-off.
     */
    private static class ConfigDownloadTask extends AsyncTask<Void, Void, File> {
        private String configUrl;
        private MainActivity activity;

        /**
         * The weak reference is resolved once here, so the task keeps a strong reference to the
         * activity for its whole run.
         */
        public ConfigDownloadTask(WeakReference<MainActivity> activity, String configUrl) {
            this.activity = activity.get();
            this.configUrl = configUrl;
        }

        /**
         * Returns null for a malformed URL after printing the error.
         */
        private URL toUrl(String url) {
            try {
                return new URL(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Reads the downloaded file line by line, ending each line with "\n", then passes the text
         * with the server's name, username and password to i_2.a and moves the screen into its
         * connecting state.
         */
        private void readConfigFile(File configFile) {
            try {
                // Creates an InputStream
                FileInputStream fin = new FileInputStream(configFile);

                //Creates InputStreamReader from the InputStream
                InputStreamReader inputStreamReader = new InputStreamReader(fin);

                //Creates a BufferedReader from the previous InputStreamReader
                BufferedReader reader = new BufferedReader(inputStreamReader);

                // Creates a StringBuilder for the result
                StringBuilder sb = new StringBuilder();

                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append("\n");
                }

                // The whole file is held as one string because i_2.a takes the config text, not a
                // path.
                String configString = sb.toString();

                reader.readLine();
                reader.close();

                i_2.a(activity.activity, configString, activity.selectedServer.getName(), activity.selectedServer.getUsername(), activity.selectedServer.getPassword());

                // Marking the attempt pending means a tap now disconnects instead of starting
                // another download.
                activity.connectPending = true;
                activity.serverNameText.setText(activity.selectedServer.getName());
                Picasso.get().load(activity.selectedServer.getFlagUrl()).into(activity.flagImage);
                activity.statusTitle.setText(activity.getString(R.string.auth));
                // Opens ConnectingActivity through disconnectLauncher, so its RESULT_OK result
                // ends up in disconnect().
                activity.disconnectLauncher.launch(new Intent(activity.activity, ConnectingActivity.class));

            } catch (IOException | RemoteException e) {
                e.printStackTrace();
                Toast.makeText(activity.activity, "Error", Toast.LENGTH_LONG).show();
                activity.connected = true;
                activity.onVpnStateChanged("DISCONNECTED");
            }

        }

        /**
         * Returns the saved file on success and null when the connection fails or an I/O error
         * occurs while copying.
         */
        @Override
        protected File doInBackground(Void... voids) {
            try {
                // Any earlier copy is deleted first so a failed download never leaves an old
                // config for readConfigFile.
                File file = new File(activity.activity.getCacheDir(), "VpnServer.ovpn");
                if (file.exists())
                    file.delete();
                InputStream input = null;
                OutputStream output = null;

                try {
                    URL url = toUrl(configUrl);
                    if (url == null) {
                        return null;
                    }
                    // download the file

                    try {
                        // A failure to connect or to open the stream is reported with an "Error"
                        // toast posted to the main looper, since this runs off the UI thread.
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        connection.connect();
                        input = connection.getInputStream();
                    } catch (IOException e) {
                        e.printStackTrace();
                        new Handler(Looper.getMainLooper()).post(() ->
                                Toast.makeText(activity.activity, "Error", Toast.LENGTH_LONG).show());
                    }

                    // Nothing to read when the connection failed
                    if (input == null) {
                        return null;
                    }

                    // Copies in 4 KiB chunks; total counts bytes written so far and is only
                    // logged.
                    byte data[] = new byte[1024 * 4];
                    long fileLength = configUrl.length();
                    long total = 0;
                    output = new FileOutputStream(file);
                    int count = 0;

                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);
                        total += count;
                        Log.d("TAG", "file download: " + total + " of " + fileLength);
                    }
                    // flushing output
                    output.flush();
                    // closing streams
                    input.close();
                    output.close();

                    // The file is returned only after both streams are flushed and closed.
                    return file;
                } catch (IOException e) {
                    // On a copy error both streams are closed if open and the method falls through
                    // to return null.
                    if (input != null) {
                        input.close();
                    }
                    if (output != null) {
                        output.close();
                    }
                } catch (Throwable e) {
                    // Any other throwable closes the streams and is rethrown to the AsyncTask
                    // machinery.
                    if (input != null) {
                        input.close();
                    }
                    if (output != null) {
                        output.close();
                    }
                    throw e;
                }
            } catch (IOException e) {
                // A failure while closing counts as a failed download
            }


            // Reached on every failed download, including a failure while closing the streams.
            return null;
        }

        /**
         * Runs on the main thread before the download, so the shared progress dialog appears while
         * the file is fetched.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(activity.activity);
        }

        /**
         * The dialog is always hidden; the config is read only when a file came back.
         */
        @Override
        protected void onPostExecute(File configFile) {
            super.onPostExecute(configFile);
            hideProgressDialog();
            if (configFile != null) {
                readConfigFile(configFile);
            } else {
                activity.connected = true;
                activity.onVpnStateChanged("DISCONNECTED");
            }
        }
    }

    /**
     * Passes the selected server's config URL; selectedServer must be set before this is called.
     */
    private void downloadConfig() {
        new MainActivity.ConfigDownloadTask(new WeakReference<>(this), selectedServer.getConfigUrl()).execute();
    }

    /**
     * Turns the observed server items into Server objects, refills the static serverList with them,
     * makes sure a selection is stored, and then shows the selected server.
     */
    private static class ServerListLoadTask extends AsyncTask<Void, Void, ArrayList<Server>> {

        private MainActivity activity;
        /**
         * Rebuilt from scratch on each background run.
         */
        private ArrayList<Server> servers = new ArrayList<>();
        /**
         * A private copy of the observed items, so later changes to the caller's list do not
         * affect this task.
         */
        private final List<ServerItem> sourceServers = new ArrayList<>();

        /**
         * As with the config task, the weak reference is resolved once and the activity is held
         * strongly from then on.
         */
        public ServerListLoadTask(WeakReference<MainActivity> activity, List<ServerItem> serverList) {
            sourceServers.addAll(serverList);
            this.activity = activity.get();
        }

        /**
         * Copies username, config URL, name, region and flag URL into a new Server.
         */
        private void addServer(ServerItem serverItem) {
            Server server = new Server(serverItem.getUsername(), serverItem.getConfigUrl(),
                    serverItem.getName(), serverItem.getRegion(), serverItem.getFlagUrl());
            servers.add(server);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(activity.activity);
        }

        /**
         * Builds the Server list from the copied items, refills the shared list with it, and stores
         * the first server as selected when no selection exists yet.
         */
        @Override
        protected ArrayList<Server> doInBackground(Void... voids) {
            Log.d("VpnFragment", "checking serverlist Test observeVpnServerList..  " + sourceServers.size());
            // The null check guards a field that is never set to null within this task.
            if (servers == null) {
                servers = new ArrayList<>();
            }
            servers.clear();
            for (ServerItem s : sourceServers) {
                addServer(s);
            }
            if (serverList == null) {
                serverList = new ArrayList<>();
            }

            // The shared list is emptied first, so each server's index matches its position.
            serverList.clear();
            serverList.addAll(activity.indexServers(servers));
            try {
                // When the shared list is empty, get(0) throws; the catch logs it and no selection
                // is stored.
                if (activity.serverStore.getSelectedServer() == null)
                    activity.serverStore.setSelectedServer(serverList.get(0));
            } catch (Exception e) {
                AppMessages.logError(e);
            }

            // Returns the shared list, not a copy.
            return serverList;
        }

        /**
         * Runs on the main thread: reads the selection back from the store, or the first shared
         * server if there is no store, and shows its name and flag.
         */
        @Override
        protected void onPostExecute(ArrayList<Server> servers) {
            super.onPostExecute(servers);
            Log.d("VpnFragment", "checking serverlist Test observeVpnServerList..333  " + sourceServers.size() + "  " + serverList.size());
            // serverStore is set in onCreate, so the first branch is the one taken once the
            // activity exists.
            if (activity.serverStore != null) {
                activity.selectedServer = activity.serverStore.getSelectedServer();
            } else activity.selectedServer = serverList.get(0);
            if (activity.selectedServer != null) {
                activity.serverNameText.setText(activity.selectedServer.getName());
                Picasso.get().load(activity.selectedServer.getFlagUrl()).into(activity.flagImage);
            }
            // Hidden after the labels are set, which shares the dialog with the config task.
            hideProgressDialog();
            Log.d("VpnFragment", "checking serverlist Test observeVpnServerList..333  " + sourceServers.size() + "  " + serverList.size());

        }
    }

    /**
     * Shows the one shared spinner dialog, doing nothing if one is already held, so overlapping
     * tasks never stack dialogs.
     */
    private static void showProgressDialog(Context context) {
        if (progressDialog != null) {
            return;
        }
        try {
            // Needs an activity Context; a failure to show it is printed and leaves progressDialog
            // set to whatever was built.
            progressDialog = new Dialog(context, R.style.spinnerStyle);
            progressDialog.setContentView(R.layout.layout_loading_dialog);
            // Cancelable, so the user can dismiss the spinner while a task keeps running.
            progressDialog.setCancelable(true);
            progressDialog.show();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    private boolean receiverRegistered = false;

    /**
     * Registers the state receiver on the first resume and refreshes selectedServer if it is still
     * unset.
     */
    @Override
    public void onResume() {
        if (!receiverRegistered) {
            LocalBroadcastManager.getInstance(MainActivity.this).registerReceiver(stateReceiver,
                    new IntentFilter("connectionState"));
            receiverRegistered = true;
        }
        if (selectedServer == null)
            selectedServer = serverStore.getSelectedServer();
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    /**
     * Package-level entry point that the static tasks use to close the shared dialog.
     */
    static void hideProgressDialog() {
        dismissDialog();
    }

    /**
     * Dismisses the dialog only when it is showing, and always clears the field so the next show
     * builds a new one.
     */
    private static void dismissDialog() {
        try {
            Dialog dialog = progressDialog;
            if (dialog != null && dialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog = null;
    }

    /**
     * Builds a bottom sheet with a banner ad and two buttons: Disconnect stops the VPN, closes the
     * sheet and shows an ad, while Cancel only closes the sheet.
     */
    public void showDisconnectSheet() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.layout_disconnect_ad);


        // The ad container is emptied before the banner is added, so only one banner view sits in
        // it.
        LinearLayoutCompat flLayout = dialog.findViewById(R.id.llAdsParent);
        flLayout.removeAllViews();
        View bannerView = AdManager.getInstance().getBannerView(this);
        flLayout.addView(bannerView);

        TextView cancel = dialog.findViewById(R.id.btn_cancel);
        TextView Disconnect = dialog.findViewById(R.id.btn_disconnect);
        // The disconnect runs before the sheet closes and before the ad call, so the VPN is
        // stopped whatever the ad does.
        Disconnect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                disconnect();
                dialog.dismiss();
                // The same adOnSelect rule as the server-select click picks the showAd flag.
                if(AdConfig.adOnSelect.equalsIgnoreCase("1")) {
                    AdManager.getInstance().showAd(MainActivity.this, true);
                }else AdManager.getInstance().showAd(MainActivity.this, false);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });


        // Nothing happens until the user taps one of the two buttons or dismisses the sheet.
        dialog.show();
    }
}
