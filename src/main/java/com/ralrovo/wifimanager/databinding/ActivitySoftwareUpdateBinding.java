/*
 * Holds typed references to the views of the activity_software_update layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the tree from that layout and
 * passes its root to bind. bind resolves eighteen required child views by id and hands them, with
 * the root, to the private constructor. Every field is final and set once. bind throws as soon as
 * any required view is absent, so a returned binding never holds a null field.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

public final class ActivitySoftwareUpdateBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; its type is RelativeLayout because
   * bind casts the view it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsBanner;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final LinearLayout downloadLinearLayout;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final Button downloadUpdatebtn;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final RelativeLayout rlSystem;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final ImageView systemImage;

  @NonNull
  public final LinearLayout systemLinearLayout;

  @NonNull
  public final TextView systemText;

  @NonNull
  public final Button systemUpdatebtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView updateImage;

  @NonNull
  public final LinearLayout updateLinearLayout;

  @NonNull
  public final Button updateUpdatebtn;

  /**
   * Only bind calls this, after checking every argument for null. Several parameters share a type,
   * so the argument order in bind's call must match this list exactly; a swap would still compile.
   */
  private ActivitySoftwareUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsBanner, @NonNull LinearLayout adsLayout,
      @NonNull ImageView downloadImage, @NonNull LinearLayout downloadLinearLayout,
      @NonNull TextView downloadText, @NonNull Button downloadUpdatebtn,
      @NonNull LinearLayout layout1, @NonNull RelativeLayout rlDownload,
      @NonNull RelativeLayout rlSystem, @NonNull RelativeLayout rlUpdate,
      @NonNull ImageView systemImage, @NonNull LinearLayout systemLinearLayout,
      @NonNull TextView systemText, @NonNull Button systemUpdatebtn, @NonNull Toolbar toolbar,
      @NonNull ImageView updateImage, @NonNull LinearLayout updateLinearLayout,
      @NonNull Button updateUpdatebtn) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.adsLayout = adsLayout;
    this.downloadImage = downloadImage;
    this.downloadLinearLayout = downloadLinearLayout;
    this.downloadText = downloadText;
    this.downloadUpdatebtn = downloadUpdatebtn;
    this.layout1 = layout1;
    this.rlDownload = rlDownload;
    this.rlSystem = rlSystem;
    this.rlUpdate = rlUpdate;
    this.systemImage = systemImage;
    this.systemLinearLayout = systemLinearLayout;
    this.systemText = systemText;
    this.systemUpdatebtn = systemUpdatebtn;
    this.toolbar = toolbar;
    this.updateImage = updateImage;
    this.updateLinearLayout = updateLinearLayout;
    this.updateUpdatebtn = updateUpdatebtn;
  }

  /**
   * Returns the same RelativeLayout given to bind, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching; the caller must place
   * getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivitySoftwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoftwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for the root from it, but
    // attaching stays false here. That way inflate returns the layout's own root rather than the
    // parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.activity_software_update, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id among rootView's descendants in a fixed order; rootView itself must
   * be a RelativeLayout.
   */
  @NonNull
  public static ActivitySoftwareUpdateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that failed,
    // so the single throw below can name it.
    missingId: {
      // Each step stores the id before the lookup; keeping that order is what makes the error name
      // the right view.
      id = R.id.adsBanner;
      LinearLayout adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.ads_layout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.download_image;
      ImageView downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.download_linearLayout;
      LinearLayout downloadLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLinearLayout == null) {
        break missingId;
      }

      id = R.id.download_text;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.download_updatebtn;
      Button downloadUpdatebtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadUpdatebtn == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.rl_download;
      RelativeLayout rlDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlDownload == null) {
        break missingId;
      }

      id = R.id.rl_system;
      RelativeLayout rlSystem = ViewBindings.findChildViewById(rootView, id);
      if (rlSystem == null) {
        break missingId;
      }

      id = R.id.rl_update;
      RelativeLayout rlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = R.id.system_image;
      ImageView systemImage = ViewBindings.findChildViewById(rootView, id);
      if (systemImage == null) {
        break missingId;
      }

      id = R.id.system_linearLayout;
      LinearLayout systemLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (systemLinearLayout == null) {
        break missingId;
      }

      id = R.id.system_text;
      TextView systemText = ViewBindings.findChildViewById(rootView, id);
      if (systemText == null) {
        break missingId;
      }

      id = R.id.system_updatebtn;
      Button systemUpdatebtn = ViewBindings.findChildViewById(rootView, id);
      if (systemUpdatebtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update_image;
      ImageView updateImage = ViewBindings.findChildViewById(rootView, id);
      if (updateImage == null) {
        break missingId;
      }

      id = R.id.update_linearLayout;
      LinearLayout updateLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateLinearLayout == null) {
        break missingId;
      }

      id = R.id.update_updatebtn;
      Button updateUpdatebtn = ViewBindings.findChildViewById(rootView, id);
      if (updateUpdatebtn == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivitySoftwareUpdateBinding((RelativeLayout) rootView, adsBanner, adsLayout,
          downloadImage, downloadLinearLayout, downloadText, downloadUpdatebtn, layout1, rlDownload,
          rlSystem, rlUpdate, systemImage, systemLinearLayout, systemText, systemUpdatebtn, toolbar,
          updateImage, updateLinearLayout, updateUpdatebtn);
    }
    // Example: if the first four views exist but download_text does not, id holds
    // R.id.download_text here. The message becomes "Missing required view with ID:
    // com.ralrovo.wifimanager:id/download_text", since getResourceName returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, makes a layout that lacks a required view fail
    // when it is bound instead of when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
