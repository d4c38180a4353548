/*
 * Binds the activity_sim_phone layout, resolving six child views into final fields alongside its
 * RelativeLayout root; they include a ViewPager and a material TabLayout. Both inflate overloads
 * end in bind. bind either builds a fully populated binding or throws with the first id it could
 * not find.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralrovo.wifimanager.R;

public final class ActivitySimPhoneBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root view to RelativeLayout, so other root types fail
     * there.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound to R.id.adsbanner in lowercase. Resource names are case-sensitive, so this is a
     * different id from R.id.adsBanner.
     */
    @NonNull
    public final LinearLayout adsbanner;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Only bind calls this, passing the views in the same order as the parameters.
     */
    private ActivitySimPhoneBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsbanner,
            @NonNull FrameLayout frameContainer, @NonNull ViewPager pager, @NonNull TabLayout tabLayout,
            @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.adsbanner = adsbanner;
        this.frameContainer = frameContainer;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySimPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly. When attachToParent is true, addView attaches the root
     * afterwards and requires a non-null parent.
     */
    @NonNull
    public static ActivitySimPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sim_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go adsbanner, frame_container, pager, tab_layout, toolbar, toolbar_title. For
     * example, if tab_layout is absent, id holds R.id.tab_layout at the break, and toolbar and
     * toolbar_title are never searched.
     */
    @NonNull
    public static ActivitySimPhoneBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.adsbanner;
            LinearLayout adsbanner = ViewBindings.findChildViewById(rootView, id);
            if (adsbanner == null) {
                break missingId;
            }

            id = R.id.frame_container;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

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

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded.
            return new ActivitySimPhoneBinding((RelativeLayout) rootView, adsbanner, frameContainer, pager, tabLayout,
                    toolbar, toolbarTitle);
        }
        // Resolves the failing id to its resource name, so the message shows which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
