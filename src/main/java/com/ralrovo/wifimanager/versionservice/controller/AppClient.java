/*
 * AppApiController builds this client with itself as the callback. Construction makes sure a
 * unique id is stored before checkUpdateRequest builds the request that reads it. Each call then
 * starts a new thread that posts the request and parses the reply. It then returns to the main
 * looper to report either the parsed list or the failure message, both with type
 * REQUEST_CHECK_UPDATE.
 */
package com.ralrovo.wifimanager.versionservice.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrovo.wifimanager.utils.AppUtils;
import com.ralrovo.wifimanager.versionservice.request.CheckUpdateRequest;
import com.ralrovo.wifimanager.versionservice.response.AppDetailsResponse;

import engine.app.fcm.GCMPreferences;
import engine.app.rest.rest_utils.RestUtils;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Sends the update check (a CheckUpdateRequest of the installed packages) to the version server and
 * hands its answer, a list of AppDetailsResponse, back on the main thread; ensures a unique id
 * exists in GCMPreferences.
 */
class AppClient {
    /** The update-check service; the setting wifimanager.server points it at the local server (AppUtils.serverUrl). */
    private static final String URL_CHECK_UPDATE = "http://updates.example/versions";
    private int responseType = 0;
    private WeakReference<Context> weakReference;
    private UpdateResponse resp;
    private ArrayList<String> list;

    AppClient(Context context, UpdateResponse resp) {
        this.weakReference = new WeakReference<Context>(context);
        this.resp = resp;

        GCMPreferences sharedPreferences = new GCMPreferences(context);
        // The value NA marks an id not yet set, in which case a new id is generated and stored;
        // CheckUpdateRequest later reads it into unique_id.
        if(sharedPreferences.getUniqueId().equalsIgnoreCase("NA"))
        {
            sharedPreferences.setUniqueId(RestUtils.generateUniqueId());
        }
    }

    /**
     * Posts the request as JSON off the main thread; a failure or a refused request reaches
     * resp.onErrorObtained.
     */
    void checkUpdateRequest(ArrayList<String> list) {
        this.list = list;
        // The request, with its package lookups, is built on the calling thread before the network
        // thread starts; it reads the context from the weak reference, which must still be alive.
        CheckUpdateRequest request = new CheckUpdateRequest(weakReference.get(), list);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(AppUtils.serverUrl(URL_CHECK_UPDATE)).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    // The body is the request serialized by Gson as UTF-8 JSON, written before the
                    // status is read.
                    out.write(new Gson().toJson(request).getBytes(StandardCharsets.UTF_8));
                }
                // Any status other than 200 becomes an exception, so a 404, for example, reaches
                // onErrorObtained as update check answered 404 with type 1.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IllegalStateException("update check answered " + connection.getResponseCode());
                }
                ArrayList<AppDetailsResponse> apps;
                try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    // The TypeToken keeps the element type AppDetailsResponse at runtime, which a
                    // plain ArrayList class would lose to erasure.
                    apps = new Gson().fromJson(in, new TypeToken<ArrayList<AppDetailsResponse>>() {
                    }.getType());
                }
                // Posting to the main looper makes both callbacks run on the UI thread, where
                // AppApiController touches its dialog.
                main.post(() -> resp.onResponseObtained(apps, AppApiController.REQUEST_CHECK_UPDATE, false));
            } catch (Exception e) {
                // String.valueOf turns an exception without a message into the text null.
                main.post(() -> resp.onErrorObtained(String.valueOf(e.getMessage()), AppApiController.REQUEST_CHECK_UPDATE));
            }
        }).start();
    }

    private boolean isCacheRequestApplicable(int responseType) {
        boolean isApplicable = false;

        return isApplicable;
    }

}
