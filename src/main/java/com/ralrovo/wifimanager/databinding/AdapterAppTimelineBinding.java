/*
 * Turns the adapter_app_timeline layout into typed view references. inflate builds the tree and
 * hands the root to bind, which finds the dotted line view, three text views and the random color
 * layout by ID and stores them with the root. The root is also exposed a second time as layout_2.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

public final class AdapterAppTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dottedLine;

  @NonNull
  public final TextView exitTime;

  @NonNull
  public final TextView launchTime;

  /**
   * Refers to the same LinearLayout as rootView; bind assigns it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout randomColor;

  @NonNull
  public final TextView usageTime;

  private AdapterAppTimelineBinding(@NonNull LinearLayout rootView, @NonNull View dottedLine,
      @NonNull TextView exitTime, @NonNull TextView launchTime, @NonNull LinearLayout layout2,
      @NonNull LinearLayout randomColor, @NonNull TextView usageTime) {
    this.rootView = rootView;
    this.dottedLine = dottedLine;
    this.exitTime = exitTime;
    this.launchTime = launchTime;
    this.layout_2 = layout2;
    this.randomColor = randomColor;
    this.usageTime = usageTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAppTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAppTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to the parent only when asked; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_app_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAppTimelineBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup returning null breaks out to the throw below, with id still naming the absent
    // view.
    missingId: {
      id = R.id.dotted_line;
      View dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.exit_time;
      TextView exitTime = ViewBindings.findChildViewById(rootView, id);
      if (exitTime == null) {
        break missingId;
      }

      id = R.id.launch_time;
      TextView launchTime = ViewBindings.findChildViewById(rootView, id);
      if (launchTime == null) {
        break missingId;
      }

      // layout2 is the root itself, taken by a cast rather than a lookup, so it cannot be absent
      // and id is not updated. The cast fails if the root is not a LinearLayout.
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.random_color;
      LinearLayout randomColor = ViewBindings.findChildViewById(rootView, id);
      if (randomColor == null) {
        break missingId;
      }

      id = R.id.usage_time;
      TextView usageTime = ViewBindings.findChildViewById(rootView, id);
      if (usageTime == null) {
        break missingId;
      }

      return new AdapterAppTimelineBinding((LinearLayout) rootView, dottedLine, exitTime,
          launchTime, layout2, randomColor, usageTime);
    }
    // Converts the stored ID to its resource name; for example, an absent usage_time view yields a
    // message ending in id/usage_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
