/*
 * Binds the custum_toast layout, a LinearLayout root with one TextView child. inflate creates the
 * tree, attaches it when asked, and passes it to bind. bind looks up only the text ID and reuses
 * the root itself as customToastLayoutId.
 */
package com.application.appsrc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.appsrc.R;

public final class CustumToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customToastLayoutId;

  @NonNull
  public final TextView text;

  private CustumToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customToastLayoutId, @NonNull TextView text) {
    this.rootView = rootView;
    this.customToastLayoutId = customToastLayoutId;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustumToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustumToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custum_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustumToastBinding bind(@NonNull View rootView) {
    // Only the text lookup can break out of the block, so id is always assigned before the error
    // path reads it.
    int id;
    missingId: {
      // Taken from the root by a cast instead of a lookup, so it is the same object getRoot
      // returns and can never be reported missing; a root of another type throws a
      // ClassCastException here.
      LinearLayout customToastLayoutId = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CustumToastBinding((LinearLayout) rootView, customToastLayoutId, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
