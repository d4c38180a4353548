/*
 * Binds the three required children of the activity_complete_booster layout (complete, icon and
 * tv1) to typed fields. inflate builds the tree and forwards its root to bind, which checks each
 * child in turn and throws a NullPointerException naming the first absent ID.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

public final class ActivityCompleteBoosterBinding implements ViewBinding {

@NonNull
private final RelativeLayout rootView;

@NonNull
public final RelativeLayout complete;

@NonNull
public final ImageView icon;

@NonNull
public final TextView tv1;

private ActivityCompleteBoosterBinding(@NonNull RelativeLayout rootView,
                                       @NonNull RelativeLayout complete, @NonNull ImageView icon, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.complete = complete;
    this.icon = icon;
    this.tv1 = tv1;
}

@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

@NonNull
public static ActivityCompleteBoosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityCompleteBoosterBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here and is applied by the explicit addView below, so
    // inflate returns the inflated root in both cases; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_complete_booster, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityCompleteBoosterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        id = R.id.complete;
        RelativeLayout complete = ViewBindings.findChildViewById(rootView, id);
        if (complete == null) {
            break missingId;
        }

        id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            break missingId;
        }

        id = R.id.tv1;
        TextView tv1 = ViewBindings.findChildViewById(rootView, id);
        if (tv1 == null) {
            break missingId;
        }

        // The root is cast, so binding a view whose top element is not a RelativeLayout throws
        // ClassCastException even when all three children exist.
        return new ActivityCompleteBoosterBinding((RelativeLayout) rootView, complete, icon, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
