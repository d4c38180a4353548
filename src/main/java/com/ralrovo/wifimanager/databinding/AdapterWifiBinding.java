/*
 * Binds the adapter_wifi layout to typed fields: two images, two text views, a nested
 * RelativeLayout and the RelativeLayout root, which also serves as mainRL. inflate builds the tree
 * and delegates to bind. bind looks up five children by id in order, takes mainRL from the root,
 * and stops at the first missing id with an exception naming it.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

public final class AdapterWifiBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivLock;

    /**
     * Not looked up: bind fills it with the root, so it and getRoot() are the same object.
     */
    @NonNull
    public final RelativeLayout mainRL;

    /**
     * Unlike mainRL, found by id below the root, so the layout needs a second RelativeLayout with
     * id rl.
     */
    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvMac;

    private AdapterWifiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
                               @NonNull ImageView ivLock, @NonNull RelativeLayout mainRL,
                               @NonNull RelativeLayout rl, @NonNull TextView title,
                               @NonNull TextView tvMac) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivLock = ivLock;
        this.mainRL = mainRL;
        this.rl = rl;
        this.title = title;
        this.tvMac = tvMac;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterWifiBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so inflate returns the new root; any attaching happens in the addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterWifiBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // Order of checks is iv, iv_lock, rl, title, tv_mac; with both iv_lock and title
            // absent the error names iv_lock.
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.iv_lock;
            ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLock == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, but only after
            // iv and iv_lock were found.
            RelativeLayout mainRL = (RelativeLayout) rootView;

            id = R.id.rl;
            RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_mac;
            TextView tvMac = ViewBindings.findChildViewById(rootView, id);
            if (tvMac == null) {
                break missingId;
            }

            return new AdapterWifiBinding((RelativeLayout) rootView, iv, ivLock, mainRL, rl, title,
                    tvMac);
        }
        // getResourceName gives the full name, e.g. a missing title yields a message ending in
        // "id/title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
