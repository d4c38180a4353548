/*
 * Binds the ads_layout_view layout, exposing its LinearLayout root and one inner LinearLayout held
 * as bannerAds. inflate builds the tree and passes it to bind, which throws with that id's name if
 * the inner layout is missing.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

public final class AdsLayoutViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child bind requires, found by R.id.banner_ads below the root.
     */
    @NonNull
    public final LinearLayout bannerAds;

    private AdsLayoutViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bannerAds) {
        this.rootView = rootView;
        this.bannerAds = bannerAds;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdsLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdsLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so inflate returns the new root; the requested attaching is done by
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.ads_layout_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdsLayoutViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.banner_ads;
            LinearLayout bannerAds = ViewBindings.findChildViewById(rootView, id);
            if (bannerAds == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException at this cast.
            return new AdsLayoutViewBinding((LinearLayout) rootView, bannerAds);
        }
        // With one id checked, any failure here names banner_ads, giving a message ending in
        // "id/banner_ads".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
