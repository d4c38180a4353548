package com.ralrovo.wifimanager.model;

/**
 * One saved speed test row of the speed_test_lite table; every value is kept as the stored text.
 */
public class SpeedDataItem {
    private final String id;
    private final String ping;
    private final String downloadSpeed;
    private final String uploadSpeed;
    private final String datetime;
    private final String connType;

    public SpeedDataItem(String id, String ping, String downloadSpeed, String uploadSpeed, String datetime, String connType) {
        this.id = id;
        this.ping = ping;
        this.downloadSpeed = downloadSpeed;
        this.uploadSpeed = uploadSpeed;
        this.datetime = datetime;
        this.connType = connType;
    }

    public String getId() {
        return id;
    }

    public String getDownloadSpeed() {
        return downloadSpeed;
    }

    public String getUploadSpeed() {
        return uploadSpeed;
    }

    public String getDatetime() {
        return datetime;
    }
}
