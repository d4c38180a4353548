/*
 * Binds the activity_language layout to typed fields. inflate builds the view tree without
 * attaching it, adds it to the parent when asked, and passes it to bind. bind looks up each
 * required child by ID and then builds the holder. If any lookup returns null, bind throws a
 * NullPointerException that names that ID's resource, so a layout edit that drops or renames an ID
 * fails at bind time rather than later. The root is cast to ConstraintLayout and is exposed both
 * through getRoot and as the field main.
 */
package com.application.appsrc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.appsrc.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat addHolder;

  @NonNull
  public final AppCompatButton btnContinueNew;

  @NonNull
  public final AppCompatTextView customTitle;

  @NonNull
  public final MaterialToolbar customToolbar;

  @NonNull
  public final RecyclerView languageRecyclerView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat addHolder, @NonNull AppCompatButton btnContinueNew,
      @NonNull AppCompatTextView customTitle, @NonNull MaterialToolbar customToolbar,
      @NonNull RecyclerView languageRecyclerView, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.addHolder = addHolder;
    this.btnContinueNew = btnContinueNew;
    this.customTitle = customTitle;
    this.customToolbar = customToolbar;
    this.languageRecyclerView = languageRecyclerView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and the caller must place
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a given parent supply layout params, and the explicit
    // addView below does the attaching; with attachToParent true and a null parent, addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so after a break it names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.add_holder;
      LinearLayoutCompat addHolder = ViewBindings.findChildViewById(rootView, id);
      if (addHolder == null) {
        break missingId;
      }

      id = R.id.btn_continue_new;
      AppCompatButton btnContinueNew = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueNew == null) {
        break missingId;
      }

      id = R.id.custom_title;
      AppCompatTextView customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      MaterialToolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.language_recycler_view;
      RecyclerView languageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (languageRecyclerView == null) {
        break missingId;
      }

      // The root itself serves as main, so no lookup is made for it and it can never be reported
      // missing; a root that is not a ConstraintLayout fails with a ClassCastException instead.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityLanguageBinding((ConstraintLayout) rootView, addHolder, btnContinueNew,
          customTitle, customToolbar, languageRecyclerView, main);
    }
    // getResourceName turns the int ID into a package:type/name string; for example, a missing
    // title view gives a message ending in id/custom_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
