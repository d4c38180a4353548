/*
 * Holds typed references to the views of the activity_app_details layout, so callers read them as
 * fields instead of looking up ids. Callers get an instance from either inflate method, which
 * builds the view tree, or from bind when the tree already exists; both routes end in bind. bind
 * resolves thirty child ids in a fixed order and passes them, with the root, to the private
 * constructor, so once construction succeeds every public field is set once and is non-null. The
 * root must be a LinearLayout, and the first id absent from the tree stops binding with an
 * exception that names it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

public final class ActivityAppDetailsBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value returned by getRoot; it is the same view passed to bind,
   * cast to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adsbanner2;

  @NonNull
  public final TextView apksize;

  @NonNull
  public final TextView app;

  @NonNull
  public final TextView appCurrentVersion;

  /**
   * Bound from R.id.app_data_usage. Like appTime, appUsage, icData, icLaunch, icTime,
   * timesLaunched and toolbarMain, this field's name is the camel-case form of an underscored id,
   * so search the layout for the underscored name.
   */
  @NonNull
  public final TextView appDataUsage;

  @NonNull
  public final ImageView appImageIcon1;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appTime;

  @NonNull
  public final TextView appUsage;

  @NonNull
  public final Button buttonLaunch;

  @NonNull
  public final Button buttonUninstall;

  @NonNull
  public final TextView checklunchingtext;

  @NonNull
  public final TextView data;

  @NonNull
  public final RelativeLayout dataRL;

  @NonNull
  public final ImageView icData;

  @NonNull
  public final ImageView icLaunch;

  @NonNull
  public final ImageView icTime;

  @NonNull
  public final TextView installationDate;

  @NonNull
  public final ListView listViewPerimssion;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final LinearLayout timelineLL;

  @NonNull
  public final TextView timesLaunched;

  @NonNull
  public final Toolbar toolbarMain;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final Button updateLunchButton;

  @NonNull
  public final LinearLayout usesLayout;

  /**
   * Only bind calls this, and only after every lookup has returned non-null. The null-free
   * contract of the public fields therefore rests on bind's checks, not on any check here.
   */
  private ActivityAppDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adsbanner2, @NonNull TextView apksize, @NonNull TextView app,
      @NonNull TextView appCurrentVersion, @NonNull TextView appDataUsage,
      @NonNull ImageView appImageIcon1, @NonNull TextView appName, @NonNull TextView appTime,
      @NonNull TextView appUsage, @NonNull Button buttonLaunch, @NonNull Button buttonUninstall,
      @NonNull TextView checklunchingtext, @NonNull TextView data, @NonNull RelativeLayout dataRL,
      @NonNull ImageView icData, @NonNull ImageView icLaunch, @NonNull ImageView icTime,
      @NonNull TextView installationDate, @NonNull ListView listViewPerimssion,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout relativeLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView textStatus,
      @NonNull LinearLayout timelineLL, @NonNull TextView timesLaunched,
      @NonNull Toolbar toolbarMain, @NonNull TextView tvDate, @NonNull TextView tvNodata,
      @NonNull Button updateLunchButton, @NonNull LinearLayout usesLayout) {
    this.rootView = rootView;
    this.adsbanner2 = adsbanner2;
    this.apksize = apksize;
    this.app = app;
    this.appCurrentVersion = appCurrentVersion;
    this.appDataUsage = appDataUsage;
    this.appImageIcon1 = appImageIcon1;
    this.appName = appName;
    this.appTime = appTime;
    this.appUsage = appUsage;
    this.buttonLaunch = buttonLaunch;
    this.buttonUninstall = buttonUninstall;
    this.checklunchingtext = checklunchingtext;
    this.data = data;
    this.dataRL = dataRL;
    this.icData = icData;
    this.icLaunch = icLaunch;
    this.icTime = icTime;
    this.installationDate = installationDate;
    this.listViewPerimssion = listViewPerimssion;
    this.recycler = recycler;
    this.relativeLayout = relativeLayout;
    this.scrollView = scrollView;
    this.textStatus = textStatus;
    this.timelineLL = timelineLL;
    this.timesLaunched = timesLaunched;
    this.toolbarMain = toolbarMain;
    this.tvDate = tvDate;
    this.tvNodata = tvNodata;
    this.updateLunchButton = updateLunchButton;
    this.usesLayout = usesLayout;
  }

  /**
   * Returns the exact view that was handed to bind. When inflate ran with attachToParent false,
   * the caller still has to add this view to a parent or set it as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no parent to build layout parameters from and
   * the root's layout_ attributes are dropped; the result is also not attached anywhere.
   */
  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false even when attaching and adds the view by hand afterwards. With
   * false, LayoutInflater returns the inflated root rather than the parent, which is what bind
   * needs. Passing parent still lets LayoutInflater produce matching layout parameters.
   */
  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_details, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing id still throws even though the view has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether from inflate or from elsewhere. For
   * example, if the tree lacks tvNodata, the 28 lookups before it succeed, id is left at
   * R.id.tvNodata, the break skips the constructor, and the exception names that id.
   */
  @NonNull
  public static ActivityAppDetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared throw below. The
    // success path returns from inside the block, so code after it runs only on failure.
    missingId: {
      // Lookups follow field order, not the layout's element order, so when several views are
      // missing only the first one in this sequence is reported.
      id = R.id.adsbanner2;
      LinearLayout adsbanner2 = ViewBindings.findChildViewById(rootView, id);
      if (adsbanner2 == null) {
        break missingId;
      }

      id = R.id.apksize;
      TextView apksize = ViewBindings.findChildViewById(rootView, id);
      if (apksize == null) {
        break missingId;
      }

      id = R.id.app;
      TextView app = ViewBindings.findChildViewById(rootView, id);
      if (app == null) {
        break missingId;
      }

      id = R.id.appCurrentVersion;
      TextView appCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (appCurrentVersion == null) {
        break missingId;
      }

      id = R.id.app_data_usage;
      TextView appDataUsage = ViewBindings.findChildViewById(rootView, id);
      if (appDataUsage == null) {
        break missingId;
      }

      id = R.id.appImageIcon1;
      ImageView appImageIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (appImageIcon1 == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_time;
      TextView appTime = ViewBindings.findChildViewById(rootView, id);
      if (appTime == null) {
        break missingId;
      }

      id = R.id.app_usage;
      TextView appUsage = ViewBindings.findChildViewById(rootView, id);
      if (appUsage == null) {
        break missingId;
      }

      id = R.id.buttonLaunch;
      Button buttonLaunch = ViewBindings.findChildViewById(rootView, id);
      if (buttonLaunch == null) {
        break missingId;
      }

      id = R.id.buttonUninstall;
      Button buttonUninstall = ViewBindings.findChildViewById(rootView, id);
      if (buttonUninstall == null) {
        break missingId;
      }

      id = R.id.checklunchingtext;
      TextView checklunchingtext = ViewBindings.findChildViewById(rootView, id);
      if (checklunchingtext == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.dataRL;
      RelativeLayout dataRL = ViewBindings.findChildViewById(rootView, id);
      if (dataRL == null) {
        break missingId;
      }

      id = R.id.ic_data;
      ImageView icData = ViewBindings.findChildViewById(rootView, id);
      if (icData == null) {
        break missingId;
      }

      id = R.id.ic_launch;
      ImageView icLaunch = ViewBindings.findChildViewById(rootView, id);
      if (icLaunch == null) {
        break missingId;
      }

      id = R.id.ic_time;
      ImageView icTime = ViewBindings.findChildViewById(rootView, id);
      if (icTime == null) {
        break missingId;
      }

      id = R.id.installationDate;
      TextView installationDate = ViewBindings.findChildViewById(rootView, id);
      if (installationDate == null) {
        break missingId;
      }

      id = R.id.listViewPerimssion;
      ListView listViewPerimssion = ViewBindings.findChildViewById(rootView, id);
      if (listViewPerimssion == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.timelineLL;
      LinearLayout timelineLL = ViewBindings.findChildViewById(rootView, id);
      if (timelineLL == null) {
        break missingId;
      }

      id = R.id.times_launched;
      TextView timesLaunched = ViewBindings.findChildViewById(rootView, id);
      if (timesLaunched == null) {
        break missingId;
      }

      id = R.id.toolbar_main;
      Toolbar toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.updateLunchButton;
      Button updateLunchButton = ViewBindings.findChildViewById(rootView, id);
      if (updateLunchButton == null) {
        break missingId;
      }

      id = R.id.usesLayout;
      LinearLayout usesLayout = ViewBindings.findChildViewById(rootView, id);
      if (usesLayout == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a LinearLayout. Any other root type makes
      // this line throw ClassCastException instead of the missing-view error below.
      return new ActivityAppDetailsBinding((LinearLayout) rootView, adsbanner2, apksize, app,
          appCurrentVersion, appDataUsage, appImageIcon1, appName, appTime, appUsage,
          buttonLaunch, buttonUninstall, checklunchingtext, data, dataRL, icData, icLaunch,
          icTime, installationDate, listViewPerimssion, recycler, relativeLayout, scrollView,
          textStatus, timelineLL, timesLaunched, toolbarMain, tvDate, tvNodata,
          updateLunchButton, usesLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the layout's id name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
