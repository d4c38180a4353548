package engine.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import engine.app.listener.OnBannerAdsIdLoaded;

/**
 * Holds a banner slot and tells the listener, once, when an ad view arrives anywhere inside it
 * (loadandshowBannerAds). A slot with no ad to wait for (AHandler's bare placeholder, an empty
 * LinearLayout with no minimum height) reports onBannerFailToLoad.
 */
public class LinearLayoutBannerAdsContainer extends LinearLayout implements ViewGroup.OnHierarchyChangeListener {
    private final OnBannerAdsIdLoaded listener;
    private boolean reported;

    public LinearLayoutBannerAdsContainer(Context context, OnBannerAdsIdLoaded listener) {
        super(context);
        this.listener = listener;
        setOrientation(VERTICAL);
        setOnHierarchyChangeListener(this);
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child.getClass().getName().startsWith("com.google.android.gms.ads.")) {
            report(true);
        } else if (child instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) child;
            for (int i = 0; i < group.getChildCount(); i++) {
                onChildViewAdded(group, group.getChildAt(i));
            }
            group.setOnHierarchyChangeListener(this);
            if (parent == this && group.getChildCount() == 0 && group.getClass() == LinearLayout.class
                    && group.getMinimumHeight() == 0) {
                report(false);
            }
        }
    }

    private void report(boolean loaded) {
        if (reported) {
            return;
        }
        reported = true;
        if (loaded) {
            listener.loadandshowBannerAds();
        } else {
            listener.onBannerFailToLoad();
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
