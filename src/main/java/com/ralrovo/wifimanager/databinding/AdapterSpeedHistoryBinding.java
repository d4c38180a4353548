/*
 * Gives typed access to the adapter_speed_history layout: a checkbox, three text views, four
 * LinearLayouts and the LinearLayout root. inflate creates the tree and hands it to bind, and
 * callers holding a tree already can call bind directly. bind resolves eight ids one after
 * another, and if any is not found it leaves the block and throws with that id's resource name. An
 * instance is constructed only after every lookup succeeded.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

public final class AdapterSpeedHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * An AppCompatCheckBox; the lookup below casts to this type, so the layout's cb element must
     * be one.
     */
    @NonNull
    public final AppCompatCheckBox cb;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView download;

    @NonNull
    public final LinearLayout idDate;

    @NonNull
    public final LinearLayout idDownload;

    @NonNull
    public final LinearLayout idUpload;

    /**
     * A LinearLayout found by the id relative, separate from the root.
     */
    @NonNull
    public final LinearLayout relative;

    @NonNull
    public final TextView upload;

    private AdapterSpeedHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatCheckBox cb, @NonNull TextView date, @NonNull TextView download,
            @NonNull LinearLayout idDate, @NonNull LinearLayout idDownload,
            @NonNull LinearLayout idUpload, @NonNull LinearLayout relative,
            @NonNull TextView upload) {
        this.rootView = rootView;
        this.cb = cb;
        this.date = date;
        this.download = download;
        this.idDate = idDate;
        this.idDownload = idDownload;
        this.idUpload = idUpload;
        this.relative = relative;
        this.upload = upload;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSpeedHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSpeedHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so inflate returns the new root rather than the parent; the parent,
        // if any, only provides layout params until the explicit addView.
        View root = inflater.inflate(R.layout.adapter_speed_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSpeedHistoryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // Lookups run in the order cb, date, download, id_date, id_download, id_upload,
            // relative, upload; if several are missing, the first in this order is reported.
            id = R.id.cb;
            AppCompatCheckBox cb = ViewBindings.findChildViewById(rootView, id);
            if (cb == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.download;
            TextView download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            id = R.id.id_date;
            LinearLayout idDate = ViewBindings.findChildViewById(rootView, id);
            if (idDate == null) {
                break missingId;
            }

            id = R.id.id_download;
            LinearLayout idDownload = ViewBindings.findChildViewById(rootView, id);
            if (idDownload == null) {
                break missingId;
            }

            id = R.id.id_upload;
            LinearLayout idUpload = ViewBindings.findChildViewById(rootView, id);
            if (idUpload == null) {
                break missingId;
            }

            // findChildViewById returns its generic type through an unchecked cast, so a view with
            // id relative that is not a LinearLayout fails with ClassCastException at this
            // assignment rather than returning null.
            id = R.id.relative;
            LinearLayout relative = ViewBindings.findChildViewById(rootView, id);
            if (relative == null) {
                break missingId;
            }

            id = R.id.upload;
            TextView upload = ViewBindings.findChildViewById(rootView, id);
            if (upload == null) {
                break missingId;
            }

            // A root whose type is not LinearLayout throws ClassCastException here, after all
            // eight children were found.
            return new AdapterSpeedHistoryBinding((LinearLayout) rootView, cb, date, download,
                    idDate, idDownload, idUpload, relative, upload);
        }
        // For example, a row lacking download but holding cb and date gives a message ending in
        // "id/download", because id was last set to R.id.download before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
