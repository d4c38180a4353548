/*
 * Gives typed references to the five required views of the activity_update_list layout. inflate
 * creates the tree from that resource and hands its root to bind, which looks the views up in
 * order. bind stops with a NullPointerException naming the first missing id, and otherwise builds
 * the binding through the private constructor. getRoot returns the root RelativeLayout.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

public final class ActivityUpdateListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout adsBanner;
    @NonNull
    public final Toolbar mtoolbar;
    /**
     * Bound from R.id.no_apps, the only field here whose id differs from its name.
     */
    @NonNull
    public final TextView noApps;
    /**
     * androidx RecyclerView; the view at R.id.recycleView must be that class or a subclass,
     * otherwise the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final EditText searchdownloadedapp;

    private ActivityUpdateListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsBanner,
            @NonNull Toolbar mtoolbar, @NonNull TextView noApps,
            @NonNull RecyclerView recycleView, @NonNull EditText searchdownloadedapp) {
        this.rootView = rootView;
        this.adsBanner = adsBanner;
        this.mtoolbar = mtoolbar;
        this.noApps = noApps;
        this.recycleView = recycleView;
        this.searchdownloadedapp = searchdownloadedapp;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the layout root, not the parent, reaches bind;
        // attachToParent true needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.activity_update_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdateListBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress for the exception message; for example, if recycleView
        // is missing, the three lookups before it succeed and the message names recycleView, while
        // searchdownloadedapp is never checked.
        int id = R.id.adsBanner;
        LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout1 != null) {
            id = R.id.mtoolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = R.id.no_apps;
                TextView textView = ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    id = R.id.recycleView;
                    RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView1 != null) {
                        id = R.id.searchdownloadedapp;
                        EditText editText1 = ViewBindings.findChildViewById(rootView, id);
                        if (editText1 != null) {
                            // The cast requires the view given to bind to be a RelativeLayout,
                            // else ClassCastException.
                            return new ActivityUpdateListBinding((RelativeLayout) rootView,
                                    linearLayout1, toolbar, textView, recyclerView1, editText1);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
