/*
 * Binds the activity_key layout: a RelativeLayout root and eighteen required children, among them
 * a button, three image views, a spinner and a toolbar with its title. Callers inflate through one
 * of the two inflate methods, or call bind on an existing root. Bind walks the children in a fixed
 * order and builds the instance only when all are present. The object holds final references only,
 * so it reflects the tree it was built from and never re-queries it.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

public final class ActivityKeyBinding implements ViewBinding {
  /**
   * The tree's top view, returned unchanged by getRoot. The fields below are all descendants of
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsBanner;

  @NonNull
  public final Button connectTo;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivWifiSec;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llIpSettings;

  @NonNull
  public final LinearLayout llShareWifi;

  /**
   * The lookup assigns whatever view carries R.id.spinner to a Spinner. A view of another class
   * with that ID throws ClassCastException during bind, not the missing-view error.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvFreq;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvSecurity;

  @NonNull
  public final TextView tvSid;

  /**
   * The nineteen parameters are the root and then the eighteen children in bind's check order. A
   * mismatch here would compile only if two neighbours share a type, so keep the order aligned.
   */
  private ActivityKeyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsBanner,
      @NonNull Button connectTo, @NonNull ImageView ivCopy, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivWifiSec, @NonNull LinearLayout ll, @NonNull LinearLayout llIpSettings,
      @NonNull LinearLayout llShareWifi, @NonNull Spinner spinner, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvChannel, @NonNull TextView tvFreq,
      @NonNull TextView tvLevel, @NonNull TextView tvMac, @NonNull TextView tvPassword,
      @NonNull TextView tvSecurity, @NonNull TextView tvSid) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.connectTo = connectTo;
    this.ivCopy = ivCopy;
    this.ivRefresh = ivRefresh;
    this.ivWifiSec = ivWifiSec;
    this.ll = ll;
    this.llIpSettings = llIpSettings;
    this.llShareWifi = llShareWifi;
    this.spinner = spinner;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvChannel = tvChannel;
    this.tvFreq = tvFreq;
    this.tvLevel = tvLevel;
    this.tvMac = tvMac;
    this.tvPassword = tvPassword;
    this.tvSecurity = tvSecurity;
    this.tvSid = tvSid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attaching. The caller must
   * add the returned root to a container itself.
   */
  @NonNull
  public static ActivityKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here. When attachToParent is true the root is added just below
    // instead, which keeps the inflater from returning the parent rather than the root.
    View root = inflater.inflate(R.layout.activity_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyBinding bind(@NonNull View rootView) {
    int id;
    // Id is reassigned before every lookup, so a break leaves it on the failing ID. If ivRefresh
    // (fourth) and tvSid (last) are both missing, the message names ivRefresh.
    missingId: {
      id = R.id.adsBanner;
      LinearLayout adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.connectTo;
      Button connectTo = ViewBindings.findChildViewById(rootView, id);
      if (connectTo == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivWifiSec;
      ImageView ivWifiSec = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiSec == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llIpSettings;
      LinearLayout llIpSettings = ViewBindings.findChildViewById(rootView, id);
      if (llIpSettings == null) {
        break missingId;
      }

      id = R.id.llShareWifi;
      LinearLayout llShareWifi = ViewBindings.findChildViewById(rootView, id);
      if (llShareWifi == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_freq;
      TextView tvFreq = ViewBindings.findChildViewById(rootView, id);
      if (tvFreq == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      // The constants do not share one naming style: tvPassword uses this form while neighbours
      // such as tv_freq and tv_security use underscores. Each must match the layout ID exactly,
      // while the field names are all camel case.
      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_security;
      TextView tvSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurity == null) {
        break missingId;
      }

      id = R.id.tv_sid;
      TextView tvSid = ViewBindings.findChildViewById(rootView, id);
      if (tvSid == null) {
        break missingId;
      }

      // Runs after all eighteen checks pass. The cast throws ClassCastException if the root is not
      // a RelativeLayout.
      return new ActivityKeyBinding((RelativeLayout) rootView, adsBanner, connectTo, ivCopy,
          ivRefresh, ivWifiSec, ll, llIpSettings, llShareWifi, spinner, toolbar, toolbarTitle,
          tvChannel, tvFreq, tvLevel, tvMac, tvPassword, tvSecurity, tvSid);
    }
    // getResourceName turns the numeric ID of the failed step back into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
