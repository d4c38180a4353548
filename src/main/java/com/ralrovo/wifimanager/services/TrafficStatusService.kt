/*
 * Runs a foreground service that samples network traffic every 20 seconds and shows the current
 * download and upload rates in its notification. onCreate creates the channel, the timer and a
 * TrafficSpeedMeasurer that gets this service as its listener. onStartCommand starts the service
 * in the foreground with the lazily built notification and schedules the readings. Each result
 * comes back through onTrafficSpeedMeasured, which formats the rates, rewrites the notification
 * and copies the strings into companion fields. onDestroy stops the timer and unregisters the
 * listener.
 */
package com.ralrovo.wifimanager.services

import android.app.Notification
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
import app.pnd.adshandler.R
import com.tools.wifi.trafficspeed.ITrafficSpeedListener
import com.tools.wifi.trafficspeed.TrafficSpeedMeasurer
import com.tools.wifi.trafficspeed.TrafficUtils
import com.tools.wifi.utils.AppUtils
import engine.app.ui.MapperActivity
import java.util.Timer
import java.util.TimerTask

class TrafficStatusService : Service(), ITrafficSpeedListener {

    /**
     * One ID serves both startForeground and notify, so each update replaces the foreground
     * notification instead of adding another.
     */
    private val NOTIFICATION_ID = 22062021
    private val CHANNEL_ID = "traffic_service"

    private val notificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private var timer: Timer? = null
    private var trafficSpeedMeasurer: TrafficSpeedMeasurer? = null
    private var notificationB:NotificationCompat.Builder? = null
    /**
     * The lazy block fills notificationB and yields that same builder, so builder and
     * notificationB are one object; setters on notificationB only take effect after builder has
     * first been read.
     */
    private val builder by lazy {
        notificationB = NotificationCompat.Builder(this, CHANNEL_ID)
        notificationB?.setSmallIcon(R.drawable.status_app_icon)
        notificationB?.setOngoing(false)
        notificationB?.setOnlyAlertOnce(true)
        notificationB?.setAutoCancel(true)
        notificationB?.setContentTitle(resources.getString(R.string.app_name))
        notificationB?.setContentIntent(createPendingIntent())
    }



    /**
     * Opens MapperActivity in a fresh task with a deep-link extra pointing at the Wi-Fi list; from
     * Android 12 (API 31) a mutability flag must be given explicitly.
     */
    private fun createPendingIntent(): PendingIntent? {
        val intent = Intent(this, MapperActivity::class.java)
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.putExtra("click_type", "deeplink")
        intent.putExtra("click_value", "DL_WIFI_LIST")
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val pendingIntent: PendingIntent
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        return pendingIntent
    }

    override fun onBind(intent: Intent): IBinder? = null
    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
        timer = Timer()
        trafficSpeedMeasurer = TrafficSpeedMeasurer(TrafficSpeedMeasurer.TrafficType.ALL,this)
    }


    companion object {
        /**
         * Hold the latest formatted rates for other code to read; they stay empty until the first
         * measurement arrives.
         */
        var upStream: String = ""
        var downStream: String = ""

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
        // From Android 14 (API 34) startForeground must be given a foreground service type.
        if (Build.VERSION.SDK_INT >= 34) {

            startForeground(
                NOTIFICATION_ID,
                builder?.build()!!,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            )

        } else {
            startForeground(
                NOTIFICATION_ID,
                builder?.build()
            )
        }

        // Each onStartCommand call adds another task to the same timer, starting at once and
        // repeating every 20000 ms.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                trafficSpeedMeasurer?.readTrafficStats(this@TrafficStatusService)
            }
        }, 0, 20000) // no initial delay, interval 20s


        // START_STICKY lets the system recreate the service after killing it, with a null intent,
        // which the code does not use.
        return START_STICKY
    }

    // Create a notification channel as needed
    private fun createNotificationChannel() {
        // Called from both onCreate and onStartCommand; creating a channel whose ID already exists
        // leaves the existing channel in place.
        val notificationChannel =
            NotificationChannel(CHANNEL_ID, "Traffic Status Service", NotificationManager.IMPORTANCE_DEFAULT)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(notificationChannel)
    }

    /**
     * Rates are truncated to Long before formatting, and download is passed first. Any exception
     * is printed and swallowed, so one failed update does not end the callback.
     */
    override fun onTrafficSpeedMeasured(upStream: Double, downStream: Double) {
        try {
            updateNotification(TrafficUtils.humanReadableByteCountOld(downStream.toLong(), false), TrafficUtils.humanReadableByteCountOld(upStream.toLong(), false))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The title depends on the link. With Wi-Fi on and SSID "Home" it reads "Connected to Home". A
     * null SSID, or one containing "unknown ssid", falls back to the app name. With a network but
     * Wi-Fi off it shows the operator name, and with no network the app name.
     */
    private fun updateNotification(inString: String?, outString: String?) {

        val pm = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        val networkConnected = AppUtils.isNetworkConnected(this)
        if (networkConnected) {
            if (pm.isWifiEnabled) {
                val ssid = AppUtils.getCurrentSsid(this)
                if (ssid != null && !ssid.contains("unknown ssid")) {
                    notificationB?.setContentTitle("Connected to $ssid")
                } else {
                    notificationB?.setContentTitle(resources.getString(R.string.app_name))
                }
            } else {
                notificationB?.setContentTitle("Connected to " + AppUtils.getOperatorName(this))
            }
        } else {
            notificationB?.setContentTitle(resources.getString(R.string.app_name))
        }

        // The format string takes the incoming rate first, then the outgoing one.
        notificationB?.setContentText(resources.getString(com.application.appsrc.R.string.traffic_stats,inString.toString(),outString.toString()))

        upStream = outString!!
        downStream = inString!!
        notificationManager.notify(NOTIFICATION_ID, builder?.build())
    }

    /**
     * Cancelling the timer stops further readings, and stopForeground(true) also removes the
     * notification.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        stopForeground(true)
        trafficSpeedMeasurer?.removeListener(this)
    }


}
