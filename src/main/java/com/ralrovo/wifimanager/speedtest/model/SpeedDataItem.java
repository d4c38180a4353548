package com.ralrovo.wifimanager.speedtest.model;

/**
 * The speed test package's name for a saved row: both databases use one table, so it is the same
 * item as {@link com.ralrovo.wifimanager.model.SpeedDataItem}.
 */
public class SpeedDataItem extends com.ralrovo.wifimanager.model.SpeedDataItem {

    public SpeedDataItem(String id, String ping, String downloadSpeed, String uploadSpeed, String datetime, String connType) {
        super(id, ping, downloadSpeed, uploadSpeed, datetime, connType);
    }
}
