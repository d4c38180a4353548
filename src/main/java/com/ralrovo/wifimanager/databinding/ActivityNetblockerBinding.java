/*
 * Holds direct references to the views of the activity_netblocker layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up seventeen child views by id in a fixed order and passes them, with the root, to
 * the private constructor. Every field is final, and bind refuses to construct when any lookup
 * returns null, so no field of a returned instance is null. Callers then use the public fields and
 * getRoot.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

public final class ActivityNetblockerBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind supplies it by casting the root view, so
     * the layout's top element must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public view field below is assigned once in the constructor from a lookup in bind, so
     * each refers to a view inside rootView's tree.
     */
    @NonNull
    public final LinearLayout adsBanner;

    @NonNull
    public final TextView btnApplyPermission;

    @NonNull
    public final ImageView ivCross;

    @NonNull
    public final ImageView ivS;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final LinearLayout noApps;

    @NonNull
    public final RelativeLayout permissionLayout;

    @NonNull
    public final RelativeLayout rlNetBlocker;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final RelativeLayout rlToolbar;

    @NonNull
    public final RecyclerView rvNetblocker;

    @NonNull
    public final EditText searchApp;

    @NonNull
    public final SwitchCompat swEnabled;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView txtAcess;

    @NonNull
    public final TextView txtBlockedCount;

    /**
     * Only bind calls this constructor, after every lookup has succeeded. It stores the arguments
     * without further checks, so the argument order in bind must match this parameter list.
     */
    private ActivityNetblockerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsBanner,
            @NonNull TextView btnApplyPermission, @NonNull ImageView ivCross, @NonNull ImageView ivS,
            @NonNull ImageView ivSearch, @NonNull LinearLayout noApps, @NonNull RelativeLayout permissionLayout,
            @NonNull RelativeLayout rlNetBlocker, @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlToolbar,
            @NonNull RecyclerView rvNetblocker, @NonNull EditText searchApp, @NonNull SwitchCompat swEnabled,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar, @NonNull TextView txtAcess,
            @NonNull TextView txtBlockedCount) {
        this.rootView = rootView;
        this.adsBanner = adsBanner;
        this.btnApplyPermission = btnApplyPermission;
        this.ivCross = ivCross;
        this.ivS = ivS;
        this.ivSearch = ivSearch;
        this.noApps = noApps;
        this.permissionLayout = permissionLayout;
        this.rlNetBlocker = rlNetBlocker;
        this.rlSearch = rlSearch;
        this.rlToolbar = rlToolbar;
        this.rvNetblocker = rvNetblocker;
        this.searchApp = searchApp;
        this.swEnabled = swEnabled;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.txtAcess = txtAcess;
        this.txtBlockedCount = txtBlockedCount;
    }

    /**
     * Returns the same RelativeLayout that bind received, typed narrowly so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityNetblockerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so parent only supplies layout params during
     * inflation. Attachment happens afterwards through addView, and only when attachToParent is
     * true, so a true flag needs a non-null parent.
     */
    @NonNull
    public static ActivityNetblockerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_netblocker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookup and validation happen in bind whether or not the root was attached.
        return bind(root);
    }

    /**
     * Fails fast rather than returning a partial binding. The labeled block is left as soon as a
     * lookup returns null, and the code after the block throws.
     */
    @NonNull
    public static ActivityNetblockerBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        missingId: {
            // Lookups run in declaration order, so when several views are absent the error names
            // the earliest one. For example, if adsBanner is found but btn_apply_permission is
            // not, id still holds R.id.btn_apply_permission at the break and the message names
            // that resource.
            id = R.id.adsBanner;
            // findChildViewById searches the root's descendants. If a view has this id but is not
            // a LinearLayout, this assignment throws ClassCastException instead of the lookup
            // returning null.
            LinearLayout adsBanner = ViewBindings.findChildViewById(rootView, id);
            if (adsBanner == null) {
                break missingId;
            }

            id = R.id.btn_apply_permission;
            TextView btnApplyPermission = ViewBindings.findChildViewById(rootView, id);
            if (btnApplyPermission == null) {
                break missingId;
            }

            id = R.id.ivCross;
            ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
            if (ivCross == null) {
                break missingId;
            }

            id = R.id.ivS;
            ImageView ivS = ViewBindings.findChildViewById(rootView, id);
            if (ivS == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.no_apps;
            LinearLayout noApps = ViewBindings.findChildViewById(rootView, id);
            if (noApps == null) {
                break missingId;
            }

            id = R.id.permission_layout;
            RelativeLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
            if (permissionLayout == null) {
                break missingId;
            }

            id = R.id.rl_netBlocker;
            RelativeLayout rlNetBlocker = ViewBindings.findChildViewById(rootView, id);
            if (rlNetBlocker == null) {
                break missingId;
            }

            id = R.id.rlSearch;
            RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.rlToolbar;
            RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbar == null) {
                break missingId;
            }

            id = R.id.rv_netblocker;
            RecyclerView rvNetblocker = ViewBindings.findChildViewById(rootView, id);
            if (rvNetblocker == null) {
                break missingId;
            }

            id = R.id.searchApp;
            EditText searchApp = ViewBindings.findChildViewById(rootView, id);
            if (searchApp == null) {
                break missingId;
            }

            id = R.id.swEnabled;
            SwitchCompat swEnabled = ViewBindings.findChildViewById(rootView, id);
            if (swEnabled == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_acess;
            TextView txtAcess = ViewBindings.findChildViewById(rootView, id);
            if (txtAcess == null) {
                break missingId;
            }

            id = R.id.txt_blocked_count;
            TextView txtBlockedCount = ViewBindings.findChildViewById(rootView, id);
            if (txtBlockedCount == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded. The cast throws
            // ClassCastException if the bound root is any view type other than RelativeLayout.
            return new ActivityNetblockerBinding((RelativeLayout) rootView, adsBanner, btnApplyPermission, ivCross,
                    ivS, ivSearch, noApps, permissionLayout, rlNetBlocker, rlSearch, rlToolbar, rvNetblocker,
                    searchApp, swEnabled, swipeRefresh, toolbar, txtAcess, txtBlockedCount);
        }
        // getResourceName turns the numeric id into the package:id/entry form, for example ending
        // in id/txt_blocked_count when that was the lookup that failed, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, so a caller can never receive a binding
        // with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
