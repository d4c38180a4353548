/*
 * Wraps the dashboard layout. The two inflate methods build its view tree from
 * R.layout.dashboard_fragment_layout and pass the root to bind. bind finds each required child by
 * id and stores it in a public final field. It either returns a binding with every field set or
 * throws a NullPointerException naming the first id it could not find, so callers never receive a
 * partly filled binding. Callers then reach views through the fields and the whole tree through
 * getRoot.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Generated class from view layout R.layout.dashboard_fragment_layout.
 * Represents the binding from view to field references.
 */
@SuppressWarnings("all")
public final class DashboardFragmentLayoutBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts whatever view it is given to RelativeLayout, so a root of
   * another type fails with a ClassCastException before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds a view that bind found under rootView; all are final and set
   * once, in the constructor.
   */
  @NonNull
  public final LinearLayout bannerRect;

  @NonNull
  public final AppCompatImageView ivWifi;

  @NonNull
  public final LinearLayout llConnectedDevice;

  @NonNull
  public final LinearLayout llPhoneDetails;

  @NonNull
  public final LinearLayout llSimDetails;

  @NonNull
  public final LinearLayout llWifiPassword;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlWifiConnection;

  @NonNull
  public final RelativeLayout rlWifiLayout;

  @NonNull
  public final TextView tvConnected;

  @NonNull
  public final TextView tvDns;

  @NonNull
  public final TextView tvGateway;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiSignal;

  @NonNull
  public final TextView tvWifiSpeeed;

  @NonNull
  public final TextView tvWifiSpeeedCheck;

  @NonNull
  public final TextView tvWifiStatus;

  /**
   * These plain View fields have no widget subtype, so callers get only the View API on them.
   */
  @NonNull
  public final View v1Center;

  @NonNull
  public final View v2Center;

  @NonNull
  public final View vCenter;

  @NonNull
  public final View vDivider;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DashboardFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bannerRect, @NonNull AppCompatImageView ivWifi,
      @NonNull LinearLayout llConnectedDevice, @NonNull LinearLayout llPhoneDetails,
      @NonNull LinearLayout llSimDetails, @NonNull LinearLayout llWifiPassword,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlWifiConnection,
      @NonNull RelativeLayout rlWifiLayout, @NonNull TextView tvConnected, @NonNull TextView tvDns,
      @NonNull TextView tvGateway, @NonNull TextView tvIp, @NonNull TextView tvMac,
      @NonNull TextView tvWifiName, @NonNull TextView tvWifiSignal, @NonNull TextView tvWifiSpeeed,
      @NonNull TextView tvWifiSpeeedCheck, @NonNull TextView tvWifiStatus, @NonNull View v1Center,
      @NonNull View v2Center, @NonNull View vCenter, @NonNull View vDivider) {
    this.rootView = rootView;
    this.bannerRect = bannerRect;
    this.ivWifi = ivWifi;
    this.llConnectedDevice = llConnectedDevice;
    this.llPhoneDetails = llPhoneDetails;
    this.llSimDetails = llSimDetails;
    this.llWifiPassword = llWifiPassword;
    this.rlTop = rlTop;
    this.rlWifiConnection = rlWifiConnection;
    this.rlWifiLayout = rlWifiLayout;
    this.tvConnected = tvConnected;
    this.tvDns = tvDns;
    this.tvGateway = tvGateway;
    this.tvIp = tvIp;
    this.tvMac = tvMac;
    this.tvWifiName = tvWifiName;
    this.tvWifiSignal = tvWifiSignal;
    this.tvWifiSpeeed = tvWifiSpeeed;
    this.tvWifiSpeeedCheck = tvWifiSpeeedCheck;
    this.tvWifiStatus = tvWifiStatus;
    this.v1Center = v1Center;
    this.v2Center = v2Center;
    this.vCenter = vCenter;
    this.vDivider = vDivider;
  }

  /**
   * Returns the root stored at construction; for a binding made by inflate this is the view the
   * inflater created.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * until it is added somewhere.
   */
  @NonNull
  public static DashboardFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves only as the source of layout params during inflation; attaching is handled
   * separately below.
   */
  @NonNull
  public static DashboardFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root rather than parent, and that
    // root is what bind must receive.
    View root = inflater.inflate(R.layout.dashboard_fragment_layout, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attaching, a missing child throws while the root already
    // sits in parent.
    return bind(root);
  }

  /**
   * The labelled block missingId lets each failed check jump past the return straight to the error
   * path below it.
   */
  @NonNull
  public static DashboardFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name after the block.
    int id;
    missingId: {
      // The checks run in a fixed order, and this order decides what is reported: if banner_rect
      // and iv_wifi are both absent, only banner_rect is named in the exception.
      id = R.id.banner_rect;
      LinearLayout bannerRect = ViewBindings.findChildViewById(rootView, id);
      if (bannerRect == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      AppCompatImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.ll_connected_device;
      LinearLayout llConnectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (llConnectedDevice == null) {
        break missingId;
      }

      id = R.id.ll_phone_details;
      LinearLayout llPhoneDetails = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneDetails == null) {
        break missingId;
      }

      id = R.id.ll_sim_details;
      LinearLayout llSimDetails = ViewBindings.findChildViewById(rootView, id);
      if (llSimDetails == null) {
        break missingId;
      }

      id = R.id.ll_wifi_password;
      LinearLayout llWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (llWifiPassword == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_wifi_connection;
      RelativeLayout rlWifiConnection = ViewBindings.findChildViewById(rootView, id);
      if (rlWifiConnection == null) {
        break missingId;
      }

      id = R.id.rl_wifi_layout;
      RelativeLayout rlWifiLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlWifiLayout == null) {
        break missingId;
      }

      id = R.id.tv_connected;
      TextView tvConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvConnected == null) {
        break missingId;
      }

      id = R.id.tv_dns;
      TextView tvDns = ViewBindings.findChildViewById(rootView, id);
      if (tvDns == null) {
        break missingId;
      }

      id = R.id.tv_gateway;
      TextView tvGateway = ViewBindings.findChildViewById(rootView, id);
      if (tvGateway == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_signal;
      TextView tvWifiSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSignal == null) {
        break missingId;
      }

      // tv_wifi_speeed and tv_wifi_speeed_check are separate ids, and each must exist on its own.
      id = R.id.tv_wifi_speeed;
      TextView tvWifiSpeeed = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSpeeed == null) {
        break missingId;
      }

      id = R.id.tv_wifi_speeed_check;
      TextView tvWifiSpeeedCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSpeeedCheck == null) {
        break missingId;
      }

      id = R.id.tv_wifi_status;
      TextView tvWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiStatus == null) {
        break missingId;
      }

      id = R.id.v1_center;
      View v1Center = ViewBindings.findChildViewById(rootView, id);
      if (v1Center == null) {
        break missingId;
      }

      id = R.id.v2_center;
      View v2Center = ViewBindings.findChildViewById(rootView, id);
      if (v2Center == null) {
        break missingId;
      }

      id = R.id.v_center;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view; the cast of rootView to RelativeLayout is
      // the one check not done by id.
      return new DashboardFragmentLayoutBinding((RelativeLayout) rootView, bannerRect, ivWifi,
          llConnectedDevice, llPhoneDetails, llSimDetails, llWifiPassword, rlTop, rlWifiConnection,
          rlWifiLayout, tvConnected, tvDns, tvGateway, tvIp, tvMac, tvWifiName, tvWifiSignal,
          tvWifiSpeeed, tvWifiSpeeedCheck, tvWifiStatus, v1Center, v2Center, vCenter, vDivider);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into a
    // name of the form package:id/entry, e.g. package:id/tv_dns when tv_dns is the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate or bind need no try block; the message ends
    // with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
