/*
 * Binds the lang_view_list_title layout, whose RelativeLayout root holds the LinearLayouts
 * adsbanner and adsholder, an image view, the RelativeLayout btnContinue, a ListView and a
 * LinearLayoutCompat toolbar. inflate builds the tree and passes it to bind. bind checks six child
 * IDs in order and throws a NullPointerException naming the first one that is absent. Only when
 * all six are found does it build the holder.
 */
package com.application.appsrc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.appsrc.R;

public final class LangViewListTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsbanner;

  @NonNull
  public final LinearLayout adsholder;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Typed as a RelativeLayout container rather than a button widget, so any click handling is
   * attached to this layout view.
   */
  @NonNull
  public final RelativeLayout btnContinue;

  /**
   * Typed as ListView, so it is filled through a ListAdapter.
   */
  @NonNull
  public final ListView recycleviewLang;

  @NonNull
  public final LinearLayoutCompat toolbar;

  private LangViewListTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsbanner, @NonNull LinearLayout adsholder,
      @NonNull AppCompatImageView backButton, @NonNull RelativeLayout btnContinue,
      @NonNull ListView recycleviewLang, @NonNull LinearLayoutCompat toolbar) {
    this.rootView = rootView;
    this.adsbanner = adsbanner;
    this.adsholder = adsholder;
    this.backButton = backButton;
    this.btnContinue = btnContinue;
    this.recycleviewLang = recycleviewLang;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LangViewListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangViewListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.lang_view_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LangViewListTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error message: if both adsholder and toolbar are absent, the
      // message names adsholder because it is checked earlier.
      id = R.id.adsbanner;
      LinearLayout adsbanner = ViewBindings.findChildViewById(rootView, id);
      if (adsbanner == null) {
        break missingId;
      }

      id = R.id.adsholder;
      LinearLayout adsholder = ViewBindings.findChildViewById(rootView, id);
      if (adsholder == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      RelativeLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.recycleviewLang;
      ListView recycleviewLang = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewLang == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayoutCompat toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; a different root type throws a
      // ClassCastException only after all six lookups succeed.
      return new LangViewListTitleBinding((RelativeLayout) rootView, adsbanner, adsholder,
          backButton, btnContinue, recycleviewLang, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
