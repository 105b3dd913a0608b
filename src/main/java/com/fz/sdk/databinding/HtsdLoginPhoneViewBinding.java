/*
 * Collects the 16 required child views of R.layout.htsd_login_phone_view into public final fields;
 * among them are one EditText, a CheckBox and a Button. inflate builds the tree from the layout,
 * optionally adds it to a parent, and always delegates to bind. bind resolves each id in
 * declaration order and constructs the binding only when none is missing; otherwise it throws with
 * the missing id's resource name. Many ids match those bound for R.layout.htsd_login_main_view, so
 * the same id names appear in both bindings but refer to views under different roots.
 */
package com.fz.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fz.sdk.R;

public final class HtsdLoginPhoneViewBinding implements ViewBinding {
  /**
   * Held as View, so no narrowing cast is done on the root and getRoot returns View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final TextView andTv;

  @NonNull
  public final ImageView htsdIvPhoneBackground;

  @NonNull
  public final ImageView htsdIvPhoneDown;

  @NonNull
  public final ConstraintLayout htsdLlPhonePhoneInput;

  @NonNull
  public final TextView htsdTvPhoneAccount;

  @NonNull
  public final TextView htsdTvPhoneProblem;

  @NonNull
  public final TextView htsdTvPhoneQuickRegister;

  /**
   * Only the presence of this id is checked; any View subclass is accepted.
   */
  @NonNull
  public final View htsdVPhoneSpilt;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView privateAgreeTv;

  @NonNull
  public final CheckBox regCb;

  @NonNull
  public final TextView userAgreeTv;

  /**
   * Private, so bind is the single path that creates instances, and it passes only non-null views.
   */
  private HtsdLoginPhoneViewBinding(@NonNull View rootView, @NonNull TextView agreeTv,
      @NonNull TextView andTv, @NonNull ImageView htsdIvPhoneBackground,
      @NonNull ImageView htsdIvPhoneDown,
      @NonNull ConstraintLayout htsdLlPhonePhoneInput, @NonNull TextView htsdTvPhoneAccount,
      @NonNull TextView htsdTvPhoneProblem, @NonNull TextView htsdTvPhoneQuickRegister,
      @NonNull View htsdVPhoneSpilt, @NonNull ImageView imageView4,
      @NonNull LinearLayout linearLayout4, @NonNull Button loginBtn, @NonNull EditText phoneEt,
      @NonNull TextView privateAgreeTv, @NonNull CheckBox regCb,
      @NonNull TextView userAgreeTv) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.andTv = andTv;
    this.htsdIvPhoneBackground = htsdIvPhoneBackground;
    this.htsdIvPhoneDown = htsdIvPhoneDown;
    this.htsdLlPhonePhoneInput = htsdLlPhonePhoneInput;
    this.htsdTvPhoneAccount = htsdTvPhoneAccount;
    this.htsdTvPhoneProblem = htsdTvPhoneProblem;
    this.htsdTvPhoneQuickRegister = htsdTvPhoneQuickRegister;
    this.htsdVPhoneSpilt = htsdVPhoneSpilt;
    this.imageView4 = imageView4;
    this.linearLayout4 = linearLayout4;
    this.loginBtn = loginBtn;
    this.phoneEt = phoneEt;
    this.privateAgreeTv = privateAgreeTv;
    this.regCb = regCb;
    this.userAgreeTv = userAgreeTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind, unchanged.
    return rootView;
  }

  @NonNull
  public static HtsdLoginPhoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so parent-derived layout params are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdLoginPhoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; with true, inflate would return
    // parent, which bind would then store as the root.
    View root = inflater.inflate(R.layout.htsd_login_phone_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdLoginPhoneViewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block, and the block ends in a return, so control
    // reaches the code after it only through a break.
    missingId: {
      id = R.id.agreeTv;
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.andTv;
      TextView andTv = ViewBindings.findChildViewById(rootView, id);
      if (andTv == null) {
        break missingId;
      }

      id = R.id.htsd_iv_phone_background;
      ImageView htsdIvPhoneBackground = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvPhoneBackground == null) {
        break missingId;
      }

      id = R.id.htsd_iv_phone_down;
      ImageView htsdIvPhoneDown = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvPhoneDown == null) {
        break missingId;
      }

      id = R.id.htsd_ll_phone_phone_input;
      ConstraintLayout htsdLlPhonePhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (htsdLlPhonePhoneInput == null) {
        break missingId;
      }

      id = R.id.htsd_tv_phone_account;
      TextView htsdTvPhoneAccount = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvPhoneAccount == null) {
        break missingId;
      }

      id = R.id.htsd_tv_phone_problem;
      TextView htsdTvPhoneProblem = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvPhoneProblem == null) {
        break missingId;
      }

      id = R.id.htsd_tv_phone_quick_register;
      TextView htsdTvPhoneQuickRegister = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvPhoneQuickRegister == null) {
        break missingId;
      }

      id = R.id.htsd_v_phone_spilt;
      View htsdVPhoneSpilt = ViewBindings.findChildViewById(rootView, id);
      if (htsdVPhoneSpilt == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // If loginBtn and phoneEt were both missing, id would hold R.id.loginBtn at the break
      // because it is checked first, and phoneEt would never be looked up.
      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.privateAgreeTv;
      TextView privateAgreeTv = ViewBindings.findChildViewById(rootView, id);
      if (privateAgreeTv == null) {
        break missingId;
      }

      id = R.id.regCb;
      CheckBox regCb = ViewBindings.findChildViewById(rootView, id);
      if (regCb == null) {
        break missingId;
      }

      id = R.id.userAgreeTv;
      TextView userAgreeTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreeTv == null) {
        break missingId;
      }

      // Reached only after all 16 lookups succeed.
      return new HtsdLoginPhoneViewBinding(rootView, agreeTv, andTv, htsdIvPhoneBackground,
          htsdIvPhoneDown, htsdLlPhonePhoneInput, htsdTvPhoneAccount, htsdTvPhoneProblem,
          htsdTvPhoneQuickRegister, htsdVPhoneSpilt, imageView4, linearLayout4, loginBtn, phoneEt,
          privateAgreeTv, regCb, userAgreeTv);
    }
    // id identifies the missing view, and getResourceName gives its package:type/entry string, so
    // a missing phoneEt yields a message ending in id/phoneEt.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id is signalled with NullPointerException rather than by
    // returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
