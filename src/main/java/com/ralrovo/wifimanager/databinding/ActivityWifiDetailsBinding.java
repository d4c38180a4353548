/*
 * Turns the activity_wifi_details layout into typed view references. inflate builds the view tree
 * and passes its root to bind, which finds seventeen child views by ID and hands them, with the
 * root, to the private constructor. These are four pairs of text views (brand, device name, IP
 * address and MAC address, each with a title), four copy image views, a card, two
 * LinearLayoutCompat containers, a block button layout and the toolbar. Fields are final and set
 * once, so a binding only exists for a layout where every view was found.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralrovo.wifimanager.R;

public final class ActivityWifiDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the inflated root to ConstraintLayout
   * before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat adsHolder;

  @NonNull
  public final RelativeLayout blockButton;

  @NonNull
  public final AppCompatTextView brand;

  @NonNull
  public final AppCompatTextView brandTitle;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView copyBrand;

  @NonNull
  public final AppCompatImageView copyDeviceName;

  @NonNull
  public final AppCompatImageView copyIpAddress;

  @NonNull
  public final AppCompatImageView copyMacAddressName;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final AppCompatTextView deviceNameTitle;

  @NonNull
  public final AppCompatTextView ipAddress;

  @NonNull
  public final AppCompatTextView ipAddressTitle;

  @NonNull
  public final AppCompatTextView macAddress;

  @NonNull
  public final AppCompatTextView macAddressTitle;

  /**
   * Typed as MaterialToolbar, so the view at this ID must be that class or a subclass; any other
   * class throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityWifiDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat adsHolder, @NonNull RelativeLayout blockButton,
      @NonNull AppCompatTextView brand, @NonNull AppCompatTextView brandTitle,
      @NonNull CardView card, @NonNull LinearLayoutCompat container,
      @NonNull AppCompatImageView copyBrand, @NonNull AppCompatImageView copyDeviceName,
      @NonNull AppCompatImageView copyIpAddress, @NonNull AppCompatImageView copyMacAddressName,
      @NonNull AppCompatTextView deviceName, @NonNull AppCompatTextView deviceNameTitle,
      @NonNull AppCompatTextView ipAddress, @NonNull AppCompatTextView ipAddressTitle,
      @NonNull AppCompatTextView macAddress, @NonNull AppCompatTextView macAddressTitle,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adsHolder = adsHolder;
    this.blockButton = blockButton;
    this.brand = brand;
    this.brandTitle = brandTitle;
    this.card = card;
    this.container = container;
    this.copyBrand = copyBrand;
    this.copyDeviceName = copyDeviceName;
    this.copyIpAddress = copyIpAddress;
    this.copyMacAddressName = copyMacAddressName;
    this.deviceName = deviceName;
    this.deviceNameTitle = deviceNameTitle;
    this.ipAddress = ipAddress;
    this.ipAddressTitle = ipAddressTitle;
    this.macAddress = macAddress;
    this.macAddressTitle = macAddressTitle;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object bind received, already typed as ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards with addView; passing the parent still lets
    // the inflater create layout params for it. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_wifi_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiDetailsBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress, so after a break the code below knows which view
    // was not found.
    int id;
    // Every lookup that returns null breaks out of this labeled block, and the return is reached
    // only when all seventeen views exist. Lookups run in the order listed, so the first absent
    // view is the one reported.
    missingId: {
      id = R.id.ads_holder;
      LinearLayoutCompat adsHolder = ViewBindings.findChildViewById(rootView, id);
      if (adsHolder == null) {
        break missingId;
      }

      id = R.id.block_button;
      RelativeLayout blockButton = ViewBindings.findChildViewById(rootView, id);
      if (blockButton == null) {
        break missingId;
      }

      id = R.id.brand;
      AppCompatTextView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.brand_title;
      AppCompatTextView brandTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandTitle == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // ads_holder and container are both LinearLayoutCompat and each is matched only by its own
      // ID, so swapping those IDs in the layout would swap the two fields without any error.
      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.copy_brand;
      AppCompatImageView copyBrand = ViewBindings.findChildViewById(rootView, id);
      if (copyBrand == null) {
        break missingId;
      }

      id = R.id.copy_device_name;
      AppCompatImageView copyDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (copyDeviceName == null) {
        break missingId;
      }

      id = R.id.copy_ip_address;
      AppCompatImageView copyIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (copyIpAddress == null) {
        break missingId;
      }

      id = R.id.copy_mac_address_name;
      AppCompatImageView copyMacAddressName = ViewBindings.findChildViewById(rootView, id);
      if (copyMacAddressName == null) {
        break missingId;
      }

      id = R.id.device_name;
      AppCompatTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_name_title;
      AppCompatTextView deviceNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTitle == null) {
        break missingId;
      }

      id = R.id.ip_address;
      AppCompatTextView ipAddress = ViewBindings.findChildViewById(rootView, id);
      if (ipAddress == null) {
        break missingId;
      }

      id = R.id.ip_address_title;
      AppCompatTextView ipAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressTitle == null) {
        break missingId;
      }

      id = R.id.mac_address;
      AppCompatTextView macAddress = ViewBindings.findChildViewById(rootView, id);
      if (macAddress == null) {
        break missingId;
      }

      id = R.id.mac_address_title;
      AppCompatTextView macAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (macAddressTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new ActivityWifiDetailsBinding((ConstraintLayout) rootView, adsHolder, blockButton,
          brand, brandTitle, card, container, copyBrand, copyDeviceName, copyIpAddress,
          copyMacAddressName, deviceName, deviceNameTitle, ipAddress, ipAddressTitle, macAddress,
          macAddressTitle, toolbar);
    }
    // getResourceName maps the numeric ID back to its name. For example, an absent copy_ip_address
    // view gives a message ending in id/copy_ip_address, thrown as NullPointerException instead of
    // returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
