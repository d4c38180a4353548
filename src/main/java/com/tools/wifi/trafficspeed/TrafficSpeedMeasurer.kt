/*
 * Turns cumulative TrafficStats counters into rates by taking the difference between successive
 * readings over elapsed real time, then passes the pair to a single listener. readTrafficStats
 * must be called repeatedly: the first call after construction or removeListener only sets the
 * baseline and reports zeros. While offline, each call reports 0.0 for both rates and leaves the
 * baseline unchanged.
 */
package com.tools.wifi.trafficspeed

import android.content.Context
import android.net.TrafficStats
import android.os.SystemClock

import com.tools.wifi.utils.AppUtils

class TrafficSpeedMeasurer(
    private val mTrafficType: TrafficType,
    private var mTrafficSpeedListener: ITrafficSpeedListener?
) {
    /**
     * -1 means no baseline yet; rates stay 0.0 until a reading has been stored.
     */
    private var mPreviousUpStream: Long = -1
    private var mPreviousDownStream: Long = -1
    private var mLastTimeReading: Long = SystemClock.elapsedRealtime()

    fun removeListener(context: Context) {
        mTrafficSpeedListener = null
        finalReadTrafficStats(context)
    }

    fun readTrafficStats(context: Context) {
        if (AppUtils.isNetworkConnected(context)) {
            val upStream: Long
            val downStream: Long
            // Counters are scaled by 1024 before the difference is taken. Example: a previous
            // value of 1,024,000, a current value of 3,072,000 and 20,000 ms elapsed give
            // 2,048,000 / 20,000 = 102.4 per millisecond.
            if (mTrafficType === TrafficType.MOBILE) {
                upStream = TrafficStats.getMobileTxBytes() * 1024
                downStream = 1024 * TrafficStats.getMobileRxBytes()
            } else {
                upStream = TrafficStats.getTotalTxBytes() * 1024
                downStream = 1024 * TrafficStats.getTotalRxBytes()
            }

            val diffUpStream = upStream - mPreviousUpStream
            val diffDownStream = downStream - mPreviousDownStream

            // The time read, the callback and the time update run as one step per instance; the
            // baseline assignments below happen outside the lock.
            synchronized(this) {
                val currentTime = SystemClock.elapsedRealtime()

                val uploadSpeed =
                    if (mPreviousUpStream >= 0) (diffUpStream * 1.0 / (currentTime - mLastTimeReading)) else 0.0
                val downloadSpeed =
                    if (mPreviousDownStream >= 0) (diffDownStream * 1.0 / (currentTime - mLastTimeReading)) else 0.0

                if (mTrafficSpeedListener != null) {
                    try {
                        mTrafficSpeedListener!!.onTrafficSpeedMeasured(uploadSpeed, downloadSpeed)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                mLastTimeReading = currentTime
            }

            mPreviousDownStream = downStream
            mPreviousUpStream = upStream
        } else {
            if (mTrafficSpeedListener != null) {
                try {
                    mTrafficSpeedListener!!.onTrafficSpeedMeasured(0.0, 0.0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Takes one last reading so the baselines match the current counters, then clears them so any
     * later call starts from zero again.
     */
    private fun finalReadTrafficStats(context: Context) {
        readTrafficStats(context)
        mPreviousUpStream = -1
        mPreviousDownStream = -1
    }

    enum class TrafficType {
        MOBILE, ALL
    }
}
