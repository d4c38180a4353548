package com.dorvitra.netblocker.netblocker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.util.Log;

import com.application.appsrc.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The blocker: a local VPN whose interface takes only the apps that their rules block on the
 * current network (Wi-Fi or other) and routes all of their traffic into itself, where nothing
 * reads it: it is dropped. The other apps never enter it. The interface is built again when the
 * rules or the network change, and closed on stop.
 */
public class ServiceSinkhole extends VpnService {
    private static final String TAG = "NetGuard.Service";
    private static final String EXTRA_COMMAND = "Command";
    private static final String EXTRA_REASON = "Reason";

    private enum Command {start, reload, stop}

    private ParcelFileDescriptor vpn;
    private List<String> blocked = new ArrayList<>();
    private boolean wifi;
    private ConnectivityManager.NetworkCallback networkCallback;

    public static void start(String reason, Context context) {
        context.startService(command(context, Command.start, reason));
    }

    /** Reads the rules again; does nothing while the blocker is off. */
    public static void reload(String reason, Context context, boolean interactive) {
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("enabled", false))
            context.startService(command(context, Command.reload, reason).putExtra("Interactive", interactive));
    }

    /** Closes the interface; unless vpnonly, the service ends too. */
    public static void stop(String reason, Context context, boolean vpnonly) {
        context.startService(command(context, Command.stop, reason).putExtra("VpnOnly", vpnonly));
    }

    private static Intent command(Context context, Command command, String reason) {
        return new Intent(context, ServiceSinkhole.class)
                .putExtra(EXTRA_COMMAND, command.name())
                .putExtra(EXTRA_REASON, reason);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The rules differ per network: a move between Wi-Fi and another network builds the
        // interface again.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities caps) {
                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) != wifi)
                    establish();
            }
        };
        ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).registerDefaultNetworkCallback(networkCallback);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart by the system after the process died comes without an intent.
        String command = (intent == null ? Command.start.name() : intent.getStringExtra(EXTRA_COMMAND));
        Log.i(TAG, "Command " + command + " reason " + (intent == null ? "restart" : intent.getStringExtra(EXTRA_REASON)));
        if (Command.stop.name().equals(command)) {
            close();
            if (!intent.getBooleanExtra("VpnOnly", false))
                stopSelf();
        } else if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("enabled", false)) {
            establish();
        } else {
            stopSelf();
        }
        return START_STICKY;
    }

    @Override
    public void onRevoke() {
        // Another VPN took over or the user withdrew consent: the blocker is off.
        Log.i(TAG, "Revoked");
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("enabled", false).apply();
        close();
        stopSelf();
        super.onRevoke();
    }

    @Override
    public void onDestroy() {
        ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
        close();
        super.onDestroy();
    }

    /** The packages that the rules block on the current network. */
    private List<String> getBlocked() {
        wifi = isWifi();
        List<String> packages = new ArrayList<>();
        for (Rule rule : Rule.getRules(true, this))
            if (rule.apply && (wifi ? rule.wifi_blocked : rule.other_blocked))
                packages.add(rule.packageName);
        return packages;
    }

    private boolean isWifi() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = (network == null ? null : cm.getNetworkCapabilities(network));
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    private synchronized void establish() {
        List<String> packages = getBlocked();
        if (vpn != null && packages.equals(blocked))
            return;
        close();
        blocked = packages;
        // An interface without allowed apps would take every app: with nothing to block there is none.
        if (packages.isEmpty())
            return;

        Builder builder = new Builder()
                .setSession(getString(R.string.app_name))
                .addAddress("10.1.10.1", 32)
                .addAddress("fd00:1:fd00:1:fd00:1:fd00:1", 128)
                .addRoute("0.0.0.0", 0)
                .addRoute("::", 0);
        int allowed = 0;
        for (String packageName : packages)
            try {
                builder.addAllowedApplication(packageName);
                allowed++;
            } catch (PackageManager.NameNotFoundException ex) {
                Log.w(TAG, "Not installed " + packageName);
            }
        if (allowed == 0)
            return;
        vpn = builder.establish();
        if (vpn == null) {
            // No consent (any more): nothing can be blocked.
            Log.w(TAG, "Not prepared");
            return;
        }
        Log.i(TAG, "Blocking " + packages);
    }

    private synchronized void close() {
        if (vpn != null) {
            try {
                vpn.close();
            } catch (IOException ex) {
                Log.w(TAG, ex.toString());
            }
            vpn = null;
        }
    }
}
