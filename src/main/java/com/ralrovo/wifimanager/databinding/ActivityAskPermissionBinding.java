/*
 * Gives typed access to the views of the activity_ask_permission layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up every required child by resource
 * ID in a fixed order. It returns a binding holding all of them, or throws on the first one that
 * is absent. An instance keeps no state beyond these final references, so it is only meaningful
 * while the tree it was built from is in use.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

/**
 * Instances can only come from bind, because the constructor is private, so every public field is
 * non-null once an object is returned.
 */
public final class ActivityAskPermissionBinding implements ViewBinding {

/**
 * The layout's top-level view, returned by getRoot; it is the same object that was passed to bind,
 * cast to RelativeLayout.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final LinearLayout bannerads;

@NonNull
public final Button btnLocation;

@NonNull
public final TextView btnNext;

@NonNull
public final Button btnOverlay;

@NonNull
public final Button btnPhone;

@NonNull
public final Button btnUses;

@NonNull
public final AppCompatImageView ivDataUsageIcon;

@NonNull
public final AppCompatImageView ivIcon;

@NonNull
public final AppCompatImageView ivLocation;

@NonNull
public final AppCompatImageView ivOverlayIcon;

@NonNull
public final AppCompatImageView ivPhoneStateIcon;

@NonNull
public final TextView ivSkip;

@NonNull
public final RelativeLayout ll1;

@NonNull
public final RelativeLayout ll2;

@NonNull
public final RelativeLayout ll3;

@NonNull
public final RelativeLayout ll4;

@NonNull
public final LinearLayout llTop;

@NonNull
public final RelativeLayout rl;

@NonNull
public final TextView tvFour;

@NonNull
public final TextView tvOne;

@NonNull
public final TextView tvOverlay;

@NonNull
public final TextView tvPhoneState;

@NonNull
public final TextView txtmain;

private ActivityAskPermissionBinding(@NonNull RelativeLayout rootView,
                                     @NonNull LinearLayout bannerads, @NonNull Button btnLocation,
                                     @NonNull TextView btnNext, @NonNull Button btnOverlay, @NonNull Button btnPhone,
                                     @NonNull Button btnUses, @NonNull AppCompatImageView ivDataUsageIcon,
                                     @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivLocation,
                                     @NonNull AppCompatImageView ivOverlayIcon, @NonNull AppCompatImageView ivPhoneStateIcon,
                                     @NonNull TextView ivSkip, @NonNull RelativeLayout ll1,
                                     @NonNull RelativeLayout ll2, @NonNull RelativeLayout ll3,
                                     @NonNull RelativeLayout ll4, @NonNull LinearLayout llTop,
                                     @NonNull RelativeLayout rl, @NonNull TextView tvFour,
                                     @NonNull TextView tvOne, @NonNull TextView tvOverlay,
                                     @NonNull TextView tvPhoneState, @NonNull TextView txtmain) {
    this.rootView = rootView;
    this.bannerads = bannerads;
    this.btnLocation = btnLocation;
    this.btnNext = btnNext;
    this.btnOverlay = btnOverlay;
    this.btnPhone = btnPhone;
    this.btnUses = btnUses;
    this.ivDataUsageIcon = ivDataUsageIcon;
    this.ivIcon = ivIcon;
    this.ivLocation = ivLocation;
    this.ivOverlayIcon = ivOverlayIcon;
    this.ivPhoneStateIcon = ivPhoneStateIcon;
    this.ivSkip = ivSkip;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.llTop = llTop;
    this.rl = rl;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvOverlay = tvOverlay;
    this.tvPhoneState = tvPhoneState;
    this.txtmain = txtmain;
}

@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

/**
 * Form with no parent: the root gets no layout params from a container, and the caller must place
 * it somewhere, for example through setContentView(getRoot()).
 */
@NonNull
public static ActivityAskPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityAskPermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always passed as false so the returned view is the layout root itself rather
    // than parent; parent is still passed so the root's layout params are built for that
    // container.
    View root = inflater.inflate(R.layout.activity_ask_permission, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityAskPermissionBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup fails and control leaves the labelled
    // block, id still holds the ID that was not found.
    int id;
    missingId: {
        // Lookups run in field order and stop at the first miss; if both bannerads and btn_next
        // were absent, only bannerads would be reported.
        id = R.id.bannerads;
        // findChildViewById searches beneath rootView, and the result goes into a typed local, so
        // a view of another class under this ID fails here with ClassCastException rather than as
        // a missing view.
        LinearLayout bannerads = ViewBindings.findChildViewById(rootView, id);
        if (bannerads == null) {
            break missingId;
        }

        id = R.id.btn_location;
        Button btnLocation = ViewBindings.findChildViewById(rootView, id);
        if (btnLocation == null) {
            break missingId;
        }

        id = R.id.btn_next;
        TextView btnNext = ViewBindings.findChildViewById(rootView, id);
        if (btnNext == null) {
            break missingId;
        }

        id = R.id.btn_overlay;
        Button btnOverlay = ViewBindings.findChildViewById(rootView, id);
        if (btnOverlay == null) {
            break missingId;
        }

        id = R.id.btn_phone;
        Button btnPhone = ViewBindings.findChildViewById(rootView, id);
        if (btnPhone == null) {
            break missingId;
        }

        id = R.id.btn_uses;
        Button btnUses = ViewBindings.findChildViewById(rootView, id);
        if (btnUses == null) {
            break missingId;
        }

        id = R.id.iv_data_usage_icon;
        AppCompatImageView ivDataUsageIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivDataUsageIcon == null) {
            break missingId;
        }

        id = R.id.iv_icon;
        AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivIcon == null) {
            break missingId;
        }

