/*
 * Binds the adapter_update_list layout: a clickable RelativeLayout, an image, a button, three text
 * views, two LinearLayouts and the LinearLayout root. inflate produces the view tree and passes it
 * to bind; bind can also be called on a tree from elsewhere. Each of the eight children is fetched
 * by id in a fixed sequence, and the first one missing aborts binding with an exception that names
 * it. No child field is taken from the root itself, so all eight must sit below it.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

public final class AdapterUpdateListBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is distinct from every public field, since all eight are found by id
     * lookups below the root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout holeLayoutClick;

    @NonNull
    public final ImageView iconList;

    @NonNull
    public final LinearLayout layoutImage;

    @NonNull
    public final TextView listViewApkSize;

    @NonNull
    public final TextView listViewAppDisplay;

    /**
     * A Button; a view with id listViewClickUpdate of another type makes the assignment in bind
     * throw ClassCastException.
     */
    @NonNull
    public final Button listViewClickUpdate;

    @NonNull
    public final TextView listViewInstallationDate;

    @NonNull
    public final LinearLayout textViewDetail;

    private AdapterUpdateListBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout holeLayoutClick, @NonNull ImageView iconList,
            @NonNull LinearLayout layoutImage, @NonNull TextView listViewApkSize,
            @NonNull TextView listViewAppDisplay, @NonNull Button listViewClickUpdate,
            @NonNull TextView listViewInstallationDate, @NonNull LinearLayout textViewDetail) {
        this.rootView = rootView;
        this.holeLayoutClick = holeLayoutClick;
        this.iconList = iconList;
        this.layoutImage = layoutImage;
        this.listViewApkSize = listViewApkSize;
        this.listViewAppDisplay = listViewAppDisplay;
        this.listViewClickUpdate = listViewClickUpdate;
        this.listViewInstallationDate = listViewInstallationDate;
        this.textViewDetail = textViewDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterUpdateListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attaching, so the root's own layout params from the XML
        // are not applied by a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterUpdateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attach false makes inflate return the new root for bind; attachToParent then
        // adds it through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_update_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterUpdateListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // The eight ids are checked from holeLayoutClick through textViewDetail; id is
            // reassigned before each lookup so that a break reports the one that failed.
            id = R.id.holeLayoutClick;
            RelativeLayout holeLayoutClick = ViewBindings.findChildViewById(rootView, id);
            if (holeLayoutClick == null) {
                break missingId;
            }

            id = R.id.iconList;
            ImageView iconList = ViewBindings.findChildViewById(rootView, id);
            if (iconList == null) {
                break missingId;
            }

            id = R.id.layoutImage;
            LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
            if (layoutImage == null) {
                break missingId;
            }

            id = R.id.listViewApkSize;
            TextView listViewApkSize = ViewBindings.findChildViewById(rootView, id);
            if (listViewApkSize == null) {
                break missingId;
            }

            id = R.id.listViewAppDisplay;
            TextView listViewAppDisplay = ViewBindings.findChildViewById(rootView, id);
            if (listViewAppDisplay == null) {
                break missingId;
            }

            id = R.id.listViewClickUpdate;
            // findChildViewById casts its result to the declared local type without checking, so a
            // wrong widget type surfaces here as ClassCastException rather than as the
            // missing-view message.
            Button listViewClickUpdate = ViewBindings.findChildViewById(rootView, id);
            if (listViewClickUpdate == null) {
                break missingId;
            }

            id = R.id.listViewInstallationDate;
            TextView listViewInstallationDate = ViewBindings.findChildViewById(rootView, id);
            if (listViewInstallationDate == null) {
                break missingId;
            }

            id = R.id.textViewDetail;
            LinearLayout textViewDetail = ViewBindings.findChildViewById(rootView, id);
            if (textViewDetail == null) {
                break missingId;
            }

            // Only reached once all eight lookups are non-null; the root cast throws
            // ClassCastException if the top element is not a LinearLayout.
            return new AdapterUpdateListBinding((LinearLayout) rootView, holeLayoutClick, iconList,
                    layoutImage, listViewApkSize, listViewAppDisplay, listViewClickUpdate,
                    listViewInstallationDate, textViewDetail);
        }
        // For example, a layout without iconList but with holeLayoutClick stops at the second
        // check and yields a message ending in "id/iconList".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
