/*
 * Holds typed references to the views of the activity_appuse layout, whose root is a
 * RelativeLayout. Both inflate methods build the tree and then call bind, which resolves twelve
 * child ids in field order and passes them to the private constructor. A returned instance
 * therefore has every field non-null, and the first absent id ends binding with an exception that
 * names it.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

public final class ActivityAppuseBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsBanner;

  @NonNull
  public final TextView btnApplyPermission;

  @NonNull
  public final RelativeLayout parentRL;

  @NonNull
  public final RelativeLayout permissionLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout refreshLayout;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView txtAcess;

  /**
   * Reached only from bind after all twelve lookups succeed; it stores the references without
   * checking them.
   */
  private ActivityAppuseBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsBanner,
      @NonNull TextView btnApplyPermission, @NonNull RelativeLayout parentRL,
      @NonNull RelativeLayout permissionLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout refreshLayout,
      @NonNull RelativeLayout rl, @NonNull AppCompatSpinner spinner, @NonNull Toolbar toolbar,
      @NonNull TextView tvNoData, @NonNull TextView txtAcess) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.btnApplyPermission = btnApplyPermission;
    this.parentRL = parentRL;
    this.permissionLayout = permissionLayout;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.rl = rl;
    this.spinner = spinner;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
    this.txtAcess = txtAcess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned root is the layout itself, then adds it by hand
   * when asked. The parent is still passed so layout parameters can be created for it.
   */
  @NonNull
  public static ActivityAppuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_appuse, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if the tree has no txt_acess, all eleven earlier lookups succeed, id holds
   * R.id.txt_acess when the break fires, and the exception reports that name.
   */
  @NonNull
  public static ActivityAppuseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.adsBanner;
      LinearLayout adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.btn_apply_permission;
      // btn_apply_permission is bound as a TextView. The generic lookup is cast to the declared
      // type at assignment, so the layout element must be a TextView or a subclass, or this line
      // throws ClassCastException.
      TextView btnApplyPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyPermission == null) {
        break missingId;
      }

      id = R.id.parentRL;
      RelativeLayout parentRL = ViewBindings.findChildViewById(rootView, id);
      if (parentRL == null) {
        break missingId;
      }

      id = R.id.permission_layout;
      RelativeLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RelativeLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.spinner;
      // Same rule as above: a layout element that is not an AppCompatSpinner fails here with
      // ClassCastException, not through the missing-view path.
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.txt_acess;
      TextView txtAcess = ViewBindings.findChildViewById(rootView, id);
      if (txtAcess == null) {
        break missingId;
      }

      // Needs the layout's top element to be a RelativeLayout; any other root type throws
      // ClassCastException here after all lookups have passed.
      return new ActivityAppuseBinding((RelativeLayout) rootView, adsBanner, btnApplyPermission,
          parentRL, permissionLayout, progressBar, recycler, refreshLayout, rl, spinner, toolbar,
          tvNoData, txtAcess);
    }
    // Reached only by a break, when id holds the first lookup that returned null; the numeric id
    // is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
