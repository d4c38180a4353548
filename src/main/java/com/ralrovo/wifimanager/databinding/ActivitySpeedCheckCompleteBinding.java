/*
 * Binds the activity_speed_check_complete layout to fifteen typed fields, including a CardView
 * from androidx.cardview. inflate builds the tree from that layout and forwards its root to bind.
 * bind looks each required id up in order and either builds the binding or throws with the name of
 * the first view it could not find. Fields are final and set only by the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

public final class ActivitySpeedCheckCompleteBinding implements ViewBinding {
  /**
   * Root exposed through getRoot; bind fills it by casting its argument to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bannernativeads2;

  @NonNull
  public final LinearLayout callok;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final TextView playedremoveads;

  @NonNull
  public final TextView playedreplay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvUnit;

  /**
   * Declared as plain View, so bind accepts any view class with id vcenter.
   */
  @NonNull
  public final View vcenter;

  /**
   * Reached only from bind with every view already null-checked. Keep the parameter order
   * identical to bind's constructor call, because most parameters are TextView and a mismatch
   * would not be caught at compile time.
   */
  private ActivitySpeedCheckCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bannernativeads2, @NonNull LinearLayout callok, @NonNull CardView cv,
      @NonNull ImageView iv, @NonNull ImageView iv2, @NonNull TextView playedremoveads,
      @NonNull TextView playedreplay, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tv, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvUnit, @NonNull View vcenter) {
    this.rootView = rootView;
    this.bannernativeads2 = bannernativeads2;
    this.callok = callok;
    this.cv = cv;
    this.iv = iv;
    this.iv2 = iv2;
    this.playedremoveads = playedremoveads;
    this.playedreplay = playedreplay;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvUnit = tvUnit;
    this.vcenter = vcenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching; the caller is responsible for placing getRoot()
   * into a hierarchy.
   */
  @NonNull
  public static ActivitySpeedCheckCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedCheckCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so the returned view is this layout's root, which bind needs, not the
    // parent; the parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_speed_check_complete, parent, false);
    // A true attachToParent with a null parent throws, since addView is invoked on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants; a matching id whose view is of a different class throws
   * ClassCastException on assignment.
   */
  @NonNull
  public static ActivitySpeedCheckCompleteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // A failed lookup breaks out with id still set to the id it searched for, and only the code
    // after the block throws.
    missingId: {
      id = R.id.bannernativeads2;
      LinearLayout bannernativeads2 = ViewBindings.findChildViewById(rootView, id);
      if (bannernativeads2 == null) {
        break missingId;
      }

      id = R.id.callok;
      LinearLayout callok = ViewBindings.findChildViewById(rootView, id);
      if (callok == null) {
        break missingId;
      }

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

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.playedremoveads;
      TextView playedremoveads = ViewBindings.findChildViewById(rootView, id);
      if (playedremoveads == null) {
        break missingId;
      }

      id = R.id.playedreplay;
      TextView playedreplay = ViewBindings.findChildViewById(rootView, id);
      if (playedreplay == null) {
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

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.vcenter;
      View vcenter = ViewBindings.findChildViewById(rootView, id);
      if (vcenter == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivitySpeedCheckCompleteBinding((RelativeLayout) rootView, bannernativeads2,
          callok, cv, iv, iv2, playedremoveads, playedreplay, toolbar, toolbarTitle, tv, tv1, tv2,
          tv3, tvUnit, vcenter);
    }
    // Example: if bannernativeads2 is present but callok is missing, id holds R.id.callok. The
    // message reads "Missing required view with ID: com.ralrovo.wifimanager:id/callok".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
