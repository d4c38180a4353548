/*
 * Wraps the views of the app_bar_main layout so callers reach them as typed fields instead of
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds each required child by id and stops at the first one that is absent. Only when all eight
 * children are present does it build the object through the private constructor, and the root must
 * be a NestedScrollView because bind casts it to that type.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivLock1;

  @NonNull
  public final ImageView ivLock2;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RelativeLayout ll2;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout mainRootLayout;

  @NonNull
  public final ToggleButton switchWifi;

  @NonNull
  public final TextView wifiConnect;

  private AppBarMainBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivLock1,
      @NonNull ImageView ivLock2, @NonNull LinearLayout ll1, @NonNull RelativeLayout ll2,
      @NonNull LinearLayout ll4, @NonNull LinearLayout mainRootLayout,
      @NonNull ToggleButton switchWifi, @NonNull TextView wifiConnect) {
    this.rootView = rootView;
    this.ivLock1 = ivLock1;
    this.ivLock2 = ivLock2;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll4 = ll4;
    this.mainRootLayout = mainRootLayout;
    this.switchWifi = switchWifi;
    this.wifiConnect = wifiConnect;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself afterwards, while the
    // parent still supplies layout params; when attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing child; with
    // ivLock1 found and ivLock2 absent, id is R.id.ivLock2 when control leaves the block.
    int id;
    missingId: {
      id = R.id.ivLock1;
      ImageView ivLock1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLock1 == null) {
        break missingId;
      }

      id = R.id.ivLock2;
      ImageView ivLock2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLock2 == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      RelativeLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.mainRootLayout;
      LinearLayout mainRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainRootLayout == null) {
        break missingId;
      }

      id = R.id.switchWifi;
      ToggleButton switchWifi = ViewBindings.findChildViewById(rootView, id);
      if (switchWifi == null) {
        break missingId;
      }

      id = R.id.wifiConnect;
      TextView wifiConnect = ViewBindings.findChildViewById(rootView, id);
      if (wifiConnect == null) {
        break missingId;
      }

      // Reached only if all eight lookups succeeded; a root that is not a NestedScrollView fails
      // here with ClassCastException.
      return new AppBarMainBinding((NestedScrollView) rootView, ivLock1, ivLock2, ll1, ll2, ll4,
          mainRootLayout, switchWifi, wifiConnect);
    }
    // Turns the numeric id into its full package:type/entry resource name for the message;
    // throwing instead of returning null means callers never get a half-bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
