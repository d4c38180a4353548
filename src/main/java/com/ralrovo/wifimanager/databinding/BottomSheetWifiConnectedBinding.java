/*
 * Binds the bottom_sheet_wifi_connected layout, whose root is a LinearLayout, to six typed child
 * fields. inflate creates the tree and passes the root to bind. bind looks up each child by id in
 * a fixed order and either returns a fully populated instance or throws for the first id it cannot
 * find. Instances exist only through these static methods, since the constructor is private.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

public final class BottomSheetWifiConnectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moreAppAnimation;

  /**
   * Typed as the AndroidX LinearLayoutCompat rather than a platform LinearLayout; bind assigns its
   * lookup result to this type, so a view of another class under native_ad_view fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat nativeAdView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDisconnected;

  @NonNull
  public final TextView wifiSubtitle;

  @NonNull
  public final TextView wifiTitle;

  private BottomSheetWifiConnectedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moreAppAnimation, @NonNull LinearLayoutCompat nativeAdView,
      @NonNull TextView tvCancel, @NonNull TextView tvDisconnected, @NonNull TextView wifiSubtitle,
      @NonNull TextView wifiTitle) {
    this.rootView = rootView;
    this.moreAppAnimation = moreAppAnimation;
    this.nativeAdView = nativeAdView;
    this.tvCancel = tvCancel;
    this.tvDisconnected = tvDisconnected;
    this.wifiSubtitle = wifiSubtitle;
    this.wifiTitle = wifiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWifiConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a root with no parent and no attachment; the caller must place getRoot into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWifiConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching happens through addView only when asked, and a
    // null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.bottom_sheet_wifi_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWifiConnectedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming the view just searched, so the order of
    // these lookups decides which id is reported when several are absent.
    missingId: {
      id = R.id.more_app_animation;
      ImageView moreAppAnimation = ViewBindings.findChildViewById(rootView, id);
      if (moreAppAnimation == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      LinearLayoutCompat nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_disconnected;
      TextView tvDisconnected = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnected == null) {
        break missingId;
      }

      id = R.id.wifi_subtitle;
      TextView wifiSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (wifiSubtitle == null) {
        break missingId;
      }

      id = R.id.wifi_title;
      TextView wifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (wifiTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, matching the type getRoot returns.
      return new BottomSheetWifiConnectedBinding((LinearLayout) rootView, moreAppAnimation,
          nativeAdView, tvCancel, tvDisconnected, wifiSubtitle, wifiTitle);
    }
    // For example, if tv_cancel is missing, id equals R.id.tv_cancel and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
