/*
 * Binds the adaptor_lang_selection layout, whose ConstraintLayout root holds a text view, a
 * divider view and a checkbox. inflate creates the tree, attaches it to the parent only when
 * asked, and passes it to bind. bind checks each child ID in turn and throws a
 * NullPointerException naming the first one not found.
 */
package com.application.appsrc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.appsrc.R;

public final class AdaptorLangSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView countyName;

  /**
   * Typed only as View, so any kind of widget carrying the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatCheckBox isLanguageSelected;

  private AdaptorLangSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView countyName, @NonNull View divider,
      @NonNull AppCompatCheckBox isLanguageSelected) {
    this.rootView = rootView;
    this.countyName = countyName;
    this.divider = divider;
    this.isLanguageSelected = isLanguageSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptorLangSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; placing the returned root is up to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptorLangSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adaptor_lang_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptorLangSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order county_name, divider, is_language_selected; if both divider and
    // is_language_selected are absent, the exception names divider because it is checked first.
    missingId: {
      id = R.id.county_name;
      AppCompatTextView countyName = ViewBindings.findChildViewById(rootView, id);
      if (countyName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.is_language_selected;
      AppCompatCheckBox isLanguageSelected = ViewBindings.findChildViewById(rootView, id);
      if (isLanguageSelected == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root throws a
      // ClassCastException here, even after all three children were found.
      return new AdaptorLangSelectionBinding((ConstraintLayout) rootView, countyName, divider,
          isLanguageSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
