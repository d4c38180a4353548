/*
 * Callback through which a measurer reports upload and download rates.
 */
package com.tools.wifi.trafficspeed

interface ITrafficSpeedListener {
    fun onTrafficSpeedMeasured(upStream: Double, downStream: Double)
}
