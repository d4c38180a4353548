/*
 * Gives typed access to the activity_ip_info tree: a RelativeLayout root plus sixteen required
 * children, from the ads and info bars to the text views. Inflation and binding are split so a
 * caller can either inflate fresh or bind a tree it already holds. Both paths end in bind, which
 * checks every child before building the instance. The result is all-or-nothing: either every
 * field is non-null or no instance exists.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

public final class ActivityIpInfoBinding implements ViewBinding {
  /**
   * The root passed to bind, kept apart from the sixteen looked-up children because the child
   * search never matches the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsBanner;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llInfoBar;

  @NonNull
  public final LinearLayout mainLL;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The AppCompat Toolbar type. A view with this ID that is not this class or a subclass makes the
   * lookup assignment throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAllNetwork;

  @NonNull
  public final TextView tvConnectWifi;

  @NonNull
  public final TextView tvDns1;

  @NonNull
  public final TextView tvDns2;

  @NonNull
  public final TextView tvGate;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Takes the root and the sixteen children in the same order bind checks them. Adding a view
   * means updating the field, this parameter list, the assignments and the call in bind together.
   */
  private ActivityIpInfoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsBanner,
      @NonNull LinearLayout ll, @NonNull LinearLayout llInfoBar, @NonNull LinearLayout mainLL,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbar, @NonNull TextView tv,
      @NonNull TextView tvAllNetwork, @NonNull TextView tvConnectWifi, @NonNull TextView tvDns1,
      @NonNull TextView tvDns2, @NonNull TextView tvGate, @NonNull TextView tvIp,
      @NonNull TextView tvMac, @NonNull TextView tvName, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.ll = ll;
    this.llInfoBar = llInfoBar;
    this.mainLL = mainLL;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tv = tv;
    this.tvAllNetwork = tvAllNetwork;
    this.tvConnectWifi = tvConnectWifi;
    this.tvDns1 = tvDns1;
    this.tvDns2 = tvDns2;
    this.tvGate = tvGate;
    this.tvIp = tvIp;
    this.tvMac = tvMac;
    this.tvName = tvName;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container from which to build layout parameters. The
   * root's layout attributes therefore do not take effect until some container adds the view.
   */
  @NonNull
  public static ActivityIpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false even when attachToParent is true. Attaching is done by
    // the addView below, so the view is added only once.
    View root = inflater.inflate(R.layout.activity_ip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpInfoBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for early returns: any break jumps past the constructor call to
    // the error at the end. Falling through all sixteen checks reaches the return.
    missingId: {
      id = R.id.adsBanner;
      // The lookup searches the root's children and their descendants. When an ID occurs more than
      // once, the match under the earliest child in child order wins.
      LinearLayout adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llInfoBar;
      LinearLayout llInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (llInfoBar == null) {
        break missingId;
      }

      id = R.id.mainLL;
      LinearLayout mainLL = ViewBindings.findChildViewById(rootView, id);
      if (mainLL == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_all_network;
      TextView tvAllNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNetwork == null) {
        break missingId;
      }

      id = R.id.tv_connect_wifi;
      TextView tvConnectWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectWifi == null) {
        break missingId;
      }

      id = R.id.tv_dns1;
      TextView tvDns1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDns1 == null) {
        break missingId;
      }

      id = R.id.tv_dns2;
      TextView tvDns2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDns2 == null) {
        break missingId;
      }

      id = R.id.tv_gate;
      TextView tvGate = ViewBindings.findChildViewById(rootView, id);
      if (tvGate == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast still throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityIpInfoBinding((RelativeLayout) rootView, adsBanner, ll, llInfoBar, mainLL,
          scrollView, toolbar, tv, tvAllNetwork, tvConnectWifi, tvDns1, tvDns2, tvGate, tvIp, tvMac,
          tvName, tvSpeed);
    }
    // Id still holds the constant of the failed step, so for a missing tv_gate the message names
    // that entry, not the last one set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
