/*
 * Runs a foreground service that keeps one notification showing current traffic rates. onCreate
 * sets up the channel, a Timer and a TrafficSpeedMeasurer with this service as its listener.
 * onStartCommand promotes the service to foreground and schedules a read every 20 seconds,
 * starting at once. Each read calls back onTrafficSpeedMeasured on the timer thread, which formats
 * both rates, picks a title from the connection state, stores the strings in the companion and
 * reposts the notification under the same id. onDestroy cancels the timer and detaches the
 * listener.
 */
package com.tools.wifi.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.tools.wifi.R
import com.tools.wifi.activity.WifiActivity
import com.tools.wifi.trafficspeed.ITrafficSpeedListener
import com.tools.wifi.trafficspeed.TrafficSpeedMeasurer
import com.tools.wifi.trafficspeed.TrafficUtils
import com.tools.wifi.utils.AppUtils

import java.util.Timer
import java.util.TimerTask

class TrafficStatusService : Service(),
    ITrafficSpeedListener {
    private var timer: Timer? = null
    private var trafficSpeedMeasurer: TrafficSpeedMeasurer? = null
    private val NOTIFICATION_ID = 1101
    private val CHANNEL_ID = "traffic_service"
    /**
     * Lazy because a Service cannot use its context until after construction; the first read is in
     * createNotificationChannel from onCreate.
     */
    private val notificationManager: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    /**
     * Sets notificationB as a side effect and returns it, so builder and notificationB are one
     * object once builder has been read. Before that, notificationB is null and the setters in
     * updateNotification do nothing. The first read happens in onStartCommand, before the timer is
     * scheduled.
     */
    private val builder: NotificationCompat.Builder? by lazy {
        notificationB = NotificationCompat.Builder(this, CHANNEL_ID)
        notificationB?.setSmallIcon(R.drawable.status_app_icon)
        notificationB?.setOngoing(false)
        notificationB?.setOnlyAlertOnce(true)
        notificationB?.setAutoCancel(true)
        notificationB?.setContentTitle(resources.getString(R.string.app_name))
        notificationB?.setContentIntent(createPendingIntent())
    }
    private var notificationB: NotificationCompat.Builder? = null

    /**
     * Last formatted rates written by updateNotification, shared process-wide; both are empty
     * until the first measurement.
     */
    companion object {
            var upStream = ""
            var downStream = ""
    }

    private fun createPendingIntent(): PendingIntent? {
        val intent = Intent(this@TrafficStatusService, WifiActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // From API 31 a PendingIntent must state its mutability, so FLAG_MUTABLE is passed there.
        // Request code 0 with the same intent resolves to the same PendingIntent on every call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this@TrafficStatusService,
                0, intent, PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getActivity(this@TrafficStatusService, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
        timer = Timer()
        // ALL makes the measurer read total device counters rather than mobile-only ones.
        trafficSpeedMeasurer = TrafficSpeedMeasurer(TrafficSpeedMeasurer.TrafficType.ALL, this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Creating a channel that already exists with the same values changes nothing, so
        // repeating this on every start has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
        // From API 34 startForeground needs a foreground service type; special use is passed here.
        // builder never yields null once its lazy block has run, so the !! does not throw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                NOTIFICATION_ID,
                builder?.build()!!,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            )
        } else {
            startForeground(NOTIFICATION_ID, builder?.build())
        }
        // Delay 0 makes the first read immediate, which gives the measurer its baseline; each run
        // 20000 ms later yields a rate. Each onStartCommand adds another task to the same timer.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                trafficSpeedMeasurer?.readTrafficStats(this@TrafficStatusService)
            }
        }, 0, 20000L)
        // START_STICKY has the system recreate the service after it is killed and call this again
        // with a null intent, which is not read here.
        return START_STICKY
    }

    private fun createNotificationChannel() {
        val channel = NotificationChannel(
            CHANNEL_ID,
            "Traffic Status Service", NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * The argument order flips here: download becomes inString and upload becomes outString.
     * Values are truncated to Long and formatted in base 1024, so 1536.7 becomes 1536 and then
     * "1.5 KB". The exception is printed rather than thrown, because an exception escaping a
     * TimerTask would stop the Timer.
     */
    override fun onTrafficSpeedMeasured(upStream: Double, downStream: Double) {
        try {
            updateNotification(
                TrafficUtils.humanReadableByteCountOld(
                    downStream.toLong(), false
                ),
                TrafficUtils.humanReadableByteCountOld(upStream.toLong(), false)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Title rules: connected with Wi-Fi enabled and a known SSID shows that SSID; an SSID that is
     * null or contains "unknown ssid" shows the app name; connected with Wi-Fi disabled shows the
     * operator name; not connected shows the app name.
     */
    private fun updateNotification(inString: String, outString: String) {
        val wifiManager =
            applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (AppUtils.isNetworkConnected(this)) {
            if (wifiManager.isWifiEnabled) {
                val ssidConnected = AppUtils.getCurrentSsid(this)
                if (ssidConnected != null && !ssidConnected.contains("unknown ssid")) {
                    notificationB?.setContentTitle("Connected to $ssidConnected")
                } else {
                    notificationB?.setContentTitle(resources.getString(R.string.app_name))
                }
            }else {
                notificationB?.setContentTitle("Connected to ${AppUtils.getOperatorName(this)}")
            }
        } else {
            notificationB?.setContentTitle(resources.getString(R.string.app_name))
        }
        notificationB?.setContentText(
            resources.getString(
                R.string.traffic_stats,
                inString, outString
            )
        )
        upStream = outString
        downStream = inString
        // Building from builder picks up the setters applied through notificationB because both
        // refer to one builder. Reusing NOTIFICATION_ID replaces the foreground notification
        // instead of adding a second one.
        notificationManager.notify(NOTIFICATION_ID, builder?.build())
    }

    /**
     * The timer is cancelled first so no scheduled read overlaps the final one. removeListener
     * clears the callback before its own read, so that read does not repost the notification.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (timer != null) {
            timer?.cancel()
        }
        stopForeground(true)
        trafficSpeedMeasurer?.removeListener(this)
    }
}
