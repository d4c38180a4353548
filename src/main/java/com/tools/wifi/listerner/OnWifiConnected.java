package com.tools.wifi.listerner;

/**
 * Outcome of a Wi-Fi connect attempt.
 */
public interface OnWifiConnected {
    void connected();

    void failed();
}
