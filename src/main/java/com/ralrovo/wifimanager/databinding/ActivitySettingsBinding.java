/*
 * Binds the activity_settings layout to seven typed view fields plus a RelativeLayout root. Either
 * inflate overload leads to bind, which looks up each view by id. bind stops with the name of the
 * first view it cannot find, and otherwise constructs the binding. Callers then reach the views
 * through the public final fields and getRoot.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the root to RelativeLayout, so the
     * layout must have one at its top.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout adsBanner;

    @NonNull
    public final RelativeLayout defaultLL;

    @NonNull
    public final LinearLayout revokeConsentLL;

    @NonNull
    public final RelativeLayout settingLL;

    /**
     * The view under R.id.switchWifi must be a SwitchCompat, or bind throws ClassCastException at
     * its assignment.
     */
    @NonNull
    public final SwitchCompat switchWifi;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tv;

    /**
     * Called only from bind after every lookup has succeeded, so none of the stored references is
     * null.
     */
    private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsBanner,
            @NonNull RelativeLayout defaultLL, @NonNull LinearLayout revokeConsentLL,
            @NonNull RelativeLayout settingLL, @NonNull SwitchCompat switchWifi, @NonNull Toolbar toolbar,
            @NonNull TextView tv) {
        this.rootView = rootView;
        this.adsBanner = adsBanner;
        this.defaultLL = defaultLL;
        this.revokeConsentLL = revokeConsentLL;
        this.settingLL = settingLL;
        this.switchWifi = switchWifi;
        this.toolbar = toolbar;
        this.tv = tv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout params during inflation. When attachToParent is true, the
     * root is then added with addView, so that case needs a non-null parent.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches in the order adsBanner, defaultLL, revokeConsentLL, settingLL, switchWifi, toolbar,
     * tv. For example, with only revokeConsentLL absent, the first two lookups succeed, the break
     * fires with id set to R.id.revokeConsentLL, and the last four are never looked up.
     */
    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.adsBanner;
            LinearLayout adsBanner = ViewBindings.findChildViewById(rootView, id);
            if (adsBanner == null) {
                break missingId;
            }

            id = R.id.defaultLL;
            RelativeLayout defaultLL = ViewBindings.findChildViewById(rootView, id);
            if (defaultLL == null) {
                break missingId;
            }

            id = R.id.revokeConsentLL;
            LinearLayout revokeConsentLL = ViewBindings.findChildViewById(rootView, id);
            if (revokeConsentLL == null) {
                break missingId;
            }

            id = R.id.settingLL;
            RelativeLayout settingLL = ViewBindings.findChildViewById(rootView, id);
            if (settingLL == null) {
                break missingId;
            }

            id = R.id.switchWifi;
            SwitchCompat switchWifi = ViewBindings.findChildViewById(rootView, id);
            if (switchWifi == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned views.
            return new ActivitySettingsBinding((RelativeLayout) rootView, adsBanner, defaultLL, revokeConsentLL,
                    settingLL, switchWifi, toolbar, tv);
        }
        // Turns the failed id into its package:id/entry resource name, so the exception states
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
