/*
 * Collects the 21 required child views of R.layout.htsd_login_main_view into public final fields
 * for callers to read and wire up; among them are two EditTexts, a CheckBox and a Button. inflate
 * creates the view tree, optionally adds it to a parent, and passes the root to bind. bind checks
 * every id in declaration order and either constructs the binding or throws, naming the first id
 * it could not find. The root is kept as a plain View, so no cast is applied to it.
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

public final class HtsdLoginMainViewBinding implements ViewBinding {
  /**
   * Typed as View rather than a specific layout class, so getRoot returns View and bind accepts a
   * root of any type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final TextView andTv;

  @NonNull
  public final ImageView htsdIvAccountBack;

  @NonNull
  public final ImageView htsdIvAccountBackground;

  @NonNull
  public final ImageView htsdIvAccountDown;

  @NonNull
  public final ImageView htsdIvAccountShow;

  @NonNull
  public final ConstraintLayout htsdLlAccountPasswordInput;

  @NonNull
  public final ConstraintLayout htsdLlAccountUserInput;

  @NonNull
  public final TextView htsdTvAccountForgotPwd;

  @NonNull
  public final TextView htsdTvAccountPhoneLogin;

  @NonNull
  public final TextView htsdTvAccountProblem;

  /**
   * A plain View field: bind checks only that a view with this id exists, not which subclass it
   * is.
   */
  @NonNull
  public final View htsdVAccountSpilt;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final TextView privateAgreeTv;

  @NonNull
  public final CheckBox regCb;

  @NonNull
  public final TextView userAgreeTv;

  @NonNull
  public final EditText usernameEt;

  /**
   * Only bind calls this, after confirming that all 21 views exist, so every field is non-null
   * once construction finishes.
   */
  private HtsdLoginMainViewBinding(@NonNull View rootView, @NonNull TextView agreeTv,
      @NonNull TextView andTv, @NonNull ImageView htsdIvAccountBack,
      @NonNull ImageView htsdIvAccountBackground, @NonNull ImageView htsdIvAccountDown,
      @NonNull ImageView htsdIvAccountShow,
      @NonNull ConstraintLayout htsdLlAccountPasswordInput,
      @NonNull ConstraintLayout htsdLlAccountUserInput,
      @NonNull TextView htsdTvAccountForgotPwd, @NonNull TextView htsdTvAccountPhoneLogin,
      @NonNull TextView htsdTvAccountProblem, @NonNull View htsdVAccountSpilt,
      @NonNull ImageView imageView11, @NonNull ImageView imageView4,
      @NonNull LinearLayout linearLayout4, @NonNull Button loginBtn,
      @NonNull EditText passwordEt, @NonNull TextView privateAgreeTv, @NonNull CheckBox regCb,
      @NonNull TextView userAgreeTv, @NonNull EditText usernameEt) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.andTv = andTv;
    this.htsdIvAccountBack = htsdIvAccountBack;
    this.htsdIvAccountBackground = htsdIvAccountBackground;
    this.htsdIvAccountDown = htsdIvAccountDown;
    this.htsdIvAccountShow = htsdIvAccountShow;
    this.htsdLlAccountPasswordInput = htsdLlAccountPasswordInput;
    this.htsdLlAccountUserInput = htsdLlAccountUserInput;
    this.htsdTvAccountForgotPwd = htsdTvAccountForgotPwd;
    this.htsdTvAccountPhoneLogin = htsdTvAccountPhoneLogin;
    this.htsdTvAccountProblem = htsdTvAccountProblem;
    this.htsdVAccountSpilt = htsdVAccountSpilt;
    this.imageView11 = imageView11;
    this.imageView4 = imageView4;
    this.linearLayout4 = linearLayout4;
    this.loginBtn = loginBtn;
    this.passwordEt = passwordEt;
    this.privateAgreeTv = privateAgreeTv;
    this.regCb = regCb;
    this.userAgreeTv = userAgreeTv;
    this.usernameEt = usernameEt;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same root that was passed to bind; when attachToParent was true, it has already
    // been added to parent.
    return rootView;
  }

  @NonNull
  public static HtsdLoginMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root's layout_ attributes have no parent to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdLoginMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the layout root rather
    // than parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.htsd_login_main_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise a NullPointerException
      // is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdLoginMainViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the error path below and skips the
    // constructor call, so reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.agreeTv;
      // findChildViewById searches below rootView and yields null when nothing matches; a match of
      // a different class fails at the assignment's implicit cast instead.
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.andTv;
      TextView andTv = ViewBindings.findChildViewById(rootView, id);
      if (andTv == null) {
        break missingId;
      }

      id = R.id.htsd_iv_account_back;
      ImageView htsdIvAccountBack = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvAccountBack == null) {
        break missingId;
      }

      id = R.id.htsd_iv_account_background;
      ImageView htsdIvAccountBackground = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvAccountBackground == null) {
        break missingId;
      }

      id = R.id.htsd_iv_account_down;
      ImageView htsdIvAccountDown = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvAccountDown == null) {
        break missingId;
      }

      id = R.id.htsd_iv_account_show;
      ImageView htsdIvAccountShow = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvAccountShow == null) {
        break missingId;
      }

      id = R.id.htsd_ll_account_password_input;
      ConstraintLayout htsdLlAccountPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (htsdLlAccountPasswordInput == null) {
        break missingId;
      }

      id = R.id.htsd_ll_account_user_input;
      ConstraintLayout htsdLlAccountUserInput = ViewBindings.findChildViewById(rootView, id);
      if (htsdLlAccountUserInput == null) {
        break missingId;
      }

      id = R.id.htsd_tv_account_forgot_pwd;
      TextView htsdTvAccountForgotPwd = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvAccountForgotPwd == null) {
        break missingId;
      }

      id = R.id.htsd_tv_account_phone_login;
      TextView htsdTvAccountPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvAccountPhoneLogin == null) {
        break missingId;
      }

      id = R.id.htsd_tv_account_problem;
      TextView htsdTvAccountProblem = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvAccountProblem == null) {
        break missingId;
      }

      id = R.id.htsd_v_account_spilt;
      View htsdVAccountSpilt = ViewBindings.findChildViewById(rootView, id);
      if (htsdVAccountSpilt == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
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

      id = R.id.loginBtn;
      // Order matters only for reporting: if both loginBtn and passwordEt are absent, the
      // exception names loginBtn because it is checked first.
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.passwordEt;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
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

      // This is the last lookup; once it succeeds, nothing further can fail before construction.
      id = R.id.usernameEt;
      EditText usernameEt = ViewBindings.findChildViewById(rootView, id);
      if (usernameEt == null) {
        break missingId;
      }

      // rootView is passed without a cast, unlike the bindings that narrow their root type.
      return new HtsdLoginMainViewBinding(rootView, agreeTv, andTv, htsdIvAccountBack,
          htsdIvAccountBackground, htsdIvAccountDown, htsdIvAccountShow,
          htsdLlAccountPasswordInput, htsdLlAccountUserInput, htsdTvAccountForgotPwd,
          htsdTvAccountPhoneLogin, htsdTvAccountProblem, htsdVAccountSpilt, imageView11,
          imageView4, linearLayout4, loginBtn, passwordEt, privateAgreeTv, regCb, userAgreeTv,
          usernameEt);
    }
    // getResourceName turns the int id into package:type/entry form. For example, a missing
    // usernameEt yields a message ending in id/usernameEt, and a missing agreeTv is reported
    // before any other check runs.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so callers that want to
    // catch a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
