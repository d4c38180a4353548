package com.ralrovo.wifimanager.speedtest.utils;

import android.content.Context;

/**
 * The speed test package's name for {@link com.ralrovo.wifimanager.utils.SpeedMeter}.
 */
public class SpeedMeter extends com.ralrovo.wifimanager.utils.SpeedMeter {

    public SpeedMeter(Context context) {
        super(context);
    }
}
