/*
 * Binds the views of the activity_tutorial_3 layout to typed final fields, so callers reach each
 * child without repeated findViewById calls. The inflate overloads create the layout detached from
 * any parent, attach it only on request, and pass the root on to bind. bind resolves the required
 * children, including btnPrevious, by ID in a fixed order. The first child it cannot find stops
 * the lookups and raises a NullPointerException naming that ID's resource; otherwise one instance
 * holds the root and all eleven children.
 */
package com.application.tutorial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.tutorial.R;

public final class ActivityTutorial3Binding implements ViewBinding {
  /**
   * The inflated layout root, cast to ConstraintLayout in bind and returned from getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adsBanner;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnPrevious;

  @NonNull
  public final ConstraintLayout cnstBottom;

  @NonNull
  public final AppCompatImageView ivCard1;

  @NonNull
  public final AppCompatImageView ivCard2;

  @NonNull
  public final AppCompatImageView ivCard3;

  @NonNull
  public final ImageView mgImage;

  @NonNull
  public final AppCompatTextView tTile1;

  @NonNull
  public final AppCompatTextView tsubTile1;

  @NonNull
  public final LinearLayout viewLl;

  private ActivityTutorial3Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adsBanner, @NonNull AppCompatButton btnNext,
      @NonNull AppCompatButton btnPrevious, @NonNull ConstraintLayout cnstBottom,
      @NonNull AppCompatImageView ivCard1, @NonNull AppCompatImageView ivCard2,
      @NonNull AppCompatImageView ivCard3, @NonNull ImageView mgImage,
      @NonNull AppCompatTextView tTile1, @NonNull AppCompatTextView tsubTile1,
      @NonNull LinearLayout viewLl) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.cnstBottom = cnstBottom;
    this.ivCard1 = ivCard1;
    this.ivCard2 = ivCard2;
    this.ivCard3 = ivCard3;
    this.mgImage = mgImage;
    this.tTile1 = tTile1;
    this.tsubTile1 = tsubTile1;
    this.viewLl = viewLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent with no attach means the root gets no parent layout params and stays unattached.
   */
  @NonNull
  public static ActivityTutorial3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorial3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always done with attach off and the view is added by hand below, so bind
    // receives the layout root either way; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_tutorial_3, parent, false);
    // When attachToParent is true, parent must not be null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorial3Binding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it identifies the missing child.
    int id;
    // Labeled block: each failed lookup breaks to the throw below, so no partly filled binding is
    // returned.
    missingId: {
      id = R.id.adsBanner;
      // Checks run in field order, so with both ivCard2 and mgImage absent only ivCard2 appears in
      // the message.
      LinearLayout adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      AppCompatButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.cnstBottom;
      ConstraintLayout cnstBottom = ViewBindings.findChildViewById(rootView, id);
      if (cnstBottom == null) {
        break missingId;
      }

      id = R.id.iv_card1;
      AppCompatImageView ivCard1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard1 == null) {
        break missingId;
      }

      id = R.id.iv_card2;
      AppCompatImageView ivCard2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard2 == null) {
        break missingId;
      }

      id = R.id.iv_card3;
      AppCompatImageView ivCard3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard3 == null) {
        break missingId;
      }

      id = R.id.mgImage;
      ImageView mgImage = ViewBindings.findChildViewById(rootView, id);
      if (mgImage == null) {
        break missingId;
      }

      id = R.id.tTile1;
      AppCompatTextView tTile1 = ViewBindings.findChildViewById(rootView, id);
      if (tTile1 == null) {
        break missingId;
      }

      id = R.id.tsubTile1;
      AppCompatTextView tsubTile1 = ViewBindings.findChildViewById(rootView, id);
      if (tsubTile1 == null) {
        break missingId;
      }

      id = R.id.view_ll;
      LinearLayout viewLl = ViewBindings.findChildViewById(rootView, id);
      if (viewLl == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown.
      return new ActivityTutorial3Binding((ConstraintLayout) rootView, adsBanner, btnNext,
          btnPrevious, cnstBottom, ivCard1, ivCard2, ivCard3, mgImage, tTile1, tsubTile1, viewLl);
    }
    // getResourceName converts the int ID into its package:type/name string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
