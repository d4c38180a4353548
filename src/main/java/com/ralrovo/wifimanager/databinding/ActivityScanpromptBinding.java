/*
 * Binds the activity_scanprompt layout, whose root is a LinearLayout. The inflate overloads create
 * the view tree and delegate to bind. bind resolves nine child views by id and calls the private
 * constructor only when all nine are found, so every public field of a returned instance refers to
 * a real view. A failed lookup surfaces as an exception naming the first absent id.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

public final class ActivityScanpromptBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root to LinearLayout, so inflating a layout whose top
     * element is another type fails at that cast.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * adsBannernewapp and adsLayout are bound from two separate ids, R.id.adsBannernewapp and
     * R.id.adsLayout, and both must be LinearLayouts.
     */
    @NonNull
    public final LinearLayout adsBannernewapp;

    @NonNull
    public final LinearLayout adsLayout;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final TextView appName;

    @NonNull
    public final TextView appSize;

    @NonNull
    public final ImageView crossIcon;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView totalSize;

    @NonNull
    public final TextView updateSize;

    /**
     * Stores each argument as given. bind is the only caller, so the argument order there must
     * follow this parameter list.
     */
    private ActivityScanpromptBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adsBannernewapp,
            @NonNull LinearLayout adsLayout, @NonNull ImageView appIcon, @NonNull TextView appName,
            @NonNull TextView appSize, @NonNull ImageView crossIcon, @NonNull ImageView icon,
            @NonNull TextView totalSize, @NonNull TextView updateSize) {
        this.rootView = rootView;
        this.adsBannernewapp = adsBannernewapp;
        this.adsLayout = adsLayout;
        this.appIcon = appIcon;
        this.appName = appName;
        this.appSize = appSize;
        this.crossIcon = crossIcon;
        this.icon = icon;
        this.totalSize = totalSize;
        this.updateSize = updateSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment.
     */
    @NonNull
    public static ActivityScanpromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach. When attachToParent is true, addView adds the
     * root to parent, which then needs parent to be non-null.
     */
    @NonNull
    public static ActivityScanpromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_scanprompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step overwrites id before searching, so at a break id names exactly the view that was
     * not found. For example, if appIcon, appName and appSize exist but cross_icon does not, id
     * equals R.id.cross_icon and later views such as icon and totalSize are never searched.
     */
    @NonNull
    public static ActivityScanpromptBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.adsBannernewapp;
            LinearLayout adsBannernewapp = ViewBindings.findChildViewById(rootView, id);
            if (adsBannernewapp == null) {
                break missingId;
            }

            id = R.id.adsLayout;
            LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
            if (adsLayout == null) {
                break missingId;
            }

            id = R.id.appIcon;
            ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.appName;
            TextView appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.appSize;
            TextView appSize = ViewBindings.findChildViewById(rootView, id);
            if (appSize == null) {
                break missingId;
            }

            id = R.id.cross_icon;
            ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
            if (crossIcon == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.totalSize;
            TextView totalSize = ViewBindings.findChildViewById(rootView, id);
            if (totalSize == null) {
                break missingId;
            }

            id = R.id.updateSize;
            TextView updateSize = ViewBindings.findChildViewById(rootView, id);
            if (updateSize == null) {
                break missingId;
            }

            // Runs only when none of the nine lookups broke out of the block.
            return new ActivityScanpromptBinding((LinearLayout) rootView, adsBannernewapp, adsLayout, appIcon, appName,
                    appSize, crossIcon, icon, totalSize, updateSize);
        }
        // getResourceName converts the failing id into package:id/entry form, so the message names
        // the missing view by name instead of by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
