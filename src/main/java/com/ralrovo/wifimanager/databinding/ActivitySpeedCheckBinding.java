/*
 * Binds the activity_speed_check layout to typed fields, including a PointerSpeedometer from the
 * speedviewlib library. Callers get a binding in one of two ways: inflate, which builds the tree
 * and forwards its root to bind, or bind, which accepts an already-inflated view. bind fetches
 * twenty-three required descendants in a fixed order and stops at the first missing one, throwing
 * with that view's resource name. A returned instance therefore always has every field set to a
 * non-null view from the same tree, and nothing is ever reassigned.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.ralrovo.wifimanager.R;

public final class ActivitySpeedCheckBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; bind casts the incoming view to RelativeLayout to fill
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsBanner;

  /**
   * Declared as a TextView, not a Button, because bind assigns it from a TextView lookup. Code
   * that needs button-specific behaviour must work with the TextView API.
   */
  @NonNull
  public final TextView btnStart;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivHistory;

  /**
   * Typed RelativeLayout despite its name, as are linearLayout3 and linearLayout4; the declared
   * type is what bind checks against.
   */
  @NonNull
  public final RelativeLayout linearLayout1;

  @NonNull
  public final RelativeLayout linearLayout3;

  @NonNull
  public final RelativeLayout linearLayout4;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout llDownloadSpeedLayout;

  @NonNull
  public final RelativeLayout llUploadSpeedLayout;

  @NonNull
  public final RelativeLayout rlRippleLayout;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * Third-party speedometer view; bind fails with ClassCastException if the view with id speedView
   * is not a PointerSpeedometer.
   */
  @NonNull
  public final PointerSpeedometer speedView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDownloadUnit;

  @NonNull
  public final TextView tvTestAgain;

  @NonNull
  public final TextView tvUploadUnit;

  @NonNull
  public final TextView txtViewForDownload;

  @NonNull
  public final TextView txtViewForDownloadLabel;

  @NonNull
  public final TextView txtViewForUpload;

  @NonNull
  public final TextView txtViewForUploadLabel;

  /**
   * Typed as plain View, so any view class with id v_center is accepted.
   */
  @NonNull
  public final View vCenter;

  /**
   * Receives only non-null views checked by bind. Many arguments share the TextView or
   * RelativeLayout type, so reordering parameters without matching bind's call would mix up fields
   * silently.
   */
  private ActivitySpeedCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsBanner, @NonNull TextView btnStart, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView ivHistory, @NonNull RelativeLayout linearLayout1,
      @NonNull RelativeLayout linearLayout3, @NonNull RelativeLayout linearLayout4,
      @NonNull LinearLayout ll, @NonNull RelativeLayout llDownloadSpeedLayout,
      @NonNull RelativeLayout llUploadSpeedLayout, @NonNull RelativeLayout rlRippleLayout,
      @NonNull RelativeLayout rlToolbar, @NonNull PointerSpeedometer speedView,
      @NonNull Toolbar toolbar, @NonNull TextView tvDownloadUnit, @NonNull TextView tvTestAgain,
      @NonNull TextView tvUploadUnit, @NonNull TextView txtViewForDownload,
      @NonNull TextView txtViewForDownloadLabel, @NonNull TextView txtViewForUpload,
      @NonNull TextView txtViewForUploadLabel, @NonNull View vCenter) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.btnStart = btnStart;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivHistory = ivHistory;
    this.linearLayout1 = linearLayout1;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.ll = ll;
    this.llDownloadSpeedLayout = llDownloadSpeedLayout;
    this.llUploadSpeedLayout = llUploadSpeedLayout;
    this.rlRippleLayout = rlRippleLayout;
    this.rlToolbar = rlToolbar;
    this.speedView = speedView;
    this.toolbar = toolbar;
    this.tvDownloadUnit = tvDownloadUnit;
    this.tvTestAgain = tvTestAgain;
    this.tvUploadUnit = tvUploadUnit;
    this.txtViewForDownload = txtViewForDownload;
    this.txtViewForDownloadLabel = txtViewForDownloadLabel;
    this.txtViewForUpload = txtViewForUpload;
    this.txtViewForUploadLabel = txtViewForUploadLabel;
    this.vCenter = vCenter;
  }

  /**
   * Returns the RelativeLayout that bind cast from its argument, so callers need no cast of their
   * own.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is left detached and must be attached by the
   * caller.
   */
  @NonNull
  public static ActivitySpeedCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false so inflate returns the layout root rather than the parent; the
    // parent still lets LayoutInflater build layout params for that root.
    View root = inflater.inflate(R.layout.activity_speed_check, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView's descendants and is assigned to a typed local. A view whose id
   * matches but whose class differs throws ClassCastException at that assignment, not the
   * missing-view exception.
   */
  @NonNull
  public static ActivitySpeedCheckBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Breaking out of this labeled block leaves id set to the lookup that failed; the return at
    // the block's end skips the throw entirely.
    missingId: {
      // Each step updates id before searching, which keeps the reported name in step with the view
      // that was actually missing.
      id = R.id.adsBanner;
      LinearLayout adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.btnStart;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      RelativeLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      RelativeLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      RelativeLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_download_speed_layout;
      RelativeLayout llDownloadSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadSpeedLayout == null) {
        break missingId;
      }

      id = R.id.ll_upload_speed_layout;
      RelativeLayout llUploadSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (llUploadSpeedLayout == null) {
        break missingId;
      }

      id = R.id.rl_ripple_layout;
      RelativeLayout rlRippleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlRippleLayout == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      // Needs the speedviewlib class on the classpath at runtime, since the lookup result is
      // assigned to a PointerSpeedometer.
      id = R.id.speedView;
      PointerSpeedometer speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_download_unit;
      TextView tvDownloadUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadUnit == null) {
        break missingId;
      }

      id = R.id.tv_test_again;
      TextView tvTestAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTestAgain == null) {
        break missingId;
      }

      id = R.id.tv_upload_unit;
      TextView tvUploadUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadUnit == null) {
        break missingId;
      }

      id = R.id.txtViewForDownload;
      TextView txtViewForDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtViewForDownload == null) {
        break missingId;
      }

      id = R.id.txtViewForDownloadLabel;
      TextView txtViewForDownloadLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtViewForDownloadLabel == null) {
        break missingId;
      }

      id = R.id.txtViewForUpload;
      TextView txtViewForUpload = ViewBindings.findChildViewById(rootView, id);
      if (txtViewForUpload == null) {
        break missingId;
      }

      id = R.id.txtViewForUploadLabel;
      TextView txtViewForUploadLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtViewForUploadLabel == null) {
        break missingId;
      }

      // The last required lookup; the only one stored as a plain View, so only its absence, never
      // its class, can stop binding here.
      id = R.id.v_center;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      // Runs only after all twenty-three lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new ActivitySpeedCheckBinding((RelativeLayout) rootView, adsBanner, btnStart, iv1, iv2,
          ivHistory, linearLayout1, linearLayout3, linearLayout4, ll, llDownloadSpeedLayout,
          llUploadSpeedLayout, rlRippleLayout, rlToolbar, speedView, toolbar, tvDownloadUnit,
          tvTestAgain, tvUploadUnit, txtViewForDownload, txtViewForDownloadLabel, txtViewForUpload,
          txtViewForUploadLabel, vCenter);
    }
    // Example: if everything through tv_download_unit exists but tv_test_again does not, id equals
    // R.id.tv_test_again. The text thrown is "Missing required view with ID:
    // com.ralrovo.wifimanager:id/tv_test_again".
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at binding time so no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
