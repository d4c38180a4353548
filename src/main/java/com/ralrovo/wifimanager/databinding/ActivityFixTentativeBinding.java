/*
 * Holds typed references to the five required views of the activity_fix_tentative layout: an ads
 * container, a ViewPager, an EditText, a TabLayout and a Toolbar. inflate produces the tree, and
 * bind resolves each ID, returning a complete binding or throwing a NullPointerException that
 * names the first ID it could not find.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralrovo.wifimanager.R;

public final class ActivityFixTentativeBinding implements ViewBinding {

@NonNull
private final RelativeLayout rootView;

@NonNull
public final LinearLayout adsbanner;

/**
 * The binding only holds this reference; nothing here attaches an adapter or connects the pager to
 * tabLayout.
 */
@NonNull
public final ViewPager pager;

@NonNull
public final EditText searchdownloadedapp;

@NonNull
public final TabLayout tabLayout;

/**
 * Typed as the AppCompat Toolbar rather than android.widget.Toolbar, so the layout must contain
 * that class or a subclass for the lookup to succeed.
 */
@NonNull
public final Toolbar toolbar;

private ActivityFixTentativeBinding(@NonNull RelativeLayout rootView,
                                    @NonNull LinearLayout adsbanner, @NonNull ViewPager pager,
                                    @NonNull EditText searchdownloadedapp, @NonNull TabLayout tabLayout,
                                    @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adsbanner = adsbanner;
    this.pager = pager;
    this.searchdownloadedapp = searchdownloadedapp;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
}

@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

@NonNull
public static ActivityFixTentativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityFixTentativeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards only on request, which keeps the return
    // value the layout root either way.
    View root = inflater.inflate(R.layout.activity_fix_tentative, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityFixTentativeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        id = R.id.adsbanner;
        LinearLayout adsbanner = ViewBindings.findChildViewById(rootView, id);
        if (adsbanner == null) {
            break missingId;
        }

        id = R.id.pager;
        ViewPager pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
            break missingId;
        }

        id = R.id.searchdownloadedapp;
        EditText searchdownloadedapp = ViewBindings.findChildViewById(rootView, id);
        if (searchdownloadedapp == null) {
            break missingId;
        }

        // The resource is named tab_layout while the field is tabLayout; bind maps IDs to fields
        // explicitly, so renaming either side requires updating this line.
        id = R.id.tab_layout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
            break missingId;
        }

        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            break missingId;
        }

        return new ActivityFixTentativeBinding((RelativeLayout) rootView, adsbanner, pager,
                searchdownloadedapp, tabLayout, toolbar);
    }
    // Converting the ID back to its resource name makes the exception readable, for example ending
    // in id/pager when the ViewPager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
