/*
 * Gives typed references to the views of the activity_splash layout. inflate creates the tree from
 * that resource and delegates to bind, which looks up seven required children by id in a fixed
 * order and passes them to the private constructor, throwing if any is absent. All fields are
 * final and set once. Two of them, layoutPoweredBy and layoutTnc, are held as plain View, so any
 * view class in the layout satisfies those lookups without a cast failure.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrovo.wifimanager.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout adsbanner;
    @NonNull
    public final LinearLayout adsholder;
    /**
     * Held as the Lottie library's LottieAnimationView; bind assigns the lookup to a local of that
     * type, so the view at R.id.imageView must be that class or a subclass, otherwise
     * ClassCastException.
     */
    @NonNull
    public final LottieAnimationView imageView;
    /**
     * Plain View, so the lookup for R.id.layout_powered_by only checks that some view with that id
     * exists.
     */
    @NonNull
    public final View layoutPoweredBy;
    @NonNull
    public final RelativeLayout layoutStart;
    @NonNull
    public final View layoutTnc;
    @NonNull
    public final LinearLayout llAppName;

    private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsbanner,
            @NonNull LinearLayout adsholder, @NonNull LottieAnimationView imageView,
            @NonNull View layoutPoweredBy, @NonNull RelativeLayout layoutStart,
            @NonNull View layoutTnc, @NonNull LinearLayout llAppName) {
        this.rootView = rootView;
        this.adsbanner = adsbanner;
        this.adsholder = adsholder;
        this.imageView = imageView;
        this.layoutPoweredBy = layoutPoweredBy;
        this.layoutStart = layoutStart;
        this.layoutTnc = layoutTnc;
        this.llAppName = llAppName;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout root, not the parent, is returned and
        // handed to bind; attachToParent true requires a non-null parent for the addView call
        // below.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the exception names the first missing view; for
        // example, a layout lacking layout_tnc fails after five successful lookups with id left at
        // R.id.layout_tnc.
        int id = R.id.adsbanner;
        LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout1 != null) {
            id = R.id.adsholder;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 != null) {
                id = R.id.imageView;
                LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
                if (lottieAnimationView != null) {
                    id = R.id.layout_powered_by;
                    View view1 = ViewBindings.findChildViewById(rootView, id);
                    if (view1 != null) {
                        id = R.id.layoutStart;
                        RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
                        if (relativeLayout != null) {
                            id = R.id.layout_tnc;
                            View view2 = ViewBindings.findChildViewById(rootView, id);
                            if (view2 != null) {
                                id = R.id.ll_AppName;
                                LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
                                if (linearLayout3 != null) {
                                    // The cast requires the view given to bind to be a
                                    // RelativeLayout.
                                    return new ActivitySplashBinding((RelativeLayout) rootView,
                                            linearLayout1, linearLayout2, lottieAnimationView,
                                            view1, relativeLayout, view2, linearLayout3);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
