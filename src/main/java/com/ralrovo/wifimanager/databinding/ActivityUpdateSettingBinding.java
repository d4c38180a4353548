/*
 * Gives typed references to the nineteen required views of the activity_update_setting layout:
 * five radio buttons with their group, a seek bar, two SwitchCompat toggles, a toolbar, text views
 * and several containers. inflate builds the tree from that resource and passes the root to bind.
 * bind looks up each view by id in a fixed order and hands them to the private constructor, or
 * throws a NullPointerException naming the first absent id. The binding neither reads nor changes
 * widget state; checked state, seek progress and listeners are left to callers.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

/**
 * Instances come only from bind, the sole caller of the private constructor; both inflate
 * overloads delegate to it.
 */
public final class ActivityUpdateSettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Bound from R.id.ads_layout; phoneuseTitle, progressText, settingUpdateTitle and toolbarMain
     * likewise map to snake_case ids, while the other fields use their own name as the id.
     */
    @NonNull
    public final LinearLayout adsLayout;
    @NonNull
    public final RelativeLayout appUses;
    @NonNull
    public final RelativeLayout layoutToggle;
    @NonNull
    public final TextView phoneuseTitle;
    @NonNull
    public final TextView progressText;
    /**
     * Five buttons, radioButton and radioButton1 to radioButton4, each bound from the id of the
     * same name; the binding keeps no record of which one is checked.
     */
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final RadioButton radioButton1;
    @NonNull
    public final RadioButton radioButton2;
    @NonNull
    public final RadioButton radioButton3;
    @NonNull
    public final RadioButton radioButton4;
    /**
     * Bound separately from its buttons; bind does not check that the five radio buttons are
     * children of this group.
     */
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final LinearLayout seekLL;
    @NonNull
    public final SeekBar seekbar;
    @NonNull
    public final RelativeLayout setphoneRL;
    @NonNull
    public final TextView settingUpdateTitle;
    @NonNull
    public final RelativeLayout softwareupdate;
    /**
     * SwitchCompat from androidx.appcompat; the view at R.id.toggleButton must be that class or a
     * subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final SwitchCompat toggleButton;
    @NonNull
    public final SwitchCompat toggleButton2;
    @NonNull
    public final Toolbar toolbarMain;

    /**
     * Arguments are positional and many share a type (five RadioButtons in a row, four
     * RelativeLayouts, three TextViews, two LinearLayouts and two SwitchCompats), so a same-type
     * swap in bind compiles but binds the wrong views.
     */
    private ActivityUpdateSettingBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout adsLayout, @NonNull RelativeLayout appUses,
            @NonNull RelativeLayout layoutToggle, @NonNull TextView phoneuseTitle,
            @NonNull TextView progressText, @NonNull RadioButton radioButton,
            @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
            @NonNull RadioButton radioButton3, @NonNull RadioButton radioButton4,
            @NonNull RadioGroup radioGroup, @NonNull LinearLayout seekLL,
            @NonNull SeekBar seekbar, @NonNull RelativeLayout setphoneRL,
            @NonNull TextView settingUpdateTitle, @NonNull RelativeLayout softwareupdate,
            @NonNull SwitchCompat toggleButton, @NonNull SwitchCompat toggleButton2,
            @NonNull Toolbar toolbarMain) {
        // Plain assignments with no null checks; bind has already verified every view.
        this.rootView = rootView;
        this.adsLayout = adsLayout;
        this.appUses = appUses;
        this.layoutToggle = layoutToggle;
        this.phoneuseTitle = phoneuseTitle;
        this.progressText = progressText;
        this.radioButton = radioButton;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioGroup = radioGroup;
        this.seekLL = seekLL;
        this.seekbar = seekbar;
        this.setphoneRL = setphoneRL;
        this.settingUpdateTitle = settingUpdateTitle;
        this.softwareupdate = softwareupdate;
        this.toggleButton = toggleButton;
        this.toggleButton2 = toggleButton2;
        this.toolbarMain = toolbarMain;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdateSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdateSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout root itself, which bind
        // needs, rather than the parent.
        View root = inflater.inflate(R.layout.activity_update_setting, parent, false);
        // attachToParent true therefore requires a non-null parent, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdateSettingBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so that, once a lookup returns null, the exception
        // at the end reports that view's id; lookups after the first failure are skipped.
        int id = R.id.ads_layout;
        LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout1 != null) {
            id = R.id.appUses;
            RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout1 != null) {
                id = R.id.layoutToggle;
                RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
                if (relativeLayout2 != null) {
                    id = R.id.phoneuse_title;
                    TextView textView1 = ViewBindings.findChildViewById(rootView, id);
                    if (textView1 != null) {
                        id = R.id.progress_text;
                        TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                        if (textView2 != null) {
                            id = R.id.radioButton;
                            // Local names run one ahead of the ids: radioButton1 holds
                            // R.id.radioButton, radioButton2 holds R.id.radioButton1, and so on to
                            // radioButton5 holding R.id.radioButton4; each still reaches the field
                            // whose name matches its id.
                            RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
                            if (radioButton1 != null) {
                                id = R.id.radioButton1;
                                RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
                                if (radioButton2 != null) {
                                    id = R.id.radioButton2;
                                    RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
                                    if (radioButton3 != null) {
                                        id = R.id.radioButton3;
                                        RadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
                                        if (radioButton4 != null) {
                                            id = R.id.radioButton4;
                                            RadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
                                            if (radioButton5 != null) {
                                                id = R.id.radioGroup;
                                                RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
                                                if (radioGroup1 != null) {
                                                    id = R.id.seekLL;
                                                    LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
                                                    if (linearLayout2 != null) {
                                                        id = R.id.seekbar;
                                                        SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
                                                        if (seekBar1 != null) {
                                                            id = R.id.setphoneRL;
                                                            RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
                                                            if (relativeLayout3 != null) {
                                                                id = R.id.setting_update_title;
                                                                TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                                                                if (textView3 != null) {
                                                                    id = R.id.softwareupdate;
                                                                    RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (relativeLayout4 != null) {
                                                                        id = R.id.toggleButton;
                                                                        // Both toggles are looked up as SwitchCompat, so
                                                                        // each id must name that class or a subclass.
                                                                        SwitchCompat switchCompat1 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (switchCompat1 != null) {
                                                                            id = R.id.toggleButton2;
                                                                            SwitchCompat switchCompat2 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (switchCompat2 != null) {
                                                                                id = R.id.toolbar_main;
                                                                                Toolbar toolbar1 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (toolbar1 != null) {
                                                                                    // Reached only after all nineteen lookups succeed;
                                                                                    // the cast throws ClassCastException if bind was
                                                                                    // given a view that is not a RelativeLayout, such as
                                                                                    // an inner child instead of the layout root.
                                                                                    return new ActivityUpdateSettingBinding((RelativeLayout) rootView,
                                                                                            linearLayout1, relativeLayout1, relativeLayout2, textView1, textView2,
                                                                                            radioButton1, radioButton2, radioButton3, radioButton4, radioButton5,
                                                                                            radioGroup1, linearLayout2, seekBar1, relativeLayout3, textView3,
                                                                                            relativeLayout4, switchCompat1, switchCompat2, toolbar1);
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
        // Reached from the first failed lookup; for example, if the seekbar id is missing, the
        // twelve lookups before it succeed, id is left at R.id.seekbar and the message ends in
        // id/seekbar after the package prefix, while setphoneRL and the later ids are never
        // checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
