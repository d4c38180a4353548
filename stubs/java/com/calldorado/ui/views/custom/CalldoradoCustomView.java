package com.calldorado.ui.views.custom;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Stand-in for the caller-ID SDK's base of a view that an app hands to the SDK (the SDK is not
 * served): only the members the app's views call. The SDK screen that shows the view sets its
 * container and itself as host before it asks for the root view.
 */
public abstract class CalldoradoCustomView {

    private final Context context;
    private RelativeLayout relativeViewGroup;
    private Context calldoradoContext;

    public CalldoradoCustomView(Context context) {
        this.context = context;
    }

    /** The view to show, built in the host's container or returned to be added to it. */
    public abstract View getRootView();

    public Context getContext() {
        return context;
    }

    public RelativeLayout getRelativeViewGroup() {
        return relativeViewGroup;
    }

    public Context getCalldoradoContext() {
        return calldoradoContext;
    }

    public int convertDpToPixel(int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Called by the SDK screen that shows this view. */
    public void setHost(Context host, RelativeLayout container) {
        calldoradoContext = host;
        relativeViewGroup = container;
    }

    /**
     * Puts the view in a new container of the host and returns the container. A view built in the
     * container may return the container itself.
     */
    public RelativeLayout showIn(Context host) {
        RelativeLayout container = new RelativeLayout(host);
        setHost(host, container);
        View root = getRootView();
        if (root != container && root.getParent() == null) {
            container.addView(root);
        }
        return container;
    }
}
