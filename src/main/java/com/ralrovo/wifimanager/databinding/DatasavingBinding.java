/*
 * Wraps the datasaving layout, whose root must be a LinearLayout holding one required CheckBox
 * with id cbDontAsk. inflate builds the tree and passes its root to bind, which looks up the
 * checkbox and either returns a binding or throws a NullPointerException naming the missing id.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

/**
 * Generated class from view layout R.layout.datasaving.
 * Represents the binding from view to field references.
 */
@SuppressWarnings("all")
public final class DatasavingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDontAsk;

  private DatasavingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDontAsk) {
    this.rootView = rootView;
    this.cbDontAsk = cbDontAsk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatasavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatasavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root that bind casts to
    // LinearLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.datasaving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatasavingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name after the block.
    int id;
    missingId: {
      id = R.id.cbDontAsk;
      CheckBox cbDontAsk = ViewBindings.findChildViewById(rootView, id);
      if (cbDontAsk == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException, even when
      // cbDontAsk was found.
      return new DatasavingBinding((LinearLayout) rootView, cbDontAsk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
