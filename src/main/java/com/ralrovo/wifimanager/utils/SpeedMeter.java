package com.ralrovo.wifimanager.utils;

import android.content.Context;
import android.util.Log;

/**
 * Turns a measured speed into the gauge's angle of deviation (0 to 180 degrees) and keeps it with
 * the label shown beside it, e.g. "Checking speed" while the ping runs.
 */
public class SpeedMeter {
    private float angle;
    private String label = "";

    public SpeedMeter(Context context) {
    }

    /**
     * Bands of the gauge: 0-1024 maps to 0-60 degrees, 1024-5120 to 60-120, 5120-10240 to 120-150,
     * 10240-20480 to 150-180; anything faster stays at 180.
     */
    public void calculateAngleOfDeviation(float speed, String label) {
        if (speed <= 1024) {
            angle = speed * (60f / 1024);
        } else if (speed <= 5 * 1024) {
            angle = 60 + (speed - 1024) * (60f / (4 * 1024));
        } else if (speed <= 10 * 1024) {
            angle = 120 + (speed - 5 * 1024) * (30f / (5 * 1024));
        } else {
            angle = Math.min(180, 150 + (speed - 10 * 1024) * (30f / (10 * 1024)));
        }
        this.label = label;
        Log.d("SpeedMeter", "calculateAngleOfDeviation " + speed + " " + angle + " " + label);
    }
}
