/*
 * Binds the adapter_scanner_fing layout to typed fields: a card, two images, a LinearLayout, five
 * text views and the RelativeLayout root. inflate builds the tree without attaching it, optionally
 * adds it to the parent, then passes it to bind. bind looks up nine children by id in a fixed
 * order and takes rl directly from the root. The first lookup that returns null ends the search
 * and is reported as an exception naming that id, so callers get either a complete binding or no
 * binding.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

public final class AdapterScannerFingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cv;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final LinearLayout ll;

    /**
     * Not looked up: bind fills it with the root itself, so rl and getRoot() return the same
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final TextView tvCheckTime;

    @NonNull
    public final TextView tvMac;

    @NonNull
    public final TextView tvMake;

    @NonNull
    public final TextView tvModel;

    @NonNull
    public final TextView tvName;

    private AdapterScannerFingBinding(@NonNull RelativeLayout rootView, @NonNull CardView cv,
            @NonNull ImageView iv, @NonNull ImageView ivNext, @NonNull LinearLayout ll,
            @NonNull RelativeLayout rl, @NonNull TextView tvCheckTime, @NonNull TextView tvMac,
            @NonNull TextView tvMake, @NonNull TextView tvModel, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.cv = cv;
        this.iv = iv;
        this.ivNext = ivNext;
        this.ll = ll;
        this.rl = rl;
        this.tvCheckTime = tvCheckTime;
        this.tvMac = tvMac;
        this.tvMake = tvMake;
        this.tvModel = tvModel;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterScannerFingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterScannerFingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the new root even when a parent is given; the parent
        // only lends layout params until the optional addView below.
        View root = inflater.inflate(R.layout.adapter_scanner_fing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterScannerFingBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // Ids are checked in the order cv, iv, iv_next, ll, tvCheckTime, tv_mac, tv_make,
            // tv_model, tv_name, and id holds whichever one is currently being tested, which is
            // what the code after the block reports.
            id = R.id.cv;
            CardView cv = ViewBindings.findChildViewById(rootView, id);
            if (cv == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, but only after
            // cv, iv, iv_next and ll were found; a missing child among those is reported first.
            RelativeLayout rl = (RelativeLayout) rootView;

            id = R.id.tvCheckTime;
            TextView tvCheckTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckTime == null) {
                break missingId;
            }

            id = R.id.tv_mac;
            TextView tvMac = ViewBindings.findChildViewById(rootView, id);
            if (tvMac == null) {
                break missingId;
            }

            id = R.id.tv_make;
            TextView tvMake = ViewBindings.findChildViewById(rootView, id);
            if (tvMake == null) {
                break missingId;
            }

            id = R.id.tv_model;
            TextView tvModel = ViewBindings.findChildViewById(rootView, id);
            if (tvModel == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded, so each @NonNull field gets a real
            // view.
            return new AdapterScannerFingBinding((RelativeLayout) rootView, cv, iv, ivNext, ll, rl,
                    tvCheckTime, tvMac, tvMake, tvModel, tvName);
        }
        // For example, with tv_mac absent and the earlier four children present, id still holds
        // R.id.tv_mac and the message ends in "id/tv_mac".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
