/*
 * Turns the adapter_app_usage layout into typed view references for a card. inflate builds the
 * tree and passes its root to bind, which finds sixteen child views by ID and builds the binding
 * with the root. These are seven text views, four image views, a button, a progress bar, two
 * relative layouts and one plain View. The parent field is the root card itself. A binding is
 * created only when every lookup succeeds; otherwise bind throws with the absent view's name.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

public final class AdapterAppUsageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView app;

  @NonNull
  public final TextView appDataUsage;

  @NonNull
  public final ImageView appImage;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appTime;

  @NonNull
  public final TextView appUsage;

  @NonNull
  public final Button btn;

  @NonNull
  public final TextView data;

  @NonNull
  public final RelativeLayout dataRL;

  @NonNull
  public final ImageView icData;

  @NonNull
  public final ImageView icLaunch;

  @NonNull
  public final ImageView icTime;

  /**
   * Same CardView as rootView, set in bind by casting the root rather than by a lookup.
   */
  @NonNull
  public final CardView parent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView timesLaunched;

  /**
   * Typed as plain View, so any view class at this ID satisfies bind.
   */
  @NonNull
  public final View vRL;

  private AdapterAppUsageBinding(@NonNull CardView rootView, @NonNull TextView app,
      @NonNull TextView appDataUsage, @NonNull ImageView appImage, @NonNull TextView appName,
      @NonNull TextView appTime, @NonNull TextView appUsage, @NonNull Button btn,
      @NonNull TextView data, @NonNull RelativeLayout dataRL, @NonNull ImageView icData,
      @NonNull ImageView icLaunch, @NonNull ImageView icTime, @NonNull CardView parent,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rl, @NonNull TextView timesLaunched,
      @NonNull View vRL) {
    this.rootView = rootView;
    this.app = app;
    this.appDataUsage = appDataUsage;
    this.appImage = appImage;
    this.appName = appName;
    this.appTime = appTime;
    this.appUsage = appUsage;
    this.btn = btn;
    this.data = data;
    this.dataRL = dataRL;
    this.icData = icData;
    this.icLaunch = icLaunch;
    this.icTime = icTime;
    this.parent = parent;
    this.progressBar = progressBar;
    this.rl = rl;
    this.timesLaunched = timesLaunched;
    this.vRL = vRL;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAppUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAppUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only on request; a given parent still shapes the
    // layout params. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.adapter_app_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAppUsageBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the throw below can name the view that was not found.
    int id;
    // A null from any lookup breaks out of this labeled block. The sixteen lookups run in the
    // listed order, so only the first absent view is reported.
    missingId: {
      id = R.id.app;
      TextView app = ViewBindings.findChildViewById(rootView, id);
      if (app == null) {
        break missingId;
      }

      id = R.id.app_data_usage;
      TextView appDataUsage = ViewBindings.findChildViewById(rootView, id);
      if (appDataUsage == null) {
        break missingId;
      }

      id = R.id.app_image;
      ImageView appImage = ViewBindings.findChildViewById(rootView, id);
      if (appImage == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_time;
      TextView appTime = ViewBindings.findChildViewById(rootView, id);
      if (appTime == null) {
        break missingId;
      }

      id = R.id.app_usage;
      TextView appUsage = ViewBindings.findChildViewById(rootView, id);
      if (appUsage == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.dataRL;
      RelativeLayout dataRL = ViewBindings.findChildViewById(rootView, id);
      if (dataRL == null) {
        break missingId;
      }

      id = R.id.ic_data;
      ImageView icData = ViewBindings.findChildViewById(rootView, id);
      if (icData == null) {
        break missingId;
      }

      id = R.id.ic_launch;
      ImageView icLaunch = ViewBindings.findChildViewById(rootView, id);
      if (icLaunch == null) {
        break missingId;
      }

      id = R.id.ic_time;
      ImageView icTime = ViewBindings.findChildViewById(rootView, id);
      if (icTime == null) {
        break missingId;
      }

      // The root card is reused as parent through a cast, so this step cannot fail on absence and
      // leaves id untouched. A root that is not a CardView throws ClassCastException here.
      CardView parent = (CardView) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.times_launched;
      TextView timesLaunched = ViewBindings.findChildViewById(rootView, id);
      if (timesLaunched == null) {
        break missingId;
      }

      id = R.id.vRL;
      View vRL = ViewBindings.findChildViewById(rootView, id);
      if (vRL == null) {
        break missingId;
      }

      // rootView and parent receive the same object, so the binding holds the root card twice.
      return new AdapterAppUsageBinding((CardView) rootView, app, appDataUsage, appImage, appName,
          appTime, appUsage, btn, data, dataRL, icData, icLaunch, icTime, parent, progressBar, rl,
          timesLaunched, vRL);
    }
    // getResourceName restores the ID's name; for example, an absent times_launched view yields a
    // message ending in id/times_launched, thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
