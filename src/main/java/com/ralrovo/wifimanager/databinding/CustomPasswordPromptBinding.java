/*
 * Binds the custom_password_prompt layout, with a RelativeLayout root, to eight typed fields: an
 * EditText, two Buttons, an image, two LinearLayouts, a header text and the root again as parent.
 * inflate produces the tree and calls bind. bind checks seven children by id in declaration order
 * and fills parent by casting the root. Any absent child stops binding with a NullPointerException
 * that names the first id not found.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

public final class CustomPasswordPromptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsNative;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button connect;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivRateUs;

  @NonNull
  public final LinearLayout llButton;

  /**
   * Refers to the same RelativeLayout as rootView; bind never searches for it.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView tvHeader;

  private CustomPasswordPromptBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsNative, @NonNull Button cancel, @NonNull Button connect,
      @NonNull EditText et, @NonNull ImageView ivRateUs, @NonNull LinearLayout llButton,
      @NonNull RelativeLayout parent, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.adsNative = adsNative;
    this.cancel = cancel;
    this.connect = connect;
    this.et = et;
    this.ivRateUs = ivRateUs;
    this.llButton = llButton;
    this.parent = parent;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPasswordPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPasswordPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root comes back because attachToRoot is false; addView then attaches it
    // only on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.custom_password_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPasswordPromptBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves with id set to the child just searched; if cancel is found and connect is
    // absent, the message reports connect, and et through tv_Header are never searched.
    missingId: {
      id = R.id.adsNative;
      LinearLayout adsNative = ViewBindings.findChildViewById(rootView, id);
      if (adsNative == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.connect;
      Button connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_rate_us;
      ImageView ivRateUs = ViewBindings.findChildViewById(rootView, id);
      if (ivRateUs == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup, so it cannot trigger the missing-view error; a
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.tv_Header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new CustomPasswordPromptBinding((RelativeLayout) rootView, adsNative, cancel, connect,
          et, ivRateUs, llButton, parent, tvHeader);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
