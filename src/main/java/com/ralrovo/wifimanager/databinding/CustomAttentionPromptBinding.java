/*
 * Binds the custom_attention_prompt layout: a LinearLayout root holding a header text, an inner
 * LinearLayout and a RelativeLayout named okay. bind checks three children by id and takes the
 * fourth field, parent, from the root itself. The root is therefore reachable twice, through
 * getRoot and through parent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

public final class CustomAttentionPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout okay;

  /**
   * Same object as the one getRoot returns; bind fills both from the single rootView argument.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView tvHeader;

  private CustomAttentionPromptBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull RelativeLayout okay, @NonNull LinearLayout parent, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.ll = ll;
    this.okay = okay;
    this.parent = parent;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAttentionPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAttentionPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done here by addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_attention_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAttentionPromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.okay;
      RelativeLayout okay = ViewBindings.findChildViewById(rootView, id);
      if (okay == null) {
        break missingId;
      }

      // Not looked up, so it can never cause the missing-view error; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.tv_Header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new CustomAttentionPromptBinding((LinearLayout) rootView, ll, okay, parent, tvHeader);
    }
    // id still holds the one failed lookup, for example R.id.okay when ll was found but okay was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
