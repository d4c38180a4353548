/*
 * Wraps the fragment_phone_details layout. inflate builds the tree and bind finds the one required
 * RecyclerView by id, then returns the binding or throws a NullPointerException naming the missing
 * id. The root also serves as a field, so rootFrame and getRoot give the same LinearLayout.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

/**
 * Generated class from view layout R.layout.fragment_phone_details.
 * Represents the binding from view to field references.
 */
@SuppressWarnings("all")
public final class FragmentPhoneDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listView1;

  /**
   * Same object as rootView. bind takes it from the root instead of looking it up, so it can never
   * be reported missing.
   */
  @NonNull
  public final LinearLayout rootFrame;

  private FragmentPhoneDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listView1, @NonNull LinearLayout rootFrame) {
    this.rootView = rootView;
    this.listView1 = listView1;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root rather than parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneDetailsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name after the block.
    int id;
    missingId: {
      id = R.id.listView1;
      RecyclerView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      // A cast, not a search: if rootView is not a LinearLayout, this throws ClassCastException
      // rather than the NullPointerException below.
      LinearLayout rootFrame = (LinearLayout) rootView;

      return new FragmentPhoneDetailsBinding((LinearLayout) rootView, listView1, rootFrame);
    }
    // Only the listView1 check can bring control here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
