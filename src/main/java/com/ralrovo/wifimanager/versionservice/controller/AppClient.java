package com.ralrovo.wifimanager.versionservice.controller;

import android.content.Context;

import engine.app.fcm.GCMPreferences;
import engine.app.rest.rest_utils.RestUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Stores the package list for an update check and ensures a unique id exists in GCMPreferences.
 */
class AppClient {
    private int responseType = 0;
    private WeakReference<Context> weakReference;
    private UpdateResponse resp;
    private ArrayList<String> list;

    AppClient(Context context, UpdateResponse resp) {
        this.weakReference = new WeakReference<Context>(context);
        this.resp = resp;

        GCMPreferences sharedPreferences = new GCMPreferences(context);
        // "NA" marks an id that has not been set, so a fresh one is generated only once and reused
        // afterwards.
        if(sharedPreferences.getUniqueId().equalsIgnoreCase("NA"))
        {
            sharedPreferences.setUniqueId(RestUtils.generateUniqueId());
        }
    }

    /**
     * Only keeps the list; nothing here sends a request or calls resp.
     */
    void checkUpdateRequest(ArrayList<String> list) {
        this.list = list;

    }

    private boolean isCacheRequestApplicable(int responseType) {
        boolean isApplicable = false;

        return isApplicable;
    }

}
