/*
 * Static helpers for measuring and sizing network traffic: a blocking one-second sampler of total
 * device throughput, 1000-based formatters and a parser, a Wi-Fi association check, and a byte
 * formatter that is either binary or decimal. getNetworkSpeed and getMetricData share the same
 * unit choice and rounding rule. The unit constants live in the companion, so they are initialized
 * before any of its functions run.
 */
package com.tools.wifi.trafficspeed

import android.content.Context
import android.net.TrafficStats
import android.net.wifi.WifiManager

import java.util.Locale

import kotlin.math.ln
import kotlin.math.pow

class TrafficUtils {
    companion object {
        /**
         * Blocks the calling thread for about one second and measures received plus sent bytes
         * together. If interrupted, it restores the interrupt flag and uses whatever time has
         * passed.
         */
        fun getNetworkSpeed(): String {
            val RX = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes()
            val start = System.nanoTime()
            try {
                Thread.sleep(1000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
                Thread.currentThread().interrupt()
            }
            // The floor of 1 ns prevents division by zero. Example: 2,500,000 bytes over 1e9 ns
            // gives 2,500,000 per second, which becomes "2.5 MB".
            val elapsed = (System.nanoTime() - start).coerceAtLeast(1L)
            val TXPERS =
                ((TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes() - RX).toDouble() *
                        1_000_000_000.0 / elapsed).toLong()

            // Determine the MetricSI unit (KB, MB, GB)
            var unit: String
            var speed: Float

            if (TXPERS >= GB) {
                speed = TXPERS.toFloat() / GB
                unit = " GB"
            } else if (TXPERS >= MB) {
                speed = TXPERS.toFloat() / MB
                unit = " MB"
            } else {
                speed = TXPERS.toFloat() / KB
                unit = " KB"
            }

            // Format the speed to one decimal place
            val formattedSpeed: String
            // KB values and any value of 100 or more are truncated to whole numbers, so 150.7 MB
            // gives "150 MB" and 999 bytes gives "0 KB".
            if (unit == " KB" || speed >= 100) {
                formattedSpeed = speed.toInt().toString()
            } else {
                formattedSpeed = String.format(Locale.US, "%.1f", speed)
            }

            return formattedSpeed + unit
        }

        /**
         * The value is truncated before multiplying, so (1.5, "MB") returns 1,000,000. Units must
         * have no leading space, so the " MB" suffix from getMetricData falls through and returns
         * 0.
         */
        fun convertToBytes(value: Float, unit: String): Long {
            when (unit) {
                "GB" -> return value.toLong() * GB
                "MB" -> return value.toLong() * MB
                "KB" -> return value.toLong() * KB
            }
            return 0
        }

        fun isWifiConnected(context: Context): Boolean {
            val wifiManager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // networkId is -1 when the radio is on but not associated with a network.
            return wifiManager.isWifiEnabled && wifiManager.connectionInfo.networkId != -1
        }

        fun getMetricData(bytes: Long): String {
            val speed: Float
            val unit: String

            if (bytes >= GB) {
                speed = bytes.toFloat() / GB
                unit = " GB"
            } else if (bytes >= MB) {
                speed = bytes.toFloat() / MB
                unit = " MB"
            } else {
                speed = bytes.toFloat() / KB
                unit = " KB"
            }

            val formattedSpeed: String
            if (unit == " KB" || speed >= 100) {
                formattedSpeed = speed.toInt().toString()
            } else {
                formattedSpeed = String.format(Locale.US, "%.1f", speed)
            }

            return formattedSpeed + unit
        }

        val GB = (1000 * 1000 * 1000).toLong() // Gigabyte
        val MB = (1000 * 1000).toLong() // Megabyte
        val KB: Long = 1000 // Kilobyte

        /**
         * Example: 1536 with si false uses unit 1024, exp = floor(ln 1536 / ln 1024) = 1 and
         * prefix K, giving "1.5 KB". Anything below the unit, including negative values, comes
         * back as "<n> B". Locale.ENGLISH keeps the decimal point as a dot.
         */
        fun humanReadableByteCountOld(bytes: Long, si: Boolean): String {
            val unit = if (si) 1000 else 1024
            if (bytes < unit) return "$bytes B"
            val exp = (ln(bytes.toDouble()) / ln(unit.toDouble())).toInt()
            val pre = (if (si) "kMGTPE" else "KMGTPE")[exp - 1].toString() + ""
            return String.format(
                Locale.ENGLISH, "%.1f %sB", bytes / unit.toDouble().pow(exp.toDouble()), pre
            )
        }
    }
}