        id = R.id.iv_location;
        AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
        if (ivLocation == null) {
            break missingId;
        }

        id = R.id.iv_overlay_icon;
        AppCompatImageView ivOverlayIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivOverlayIcon == null) {
            break missingId;
        }

        id = R.id.iv_phone_state_icon;
        AppCompatImageView ivPhoneStateIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivPhoneStateIcon == null) {
            break missingId;
        }

        id = R.id.iv_skip;
        TextView ivSkip = ViewBindings.findChildViewById(rootView, id);
        if (ivSkip == null) {
            break missingId;
        }

        id = R.id.ll_1;
        RelativeLayout ll1 = ViewBindings.findChildViewById(rootView, id);
        if (ll1 == null) {
            break missingId;
        }

        id = R.id.ll_2;
        RelativeLayout ll2 = ViewBindings.findChildViewById(rootView, id);
        if (ll2 == null) {
            break missingId;
        }

        id = R.id.ll_3;
        RelativeLayout ll3 = ViewBindings.findChildViewById(rootView, id);
        if (ll3 == null) {
            break missingId;
        }

        id = R.id.ll_4;
        RelativeLayout ll4 = ViewBindings.findChildViewById(rootView, id);
        if (ll4 == null) {
            break missingId;
        }

        id = R.id.ll_top;
        LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
        if (llTop == null) {
            break missingId;
        }

        id = R.id.rl;
        RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
        if (rl == null) {
            break missingId;
        }

        id = R.id.tvFour;
        TextView tvFour = ViewBindings.findChildViewById(rootView, id);
        if (tvFour == null) {
            break missingId;
        }

        id = R.id.tvOne;
        TextView tvOne = ViewBindings.findChildViewById(rootView, id);
        if (tvOne == null) {
            break missingId;
        }

        id = R.id.tv_overlay;
        TextView tvOverlay = ViewBindings.findChildViewById(rootView, id);
        if (tvOverlay == null) {
            break missingId;
        }

        id = R.id.tv_PhoneState;
        TextView tvPhoneState = ViewBindings.findChildViewById(rootView, id);
        if (tvPhoneState == null) {
            break missingId;
        }

        id = R.id.txtmain;
        TextView txtmain = ViewBindings.findChildViewById(rootView, id);
        if (txtmain == null) {
            break missingId;
        }

        // Reached only when all twenty-three lookups succeeded; the cast requires the layout's
        // root element to be a RelativeLayout.
        return new ActivityAskPermissionBinding((RelativeLayout) rootView, bannerads, btnLocation,
                btnNext, btnOverlay, btnPhone, btnUses, ivDataUsageIcon, ivIcon, ivLocation,
                ivOverlayIcon, ivPhoneStateIcon, ivSkip, ll1, ll2, ll3, ll4, llTop, rl, tvFour,
                tvOne, tvOverlay, tvPhoneState, txtmain);
    }
    // getResourceName turns the numeric ID back into its package:type/name form, so a missing
    // btn_next produces a message ending in id/btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
