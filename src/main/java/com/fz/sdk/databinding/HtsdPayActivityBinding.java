/*
 * Binds the payment screen layout, R.layout.htsd_pay_activity, to seventeen typed fields under a
 * ConstraintLayout root. inflate builds the view tree and hands the root to bind. bind looks up
 * every required child by ID in a fixed order and either returns a fully populated holder or
 * throws, naming the first child it could not find. The fields are final and set once in the
 * private constructor, so a binding always reflects the tree it was bound to.
 */
package com.fz.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fz.sdk.R;

public final class HtsdPayActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox alipayCb;

  /**
   * Declared as a plain View, so any widget class carrying this ID is accepted; only its presence
   * is checked.
   */
  @NonNull
  public final View alipayGl;

  @NonNull
  public final ConstraintLayout alipayPlayCl;

  @NonNull
  public final ImageView deleteIv;

  /**
   * Also a plain View; bind requires it to exist but places no type on it.
   */
  @NonNull
  public final View guideLine1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView productAmountTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ConstraintLayout weiXinPalCl;

  @NonNull
  public final CheckBox wxpayCb;

  /**
   * As with alipayGl, its presence is required but its widget class is not.
   */
  @NonNull
  public final View wxpayGl;

  private HtsdPayActivityBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox alipayCb,
      @NonNull View alipayGl, @NonNull ConstraintLayout alipayPlayCl,
      @NonNull ImageView deleteIv, @NonNull View guideLine1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout, @NonNull Button payButton,
      @NonNull TextView productAmountTv, @NonNull TextView productNameTv,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull ConstraintLayout weiXinPalCl, @NonNull CheckBox wxpayCb, @NonNull View wxpayGl) {
    this.rootView = rootView;
    this.alipayCb = alipayCb;
    this.alipayGl = alipayGl;
    this.alipayPlayCl = alipayPlayCl;
    this.deleteIv = deleteIv;
    this.guideLine1 = guideLine1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.linearLayout = linearLayout;
    this.payButton = payButton;
    this.productAmountTv = productAmountTv;
    this.productNameTv = productNameTv;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.weiXinPalCl = weiXinPalCl;
    this.wxpayCb = wxpayCb;
    this.wxpayGl = wxpayGl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdPayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdPayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so bind receives the layout's own root rather
    // than parent; attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.htsd_pay_activity, parent, false);
    // Needs a non-null parent when true; a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdPayActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID into id before looking it up, so on a break id names the failing
    // child. For example, if alipayCb through payButton are found but productAmountTv is not, the
    // exception names productAmountTv and the later lookups never run.
    missingId: {
      id = R.id.alipayCb;
      // Typed lookups such as this CheckBox throw ClassCastException if the view found under the
      // ID is of another class.
      CheckBox alipayCb = ViewBindings.findChildViewById(rootView, id);
      if (alipayCb == null) {
        break missingId;
      }

      id = R.id.alipayGl;
      View alipayGl = ViewBindings.findChildViewById(rootView, id);
      if (alipayGl == null) {
        break missingId;
      }

      id = R.id.alipayPlayCl;
      // The lookup searches the whole tree below the root, so views nested inside inner layouts
      // are found too.
      ConstraintLayout alipayPlayCl = ViewBindings.findChildViewById(rootView, id);
      if (alipayPlayCl == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.guideLine1;
      View guideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.payButton;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.productAmountTv;
      TextView productAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (productAmountTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.weiXinPalCl;
      ConstraintLayout weiXinPalCl = ViewBindings.findChildViewById(rootView, id);
      if (weiXinPalCl == null) {
        break missingId;
      }

      id = R.id.wxpayCb;
      CheckBox wxpayCb = ViewBindings.findChildViewById(rootView, id);
      if (wxpayCb == null) {
        break missingId;
      }

      id = R.id.wxpayGl;
      View wxpayGl = ViewBindings.findChildViewById(rootView, id);
      if (wxpayGl == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new HtsdPayActivityBinding((ConstraintLayout) rootView, alipayCb, alipayGl,
          alipayPlayCl, deleteIv, guideLine1, imageView2, imageView3, linearLayout, payButton,
          productAmountTv, productNameTv, textView, textView2, textView3, weiXinPalCl, wxpayCb,
          wxpayGl);
    }
    // Reached only by a break; the numeric ID is converted to its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
