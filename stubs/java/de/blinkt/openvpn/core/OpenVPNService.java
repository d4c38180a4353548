package de.blinkt.openvpn.core;

import android.content.Intent;
import android.net.TrafficStats;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Locale;

/**
 * Stand-in for the OpenVPN engine's VPN service, which cannot be had here. It builds no tunnel:
 * for the config it is started with, it reports the "connectionState" local broadcasts that a
 * connection goes through ("state": WAIT, then CONNECTED a second later, DISCONNECTED when
 * stopped), and each second the time since connecting ("duration", HH:mm:ss) with the app's
 * traffic since then ("byteIn"/"byteOut" as "↓total - rate/s" and "↑total - rate/s").
 */
public class OpenVPNService extends VpnService {
    public static final String EXTRA_CONFIG = "de.blinkt.openvpn.CONFIG";
    public static final String EXTRA_NAME = "de.blinkt.openvpn.NAME";
    /** Set to end the running session at its next step. */
    public static boolean abortConnectionVPN = false;
    private static OpenVPNService running;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long connectedAt;
    private long rxStart, txStart, rxLast, txLast;

    /** Called once a disconnect is seen; the stand-in keeps no state after a session ends. */
    public static void setDefaultStatus() {
    }

    /** The first "remote" host of an .ovpn config, or null when it names none. */
    public static String remoteOf(String config) {
        if (config == null) return null;
        for (String line : config.split("\n")) {
            String[] words = line.trim().split("\\s+");
            if (words.length > 1 && words[0].equals("remote")) return words[1];
        }
        return null;
    }

    /** Ends the running session, if any, and reports DISCONNECTED. */
    static void stopRunning() {
        if (running != null) running.stop();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (running != null) running.stop();
        running = this;
        abortConnectionVPN = false;
        String config = intent == null ? null : intent.getStringExtra(EXTRA_CONFIG);
        Log.d("OpenVPNService", "connecting to " + remoteOf(config));
        sendState("WAIT");
        handler.postDelayed(() -> {
            if (abortConnectionVPN) {
                stop();
                return;
            }
            connectedAt = SystemClock.elapsedRealtime();
            rxStart = rxLast = traffic(true);
            txStart = txLast = traffic(false);
            sendState("CONNECTED");
            handler.postDelayed(this::tick, 1000);
        }, 1000);
        return START_NOT_STICKY;
    }

    private void tick() {
        if (abortConnectionVPN) {
            stop();
            return;
        }
        long rx = traffic(true), tx = traffic(false);
        long seconds = (SystemClock.elapsedRealtime() - connectedAt) / 1000;
        Intent intent = new Intent("connectionState")
                .putExtra("duration", String.format(Locale.ENGLISH, "%02d:%02d:%02d",
                        seconds / 3600, seconds / 60 % 60, seconds % 60))
                .putExtra("byteIn", "↓" + size(rx - rxStart) + " - " + size(rx - rxLast) + "/s")
                .putExtra("byteOut", "↑" + size(tx - txStart) + " - " + size(tx - txLast) + "/s");
        rxLast = rx;
        txLast = tx;
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        handler.postDelayed(this::tick, 1000);
    }

    private void stop() {
        handler.removeCallbacksAndMessages(null);
        if (running == this) running = null;
        sendState("DISCONNECTED");
        stopSelf();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (running == this) running = null;
        super.onDestroy();
    }

    private void sendState(String state) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("connectionState").putExtra("state", state));
    }

    /** The app's bytes received (or sent) so far; 0 where the count is not available. */
    private static long traffic(boolean received) {
        int uid = Process.myUid();
        return Math.max(0, received ? TrafficStats.getUidRxBytes(uid) : TrafficStats.getUidTxBytes(uid));
    }

    private static String size(long bytes) {
        if (bytes < 1024) return bytes + " B";
        if (bytes < 1024 * 1024) return String.format(Locale.ENGLISH, "%.1f kB", bytes / 1024.0);
        return String.format(Locale.ENGLISH, "%.1f MB", bytes / (1024.0 * 1024));
    }
}
