/*
 * Gives typed references to the views of the activity_speed_history layout so callers need no
 * lookups of their own. Either inflate overload builds the view tree from that layout resource and
 * hands its root to bind, which finds nineteen required child views by id in a fixed order and
 * passes them to the private constructor. bind can also be called on a tree inflated elsewhere. If
 * any of those ids is absent, bind throws instead of returning a partial binding. Every field is
 * final and set once, so a binding keeps pointing at the views that existed when it was built.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

/**
 * bind is the only caller of the private constructor, so every instance comes from bind directly
 * or from an inflate overload that delegates to it; getRoot is the single method the ViewBinding
 * interface requires.
 */
public final class ActivitySpeedHistoryBinding implements ViewBinding {
    /**
     * Root of the bound tree, exposed only through getRoot; it is a RelativeLayout because bind
     * casts the view it is given to that class.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout adsbanner;
    @NonNull
    public final LinearLayout adsholder;
    @NonNull
    public final LinearLayout date;
    @NonNull
    public final Button delete;
    @NonNull
    public final LinearLayout download;
    @NonNull
    public final ImageView ivDate;
    @NonNull
    public final AppCompatImageView ivDownload;
    /**
     * Typed as a RelativeLayout container and bound from R.id.iv_history.
     */
    @NonNull
    public final RelativeLayout ivHistory;
    @NonNull
    public final TextView ivHistoryText;
    /**
     * Bound from R.id.iv_Select; resource ids are case-sensitive, so the capital S must match the
     * id used in the layout.
     */
    @NonNull
    public final AppCompatCheckBox ivSelect;
    @NonNull
    public final AppCompatImageView ivUpload;
    @NonNull
    public final ListView listView;
    @NonNull
    public final TextView noHistory;
    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; bind assigns the lookup
     * to a local of this type, so a layout that declares the platform class under R.id.toolbar
     * makes bind throw ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout top;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDownload;
    @NonNull
    public final TextView tvUpload;
    @NonNull
    public final LinearLayout upload;

