/*
 * Binds the callrado_after_call_screen layout to eleven typed children under a LinearLayout root:
 * one text view, seven image views and three card views. The inflate overloads build the tree and
 * delegate to bind. bind resolves every child by id, in the same order as the fields are declared,
 * before any object is created. A missing child aborts with a NullPointerException naming its
 * resource, so a constructed instance has all eleven fields set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

public final class CallradoAfterCallScreenBinding implements ViewBinding {
  /**
   * Never looked up by id; it is cast from the view passed to bind and passed as the constructor's
   * first argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockTV;

  @NonNull
  public final ImageView callradoImageview;

  @NonNull
  public final ImageView callradoImageview2;

  @NonNull
  public final ImageView callradoImageview3;

  @NonNull
  public final ImageView callradoNextImg;

  @NonNull
  public final ImageView callradoNextImg2;

  @NonNull
  public final ImageView callradoNextImg3;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final CardView cv3;

  @NonNull
  public final ImageView ivCdoCp;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private CallradoAfterCallScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView blockTV,
      @NonNull ImageView callradoImageview, @NonNull ImageView callradoImageview2,
      @NonNull ImageView callradoImageview3, @NonNull ImageView callradoNextImg,
      @NonNull ImageView callradoNextImg2, @NonNull ImageView callradoNextImg3, @NonNull CardView cv1,
      @NonNull CardView cv2, @NonNull CardView cv3, @NonNull ImageView ivCdoCp) {
    this.rootView = rootView;
    this.blockTV = blockTV;
    this.callradoImageview = callradoImageview;
    this.callradoImageview2 = callradoImageview2;
    this.callradoImageview3 = callradoImageview3;
    this.callradoNextImg = callradoNextImg;
    this.callradoNextImg2 = callradoNextImg2;
    this.callradoNextImg3 = callradoNextImg3;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cv3 = cv3;
    this.ivCdoCp = ivCdoCp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallradoAfterCallScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without a parent's layout
    // params and without attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallradoAfterCallScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root rather than the parent; when
    // attachToParent is true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.callrado_after_call_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallradoAfterCallScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break; at the throw it
    // holds the id that failed, never one that was found.
    int id;
    missingId: {
      id = R.id.blockTV;
      TextView blockTV = ViewBindings.findChildViewById(rootView, id);
      if (blockTV == null) {
        break missingId;
      }

      id = R.id.callrado_imageview;
      ImageView callradoImageview = ViewBindings.findChildViewById(rootView, id);
      if (callradoImageview == null) {
        break missingId;
      }

      id = R.id.callrado_imageview2;
      ImageView callradoImageview2 = ViewBindings.findChildViewById(rootView, id);
      if (callradoImageview2 == null) {
        break missingId;
      }

      id = R.id.callrado_imageview3;
      ImageView callradoImageview3 = ViewBindings.findChildViewById(rootView, id);
      if (callradoImageview3 == null) {
        break missingId;
      }

      id = R.id.callrado_next_img;
      ImageView callradoNextImg = ViewBindings.findChildViewById(rootView, id);
      if (callradoNextImg == null) {
        break missingId;
      }

      id = R.id.callrado_next_img2;
      ImageView callradoNextImg2 = ViewBindings.findChildViewById(rootView, id);
      if (callradoNextImg2 == null) {
        break missingId;
      }

      id = R.id.callrado_next_img3;
      ImageView callradoNextImg3 = ViewBindings.findChildViewById(rootView, id);
      if (callradoNextImg3 == null) {
        break missingId;
      }

      id = R.id.cv1;
      // Reached only after all seven image views were found; if cv1 is missing, the report names
      // cv1 even when cv2 and cv3 are missing too.
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv2;
      CardView cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.cv3;
      CardView cv3 = ViewBindings.findChildViewById(rootView, id);
      if (cv3 == null) {
        break missingId;
      }

      id = R.id.iv_cdo_cp;
      ImageView ivCdoCp = ViewBindings.findChildViewById(rootView, id);
      if (ivCdoCp == null) {
        break missingId;
      }

      // The LinearLayout cast matches the type getRoot declares; a root of another type throws
      // ClassCastException here.
      return new CallradoAfterCallScreenBinding((LinearLayout) rootView, blockTV, callradoImageview,
          callradoImageview2, callradoImageview3, callradoNextImg, callradoNextImg2, callradoNextImg3,
          cv1, cv2, cv3, ivCdoCp);
    }
    // getResourceName gives the package:type/entry form, so the message shows the id's resource
    // name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
