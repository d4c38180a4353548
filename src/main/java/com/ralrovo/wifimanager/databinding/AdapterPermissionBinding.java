/*
 * Binds the adapter_permission layout, exposing its LinearLayout root and one TextView held in the
 * field ExpandableListView. inflate creates the tree and passes it to bind, which stops with an
 * exception if that text view cannot be found under the root.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

public final class AdapterPermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child bind requires; it is found by R.id.ExpandableListView and typed as a
     * TextView.
     */
    @NonNull
    public final TextView ExpandableListView;

    private AdapterPermissionBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextView ExpandableListView) {
        this.rootView = rootView;
        this.ExpandableListView = ExpandableListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. Because attach stays false,
        // inflate returns the inflated root itself, which is what bind needs; a true flag would
        // make it return the parent instead.
        View root = inflater.inflate(R.layout.adapter_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPermissionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.ExpandableListView;
            TextView ExpandableListView = ViewBindings.findChildViewById(rootView, id);
            if (ExpandableListView == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's top
            // element is of another type.
            return new AdapterPermissionBinding((LinearLayout) rootView, ExpandableListView);
        }
        // With a single id checked, a failure here always names ExpandableListView, e.g. a message
        // ending in "id/ExpandableListView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
