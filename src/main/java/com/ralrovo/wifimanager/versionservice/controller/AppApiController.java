/*
 * Fronts AppClient for callers. It builds the client with itself as the callback and passes
 * update-check requests through. On each result or error it forwards the outcome to the caller's
 * UpdateResponse, then closes any progress dialog it opened. The dialog opens only when the caller
 * calls showProgressDialog and progress is enabled, which the public constructor always sets. The
 * context is held weakly, so once it is collected get() returns null.
 */
package com.ralrovo.wifimanager.versionservice.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AppApiController implements UpdateResponse {

    public static final int REQUEST_CHECK_UPDATE = 1;
    private UpdateResponse response;
    private boolean isProgressShow = false;
    private ProgressDialog dialog;
    private AppClient client;
    private int responseType;

    private WeakReference<Context> contxt;

    private AppApiController(Context contxt, UpdateResponse response, int responseType, boolean isProgressShow) {
        this.contxt = new WeakReference<Context>(contxt);
        this.response = response;
        this.responseType = responseType;
        this.isProgressShow = isProgressShow;
        // Passing this rather than response routes AppClient's callbacks through the dialog
        // cleanup below.
        this.client = new AppClient(this.contxt.get(), this);
    }

    public AppApiController(Context contxt, UpdateResponse response, int responseType) {
        this(contxt, response, responseType, true);
    }


    public void checkUpdateRequest(ArrayList<String> list) {
        client.checkUpdateRequest(list);
    }

    @Override
    public void onResponseObtained(Object obj, int type, boolean isFromCache) {
        // The caller is told first and the dialog is cancelled afterwards; nulling the field keeps
        // a later callback from cancelling it again.
        response.onResponseObtained(obj, type, isFromCache);

        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }

    @Override
    public void onErrorObtained(String message, int type) {
        response.onErrorObtained(message, type);
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }

    public void showProgressDialog() {
        if (isProgressShow) {
            // Keeping the dialog in the field lets the next result or error cancel it; the empty
            // title leaves only the loading message.
            dialog = ProgressDialog.show(contxt.get(), "", "Loading...");
        }
    }

    private boolean checkConnection(boolean isNotCheck) {
        boolean isNetwork = false;

        ConnectivityManager connectivityManager = (ConnectivityManager) contxt.get()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                isNetwork = true;
            } else {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    isNetwork = true;
                }
            }
        } else if (!isNotCheck) {
            Toast.makeText(contxt.get(), "Please check your network", Toast.LENGTH_SHORT).show();
            isNetwork = false;
        }

        return isNetwork;
    }
}
