/*
 * Binds the activity_ram layout. The inflate overloads build the view tree, and bind resolves six
 * child views by id and stores them with the root in final fields; one of them is a TickerView
 * from the com.robinhood.ticker library. Construction happens only through bind, which throws when
 * any lookup comes back null, so every field of a returned binding is set.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;
import com.robinhood.ticker.TickerView;

public final class ActivityRamBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root view to RelativeLayout, so the layout's top element
     * has to be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout actionlayout;

    @NonNull
    public final LinearLayout adsBanner;

    @NonNull
    public final Button btnoptimizeSaver;

    @NonNull
    public final RecyclerView listView;

    /**
     * Typed TickerView, so the view under R.id.seekArcProgress2 must be a TickerView or bind's
     * assignment throws ClassCastException.
     */
    @NonNull
    public final TickerView seekArcProgress2;

    @NonNull
    public final Toolbar toolbar;

    private ActivityRamBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actionlayout,
            @NonNull LinearLayout adsBanner, @NonNull Button btnoptimizeSaver, @NonNull RecyclerView listView,
            @NonNull TickerView seekArcProgress2, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.actionlayout = actionlayout;
        this.adsBanner = adsBanner;
        this.btnoptimizeSaver = btnoptimizeSaver;
        this.listView = listView;
        this.seekArcProgress2 = seekArcProgress2;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, it only shapes layout params during inflation. Attachment happens
     * afterwards through addView, only when attachToParent is true, and that case then needs a
     * non-null parent.
     */
    @NonNull
    public static ActivityRamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ram, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are checked in the order actionlayout, adsBanner, btnoptimizeSaver, listView,
     * seekArcProgress2, toolbar. The first null leaves its id in id and jumps to the throw, so
     * views after it are never looked up.
     */
    @NonNull
    public static ActivityRamBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.actionlayout;
            RelativeLayout actionlayout = ViewBindings.findChildViewById(rootView, id);
            if (actionlayout == null) {
                break missingId;
            }

            id = R.id.adsBanner;
            LinearLayout adsBanner = ViewBindings.findChildViewById(rootView, id);
            if (adsBanner == null) {
                break missingId;
            }

            id = R.id.btnoptimizeSaver;
            Button btnoptimizeSaver = ViewBindings.findChildViewById(rootView, id);
            if (btnoptimizeSaver == null) {
                break missingId;
            }

            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.seekArcProgress2;
            TickerView seekArcProgress2 = ViewBindings.findChildViewById(rootView, id);
            if (seekArcProgress2 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all six views were found, so the constructor never receives a
            // null.
            return new ActivityRamBinding((RelativeLayout) rootView, actionlayout, adsBanner, btnoptimizeSaver,
                    listView, seekArcProgress2, toolbar);
        }
        // Resolves the numeric id to its resource name, such as one ending in id/seekArcProgress2,
        // so the exception message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
