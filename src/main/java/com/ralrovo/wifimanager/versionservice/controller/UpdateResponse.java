/*
 * Callback pair carrying an update-check result or error message, tagged by request type.
 */
package com.ralrovo.wifimanager.versionservice.controller;

public interface UpdateResponse
{
    void onResponseObtained(Object obj, int type, boolean isFromCache);
    void onErrorObtained(String message, int type);
}
