/*
 * Holds typed references into the adapter_phone_details layout: an image, a LinearLayout, two text
 * views, a plain View and the RelativeLayout root. inflate produces the tree and delegates to
 * bind, and bind can also be given a tree built elsewhere. It resolves five ids in a fixed order
 * and stops at the first one that is not found, so the exception names exactly one missing view
 * even when several are absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

public final class AdapterPhoneDetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivPhone;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final TextView tvPhonePost;

    @NonNull
    public final TextView tvPhonePre;

    /**
     * Typed only as View, so any widget carrying the id view_phone satisfies the lookup.
     */
    @NonNull
    public final View viewPhone;

    private AdapterPhoneDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPhone,
            @NonNull LinearLayout linearLayout1, @NonNull TextView tvPhonePost,
            @NonNull TextView tvPhonePre, @NonNull View viewPhone) {
        this.rootView = rootView;
        this.ivPhone = ivPhone;
        this.linearLayout1 = linearLayout1;
        this.tvPhonePost = tvPhonePost;
        this.tvPhonePre = tvPhonePre;
        this.viewPhone = viewPhone;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPhoneDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent: the inflated root then gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPhoneDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so that inflate returns the new root; attaching, if requested, is
        // done by the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_phone_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPhoneDetailsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // Order matters for reporting: if both iv_phone and tv_phone_pre were missing, the
            // exception names iv_phone, because the first break leaves the later ids unassigned.
            id = R.id.iv_phone;
            ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
            if (ivPhone == null) {
                break missingId;
            }

            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.tv_phone_post;
            TextView tvPhonePost = ViewBindings.findChildViewById(rootView, id);
            if (tvPhonePost == null) {
                break missingId;
            }

            id = R.id.tv_phone_pre;
            TextView tvPhonePre = ViewBindings.findChildViewById(rootView, id);
            if (tvPhonePre == null) {
                break missingId;
            }

            id = R.id.view_phone;
            View viewPhone = ViewBindings.findChildViewById(rootView, id);
            if (viewPhone == null) {
                break missingId;
            }

            // Reached only once all five lookups are non-null, which is what the @NonNull fields
            // rely on; a root that is not a RelativeLayout throws ClassCastException at this cast.
            return new AdapterPhoneDetailsBinding((RelativeLayout) rootView, ivPhone, linearLayout1,
                    tvPhonePost, tvPhonePre, viewPhone);
        }
        // getResourceName gives the full name, so a missing tv_phone_post yields a message ending
        // in "id/tv_phone_post".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
