/*
 * Wraps the fragment_sim_details layout, which has a RelativeLayout root. inflate builds the tree
 * from the layout resource and passes its root to bind. bind looks up 29 required children by id
 * in a fixed order and stores each in a public final field, throwing a NullPointerException that
 * names the first id not found. The root is stored twice, as the private rootView behind getRoot
 * and as the public rootFrame.
 */
package com.ralrovo.wifimanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovo.wifimanager.R;

/**
 * Generated class from view layout R.layout.fragment_sim_details.
 * Represents the binding from view to field references.
 */
@SuppressWarnings("all")
public final class FragmentSimDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind sets it by casting the given view, so it is the very view passed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and is filled once by the constructor with a view that bind has
   * already found non-null.
   */
  @NonNull
  public final LinearLayout adsBottom;

  @NonNull
  public final LinearLayout adsView;

  @NonNull
  public final RelativeLayout checkbalance;

  @NonNull
  public final RelativeLayout checkdata;

  @NonNull
  public final RelativeLayout checkmobnumber;

  @NonNull
  public final RelativeLayout ckeckbestoffer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivDeviceManu;

  @NonNull
  public final ImageView ivImei;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivReso;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout lay2;

  @NonNull
  public final LinearLayout lay3;

  @NonNull
  public final LinearLayout lay4;

  /**
   * Not a child view: this is the same object as rootView, exposed as a public field.
   */
  @NonNull
  public final RelativeLayout rootFrame;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * tv5 through tv8 are typed ImageView, unlike tv1 through tv4, so only ImageView methods apply
   * to them without a cast.
   */
  @NonNull
  public final ImageView tv5;

  @NonNull
  public final ImageView tv6;

  @NonNull
  public final ImageView tv7;

  @NonNull
  public final ImageView tv8;

  @NonNull
  public final TextView tvImeiPre;

  @NonNull
  public final TextView tvOsPre;

  @NonNull
  public final TextView tvResoPre;

  /**
   * Private. Its only call is at the end of bind, with arguments in field order and with rootView
   * and rootFrame both set from the same cast view.
   */
  private FragmentSimDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsBottom, @NonNull LinearLayout adsView,
      @NonNull RelativeLayout checkbalance, @NonNull RelativeLayout checkdata,
      @NonNull RelativeLayout checkmobnumber, @NonNull RelativeLayout ckeckbestoffer,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView ivDeviceManu, @NonNull ImageView ivImei,
      @NonNull ImageView ivPhone, @NonNull ImageView ivReso, @NonNull LinearLayout lay1,
      @NonNull LinearLayout lay2, @NonNull LinearLayout lay3, @NonNull LinearLayout lay4,
      @NonNull RelativeLayout rootFrame, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull ImageView tv5, @NonNull ImageView tv6,
      @NonNull ImageView tv7, @NonNull ImageView tv8, @NonNull TextView tvImeiPre,
      @NonNull TextView tvOsPre, @NonNull TextView tvResoPre) {
    this.rootView = rootView;
    this.adsBottom = adsBottom;
    this.adsView = adsView;
    this.checkbalance = checkbalance;
    this.checkdata = checkdata;
    this.checkmobnumber = checkmobnumber;
    this.ckeckbestoffer = ckeckbestoffer;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.ivDeviceManu = ivDeviceManu;
    this.ivImei = ivImei;
    this.ivPhone = ivPhone;
    this.ivReso = ivReso;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.lay4 = lay4;
    this.rootFrame = rootFrame;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tvImeiPre = tvImeiPre;
    this.tvOsPre = tvOsPre;
    this.tvResoPre = tvResoPre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and nothing attached, so the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentSimDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies layout params during inflation, while attaching is done
   * separately below.
   */
  @NonNull
  public static FragmentSimDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root, which is the view bind
    // expects; passing true would return parent instead.
    View root = inflater.inflate(R.layout.fragment_sim_details, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attaching, a missing child throws while the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Any view can be passed in, not only one from inflate, as long as it is a RelativeLayout
   * holding every required id. The labelled block missingId lets each failed check skip the return
   * and fall through to the error path.
   */
  @NonNull
  public static FragmentSimDetailsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name after the block.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: with adsBottom and tv8 both
      // missing, only adsBottom appears in the message.
      id = R.id.adsBottom;
      LinearLayout adsBottom = ViewBindings.findChildViewById(rootView, id);
      if (adsBottom == null) {
        break missingId;
      }

      id = R.id.adsView;
      LinearLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.checkbalance;
      RelativeLayout checkbalance = ViewBindings.findChildViewById(rootView, id);
      if (checkbalance == null) {
        break missingId;
      }

      id = R.id.checkdata;
      RelativeLayout checkdata = ViewBindings.findChildViewById(rootView, id);
      if (checkdata == null) {
        break missingId;
      }

      id = R.id.checkmobnumber;
      RelativeLayout checkmobnumber = ViewBindings.findChildViewById(rootView, id);
      if (checkmobnumber == null) {
        break missingId;
      }

      id = R.id.ckeckbestoffer;
      RelativeLayout ckeckbestoffer = ViewBindings.findChildViewById(rootView, id);
      if (ckeckbestoffer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_deviceManu;
      ImageView ivDeviceManu = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceManu == null) {
        break missingId;
      }

      id = R.id.iv_imei;
      ImageView ivImei = ViewBindings.findChildViewById(rootView, id);
      if (ivImei == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_reso;
      ImageView ivReso = ViewBindings.findChildViewById(rootView, id);
      if (ivReso == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay2;
      LinearLayout lay2 = ViewBindings.findChildViewById(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.lay3;
      LinearLayout lay3 = ViewBindings.findChildViewById(rootView, id);
      if (lay3 == null) {
        break missingId;
      }

      id = R.id.lay4;
      LinearLayout lay4 = ViewBindings.findChildViewById(rootView, id);
      if (lay4 == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. A root of another type throws
      // ClassCastException at this point, after the first 18 checks have passed and before tv1 is
      // checked.
      RelativeLayout rootFrame = (RelativeLayout) rootView;

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // tv5 is fetched as an ImageView. findChildViewById returns whatever generic type its caller
      // asks for, so a view of another class at this id would throw ClassCastException on
      // assignment.
      id = R.id.tv5;
      ImageView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      ImageView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      ImageView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      ImageView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_imei_pre;
      TextView tvImeiPre = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiPre == null) {
        break missingId;
      }

      id = R.id.tv_os_pre;
      TextView tvOsPre = ViewBindings.findChildViewById(rootView, id);
      if (tvOsPre == null) {
        break missingId;
      }

      id = R.id.tv_reso_pre;
      TextView tvResoPre = ViewBindings.findChildViewById(rootView, id);
      if (tvResoPre == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeed; the first argument and rootFrame are the same
      // view.
      return new FragmentSimDetailsBinding((RelativeLayout) rootView, adsBottom, adsView,
          checkbalance, checkdata, checkmobnumber, ckeckbestoffer, imageView, imageView2, imageView3,
          imageView4, ivDeviceManu, ivImei, ivPhone, ivReso, lay1, lay2, lay3, lay4, rootFrame, tv1,
          tv2, tv3, tv4, tv5, tv6, tv7, tv8, tvImeiPre, tvOsPre, tvResoPre);
    }
    // id holds the value set before the failing lookup, since every break follows its own
    // assignment. getResourceName gives a name like package:id/tv_reso_pre when tv_reso_pre is the
    // first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it also surfaces from inflate when bind is called through it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
