/*
 * Binds the activity_main tree: a RelativeLayout root, eleven children found by ID (including a
 * bottom navigation view, a navigation view, a RecyclerView and a ViewPager2), and drawerLayout,
 * which is the root itself. Both inflate methods end in bind. Bind checks the children one by one,
 * casts the root, and either returns a fully populated instance or throws naming the first absent
 * ID.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.ralrovo.wifimanager.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * Points to the same object as rootView, so layout changes made through either field affect one
   * view.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  /**
   * Declared as AppCompatImageView, so the view with R.id.ll_top_layout must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView llTopLayout;

  @NonNull
  public final LinearLayout mBannerAds;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout mToolBar;

  @NonNull
  public final ImageView mgDrawer;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvGoVip;

  @NonNull
  public final ViewPager2 viewpager2;

  @NonNull
  public final RelativeLayout vpnClick;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull RelativeLayout drawerLayout,
      @NonNull AppCompatImageView llTopLayout, @NonNull LinearLayout mBannerAds,
      @NonNull RecyclerView mRecyclerView, @NonNull RelativeLayout mToolBar,
      @NonNull ImageView mgDrawer, @NonNull NavigationView navView,
      @NonNull TextView toolbarTitle, @NonNull TextView tvGoVip, @NonNull ViewPager2 viewpager2,
      @NonNull RelativeLayout vpnClick) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.drawerLayout = drawerLayout;
    this.llTopLayout = llTopLayout;
    this.mBannerAds = mBannerAds;
    this.mRecyclerView = mRecyclerView;
    this.mToolBar = mToolBar;
    this.mgDrawer = mgDrawer;
    this.navView = navView;
    this.toolbarTitle = toolbarTitle;
    this.tvGoVip = tvGoVip;
    this.viewpager2 = viewpager2;
    this.vpnClick = vpnClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root joins it through addView below,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so breaking out leaves id on the failing ID. With nav_view
    // and vpnClick both absent, the error names nav_view.
    missingId: {
      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      // Not looked up, because the child search never matches the root's own ID. The cast runs
      // after bottomNav is found, so a root that is not a RelativeLayout throws ClassCastException
      // here before the remaining lookups.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.ll_top_layout;
      AppCompatImageView llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.mBannerAds;
      LinearLayout mBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (mBannerAds == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mToolBar;
      RelativeLayout mToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mToolBar == null) {
        break missingId;
      }

      id = R.id.mgDrawer;
      ImageView mgDrawer = ViewBindings.findChildViewById(rootView, id);
      if (mgDrawer == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_go_vip;
      TextView tvGoVip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoVip == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      id = R.id.vpnClick;
      RelativeLayout vpnClick = ViewBindings.findChildViewById(rootView, id);
      if (vpnClick == null) {
        break missingId;
      }

      // The root cast here already succeeded at the drawerLayout step, so reaching this line means
      // it cannot throw.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomNav, drawerLayout, llTopLayout,
          mBannerAds, mRecyclerView, mToolBar, mgDrawer, navView, toolbarTitle, tvGoVip, viewpager2,
          vpnClick);
    }
    // Id holds the constant from the failed step, and getResourceName turns it back into the
    // resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
