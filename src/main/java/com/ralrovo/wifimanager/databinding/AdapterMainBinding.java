/*
 * Wraps the adapter_main layout so callers reach its image button, its text view and its root
 * ConstraintLayout through typed fields instead of repeated id lookups. Callers either use
 * inflate, which builds the view tree and hands it to bind, or call bind directly on a tree they
 * already hold. bind checks each required child before it builds the holder, so a returned
 * instance has no null child fields.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

public final class AdapterMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton iv;

    /**
     * Not looked up by id: bind fills it with the root itself, so rl and getRoot() give the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rl;

    @NonNull
    public final TextView tv;

    private AdapterMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton iv,
                               @NonNull ConstraintLayout rl, @NonNull TextView tv) {
        this.rootView = rootView;
        this.iv = iv;
        this.rl = rl;
        this.tv = tv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach left false lets the parent supply layout params and makes
        // inflate return the new root rather than the parent. Attaching is done by the explicit
        // addView below, so attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.adapter_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMainBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.iv;
            ImageButton iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, but only after
            // iv was found; a missing iv is reported first.
            ConstraintLayout rl = (ConstraintLayout) rootView;

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            return new AdapterMainBinding((ConstraintLayout) rootView, iv, rl, tv);
        }
        // Turns the id of the failed lookup into its full resource name, so a missing tv gives a
        // message ending in "id/tv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
