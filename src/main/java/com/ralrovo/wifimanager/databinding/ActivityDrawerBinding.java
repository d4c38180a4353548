/*
 * Maps the views of the activity_drawer layout onto eighteen public fields: thirteen LinearLayout
 * or RelativeLayout containers, three ImageViews and two text views. Callers get an instance
 * through either inflate overload, which inflates the layout and delegates to bind, or by calling
 * bind directly on a tree that already exists. bind checks each ID in declaration order and never
 * builds a partial binding, so code holding an instance can use any field without null checks.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

/**
 * Adding or removing a required view means changing the field, the constructor parameter list and
 * the lookup in bind together, since the constructor takes the views by position.
 */
public final class ActivityDrawerBinding implements ViewBinding {

@NonNull
private final RelativeLayout rootView;

@NonNull
public final RelativeLayout adsbanner;

/**
 * Declared as AppCompatTextView, so the view under allow_permission_title must be that class or a
 * subclass of it for bind to succeed.
 */
@NonNull
public final AppCompatTextView allowPermissionTitle;

@NonNull
public final LinearLayout banner;

@NonNull
public final LinearLayout langActivity;

@NonNull
public final LinearLayout llAboutsus;

@NonNull
public final LinearLayout llFeedback;

@NonNull
public final RelativeLayout llMoreApps;

@NonNull
public final RelativeLayout llPremium;

@NonNull
public final LinearLayout llPrivacy;

@NonNull
public final LinearLayout llRateUs;

@NonNull
public final LinearLayout llSetting;

@NonNull
public final LinearLayout llShare;

@NonNull
public final LinearLayout llTop;

@NonNull
public final ImageView mgMoreIcon;

@NonNull
public final ImageView mgPremiumIcon;

@NonNull
public final LinearLayout revokeConsentIcon;

@NonNull
public final ImageView topIcon;

@NonNull
public final TextView txtMore;

/**
 * Parameter order must match the argument order in bind's final call; several neighbours share a
 * type, so swapping two LinearLayout arguments would still compile but bind the wrong views.
 */
private ActivityDrawerBinding(@NonNull RelativeLayout rootView,
                              @NonNull RelativeLayout adsbanner,
                              @NonNull AppCompatTextView allowPermissionTitle,
                              @NonNull LinearLayout banner, @NonNull LinearLayout langActivity,
                              @NonNull LinearLayout llAboutsus, @NonNull LinearLayout llFeedback,
                              @NonNull RelativeLayout llMoreApps, @NonNull RelativeLayout llPremium,
                              @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llRateUs,
                              @NonNull LinearLayout llSetting, @NonNull LinearLayout llShare,
                              @NonNull LinearLayout llTop, @NonNull ImageView mgMoreIcon,
                              @NonNull ImageView mgPremiumIcon,
                              @NonNull LinearLayout revokeConsentIcon, @NonNull ImageView topIcon,
                              @NonNull TextView txtMore) {
  this.rootView = rootView;
  this.adsbanner = adsbanner;
  this.allowPermissionTitle = allowPermissionTitle;
  this.banner = banner;
  this.langActivity = langActivity;
  this.llAboutsus = llAboutsus;
  this.llFeedback = llFeedback;
  this.llMoreApps = llMoreApps;
  this.llPremium = llPremium;
  this.llPrivacy = llPrivacy;
  this.llRateUs = llRateUs;
  this.llSetting = llSetting;
  this.llShare = llShare;
  this.llTop = llTop;
  this.mgMoreIcon = mgMoreIcon;
  this.mgPremiumIcon = mgPremiumIcon;
  this.revokeConsentIcon = revokeConsentIcon;
  this.topIcon = topIcon;
  this.txtMore = txtMore;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater) {
  // With no parent, the root's layout params are left to whatever container the caller later adds
  // it to.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_drawer, parent, false);
  // Attachment happens only here, after a detached inflate; a null parent with attachToParent true
  // throws a NullPointerException.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityDrawerBinding bind(@NonNull View rootView) {
  int id;
  // The labelled block acts as the single failure exit: every break leaves id pointing at the
  // lookup that returned null.
  missingId: {
    id = R.id.adsbanner;
    RelativeLayout adsbanner = ViewBindings.findChildViewById(rootView, id);
    if (adsbanner == null) {
      break missingId;
    }

    id = R.id.allow_permission_title;
    AppCompatTextView allowPermissionTitle = ViewBindings.findChildViewById(rootView, id);
    if (allowPermissionTitle == null) {
      break missingId;
    }

    id = R.id.banner;
    LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
    if (banner == null) {
      break missingId;
    }

    id = R.id.langActivity;
    LinearLayout langActivity = ViewBindings.findChildViewById(rootView, id);
    if (langActivity == null) {
      break missingId;
    }

    id = R.id.llAboutsus;
    LinearLayout llAboutsus = ViewBindings.findChildViewById(rootView, id);
    if (llAboutsus == null) {
      break missingId;
    }

    id = R.id.llFeedback;
    LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
    if (llFeedback == null) {
      break missingId;
    }

    id = R.id.llMoreApps;
    RelativeLayout llMoreApps = ViewBindings.findChildViewById(rootView, id);
    if (llMoreApps == null) {
      break missingId;
    }

    id = R.id.llPremium;
    RelativeLayout llPremium = ViewBindings.findChildViewById(rootView, id);
    if (llPremium == null) {
      break missingId;
    }

    id = R.id.llPrivacy;
    LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
    if (llPrivacy == null) {
      break missingId;
    }

    id = R.id.llRateUs;
    LinearLayout llRateUs = ViewBindings.findChildViewById(rootView, id);
    if (llRateUs == null) {
      break missingId;
    }

    id = R.id.llSetting;
    LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
    if (llSetting == null) {
      break missingId;
    }

    id = R.id.llShare;
    LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
    if (llShare == null) {
      break missingId;
    }

    // This layout's top container uses the ID llTop, a different resource from ll_top in the
    // permission layout, even though both bindings expose a field named llTop.
    id = R.id.llTop;
    LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
    if (llTop == null) {
      break missingId;
    }

    id = R.id.mgMoreIcon;
    ImageView mgMoreIcon = ViewBindings.findChildViewById(rootView, id);
    if (mgMoreIcon == null) {
      break missingId;
    }

    id = R.id.mgPremiumIcon;
    ImageView mgPremiumIcon = ViewBindings.findChildViewById(rootView, id);
    if (mgPremiumIcon == null) {
      break missingId;
    }

    id = R.id.revokeConsentIcon;
    LinearLayout revokeConsentIcon = ViewBindings.findChildViewById(rootView, id);
    if (revokeConsentIcon == null) {
      break missingId;
    }

    id = R.id.top_icon;
    ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
    if (topIcon == null) {
      break missingId;
    }

    id = R.id.txtMore;
    TextView txtMore = ViewBindings.findChildViewById(rootView, id);
    if (txtMore == null) {
      break missingId;
    }

    // The cast to RelativeLayout matches getRoot's declared return type; a root of any other class
    // throws ClassCastException here.
    return new ActivityDrawerBinding((RelativeLayout) rootView, adsbanner, allowPermissionTitle,
        banner, langActivity, llAboutsus, llFeedback, llMoreApps, llPremium, llPrivacy, llRateUs,
        llSetting, llShare, llTop, mgMoreIcon, mgPremiumIcon, revokeConsentIcon, topIcon, txtMore);
  }
  // txtMore is checked last, so it is reported missing only when all seventeen earlier lookups
  // succeeded.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