    /**
     * Arguments are positional and many share a type (six LinearLayouts, five TextViews and two
     * AppCompatImageViews), so swapping two of the same type in the call from bind would still
     * compile but bind the wrong views; a new view needs a field, a parameter and an argument in
     * matching positions.
     */
    private ActivitySpeedHistoryBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsbanner,
            @NonNull LinearLayout adsholder, @NonNull LinearLayout date, @NonNull Button delete,
            @NonNull LinearLayout download, @NonNull ImageView ivDate, @NonNull AppCompatImageView ivDownload,
            @NonNull RelativeLayout ivHistory, @NonNull TextView ivHistoryText,
            @NonNull AppCompatCheckBox ivSelect, @NonNull AppCompatImageView ivUpload,
            @NonNull ListView listView, @NonNull TextView noHistory, @NonNull Toolbar toolbar,
            @NonNull LinearLayout top, @NonNull TextView tvDate, @NonNull TextView tvDownload,
            @NonNull TextView tvUpload, @NonNull LinearLayout upload) {
        // No null checks are needed here because bind calls this constructor only after every
        // lookup has returned a non-null view.
        this.rootView = rootView;
        this.adsbanner = adsbanner;
        this.adsholder = adsholder;
        this.date = date;
        this.delete = delete;
        this.download = download;
        this.ivDate = ivDate;
        this.ivDownload = ivDownload;
        this.ivHistory = ivHistory;
        this.ivHistoryText = ivHistoryText;
        this.ivSelect = ivSelect;
        this.ivUpload = ivUpload;
        this.listView = listView;
        this.noHistory = noHistory;
        this.toolbar = toolbar;
        this.top = top;
        this.tvDate = tvDate;
        this.tvDownload = tvDownload;
        this.tvUpload = tvUpload;
        this.upload = upload;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the view handed to bind, which for the inflate overloads is the newly inflated
        // layout root, never the parent.
        return rootView;
    }

    @NonNull
    public static ActivitySpeedHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the inflater cannot build layout params for the root element
        // and its layout_ attributes are not applied when the root is later added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpeedHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params matching its type are created, while
        // attachToRoot is always false so inflate returns the layout root itself, which bind
        // requires, rather than the parent.
        View root = inflater.inflate(R.layout.activity_speed_history, parent, false);
        // Attachment happens here instead; attachToParent true therefore requires a non-null
        // parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpeedHistoryBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when one fails it still holds that view's
        // resource id for the exception at the end; lookups stop at the first missing view and
        // later ids are not checked.
        int id = R.id.adsbanner;
        // findChildViewById returns null when no view beneath rootView carries the id; its result
        // is cast to the declared local type, so a view of another class under that id throws
        // ClassCastException here instead of yielding null.
        LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout1 != null) {
            id = R.id.adsholder;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 != null) {
                id = R.id.date;
                LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
                if (linearLayout3 != null) {
                    id = R.id.delete;
                    Button button = ViewBindings.findChildViewById(rootView, id);
                    if (button != null) {
                        id = R.id.download;
                        LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
                        if (linearLayout4 != null) {
                            id = R.id.iv_date;
                            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                            if (imageView != null) {
                                id = R.id.iv_download;
                                AppCompatImageView appCompatImageView1 = ViewBindings.findChildViewById(rootView, id);
                                if (appCompatImageView1 != null) {
                                    id = R.id.iv_history;
                                    RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (relativeLayout != null) {
                                        id = R.id.iv_historyText;
                                        TextView textView1 = ViewBindings.findChildViewById(rootView, id);
                                        if (textView1 != null) {
                                            id = R.id.iv_Select;
                                            AppCompatCheckBox appCompatCheckBox = ViewBindings.findChildViewById(rootView, id);
                                            if (appCompatCheckBox != null) {
                                                id = R.id.iv_upload;
                                                AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
                                                if (appCompatImageView2 != null) {
                                                    id = R.id.listView;
                                                    ListView listView1 = ViewBindings.findChildViewById(rootView, id);
                                                    if (listView1 != null) {
                                                        id = R.id.noHistory;
                                                        TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                                                        if (textView2 != null) {
                                                            id = R.id.toolbar;
                                                            Toolbar toolbar1 = ViewBindings.findChildViewById(rootView, id);
                                                            if (toolbar1 != null) {
                                                                id = R.id.top;
                                                                LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
                                                                if (linearLayout5 != null) {
                                                                    id = R.id.tv_date;
                                                                    TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (textView3 != null) {
                                                                        id = R.id.tv_download;
                                                                        TextView textView4 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (textView4 != null) {
                                                                            id = R.id.tv_upload;
                                                                            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (textView5 != null) {
                                                                                id = R.id.upload;
                                                                                LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (linearLayout6 != null) {
                                                                                    // Reached only when all nineteen lookups succeeded.
                                                                                    // The cast throws ClassCastException if rootView is
                                                                                    // not a RelativeLayout, for example when bind is
                                                                                    // given an inner view instead of the layout root;
                                                                                    // the arguments follow the constructor's parameter
                                                                                    // order.
                                                                                    return new ActivitySpeedHistoryBinding((RelativeLayout) rootView,
                                                                                            linearLayout1, linearLayout2, linearLayout3, button,
                                                                                            linearLayout4, imageView, appCompatImageView1,
                                                                                            relativeLayout, textView1, appCompatCheckBox,
                                                                                            appCompatImageView2, listView1, textView2, toolbar1,
                                                                                            linearLayout5, textView3, textView4, textView5,
                                                                                            linearLayout6);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from the first failed lookup. getResourceName turns the int id into a
        // package:type/entry name; for example, if the layout lacks iv_upload, the ten lookups
        // before it succeed, id is left at R.id.iv_upload and the message ends in id/iv_upload,
        // while tv_date and the other later ids are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
