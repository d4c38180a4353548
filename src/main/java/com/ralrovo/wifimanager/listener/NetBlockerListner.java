/*
 * Single-method callback through which a filter result is reported as a boolean status.
 */
package com.ralrovo.wifimanager.listener;

public interface NetBlockerListner {
    void filterCallback(boolean status);
}
