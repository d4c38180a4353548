/*
 * Binds the custum_ads_test layout, whose RelativeLayout root holds a LinearLayout found by the
 * relative_ads_background id. bind performs one lookup and throws if it fails. Otherwise it
 * returns an instance whose rlParent and getRoot both refer to the root.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

public final class CustumAdsTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout relativeAdsBackground;

  /**
   * Same view as rootView, filled in bind by a cast rather than a search.
   */
  @NonNull
  public final RelativeLayout rlParent;

  private CustumAdsTestBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout relativeAdsBackground, @NonNull RelativeLayout rlParent) {
    this.rootView = rootView;
    this.relativeAdsBackground = relativeAdsBackground;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustumAdsTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustumAdsTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself; addView attaches it afterwards only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.custum_ads_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustumAdsTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.relative_ads_background;
      LinearLayout relativeAdsBackground = ViewBindings.findChildViewById(rootView, id);
      if (relativeAdsBackground == null) {
        break missingId;
      }

      RelativeLayout rlParent = (RelativeLayout) rootView;

      return new CustumAdsTestBinding((RelativeLayout) rootView, relativeAdsBackground, rlParent);
    }
    // Only relative_ads_background can be named here, since it is the single id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
