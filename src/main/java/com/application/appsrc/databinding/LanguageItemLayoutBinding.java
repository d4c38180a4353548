/*
 * Binds the language_item_layout layout: a ConstraintLayout root holding an image view and a text
 * view. inflate creates the tree, attaches it only on request, and calls bind. bind looks up
 * country_flag and then lang_name, and throws a NullPointerException naming whichever is missing
 * first.
 */
package com.application.appsrc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.appsrc.R;

public final class LanguageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final AppCompatImageView countryFlag;

  @NonNull
  public final AppCompatTextView langName;

  private LanguageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull AppCompatImageView countryFlag,
      @NonNull AppCompatTextView langName) {
    this.rootView = rootView;
    this.cl = cl;
    this.countryFlag = countryFlag;
    this.langName = langName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast rather than looked up, so cl cannot be missing; a root that is not a ConstraintLayout
      // fails here with a ClassCastException before any child lookup.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.country_flag;
      AppCompatImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.lang_name;
      AppCompatTextView langName = ViewBindings.findChildViewById(rootView, id);
      if (langName == null) {
        break missingId;
      }

      return new LanguageItemLayoutBinding((ConstraintLayout) rootView, cl, countryFlag, langName);
    }
    // Reached only through a break, so when the flag was found but the name was not, id holds the
    // lang_name ID and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
