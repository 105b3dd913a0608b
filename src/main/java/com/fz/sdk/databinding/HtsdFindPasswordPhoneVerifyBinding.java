/*
 * Gives typed access to the views of the htsd_find_password_phone_verify layout, whose root is a
 * RoundedConstraintLayout: two buttons, two text inputs, three images, two input rows and two
 * texts. Both inflate overloads produce the tree and pass its root to bind. bind resolves each
 * required id in a fixed order and then builds the binding through the private constructor. If any
 * id is absent it throws a NullPointerException carrying that id's resource name, so no partly
 * filled binding is ever returned.
 */
package com.fz.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fz.sdk.R;
import com.caltetro.sdk.views.RoundedConstraintLayout;

public final class HtsdFindPasswordPhoneVerifyBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final Button htsdBtPhoneVerifyNext;

  @NonNull
  public final Button htsdBtPhoneVerifySend;

  /**
   * Declared as EditText, so the view found for htsd_et_phone_verify_code must be an EditText or a
   * subclass; any other widget fails with a ClassCastException at its assignment in bind.
   */
  @NonNull
  public final EditText htsdEtPhoneVerifyCode;

  @NonNull
  public final EditText htsdEtPhoneVerifyPhone;

  @NonNull
  public final ImageView htsdIvPhoneVerifyBack;

  @NonNull
  public final ImageView htsdIvPhoneVerifyCodeLogo;

  @NonNull
  public final ImageView htsdIvPhoneVerifyPhoneLogo;

  @NonNull
  public final LinearLayout htsdLlPhoneVerifyCodeInput;

  @NonNull
  public final LinearLayout htsdLlPhoneVerifyPhoneInput;

  @NonNull
  public final TextView htsdTvPhoneVerifyProblem;

  @NonNull
  public final TextView htsdTvPhoneVerifyTitle;

  private HtsdFindPasswordPhoneVerifyBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull Button htsdBtPhoneVerifyNext, @NonNull Button htsdBtPhoneVerifySend,
      @NonNull EditText htsdEtPhoneVerifyCode, @NonNull EditText htsdEtPhoneVerifyPhone,
      @NonNull ImageView htsdIvPhoneVerifyBack, @NonNull ImageView htsdIvPhoneVerifyCodeLogo,
      @NonNull ImageView htsdIvPhoneVerifyPhoneLogo,
      @NonNull LinearLayout htsdLlPhoneVerifyCodeInput,
      @NonNull LinearLayout htsdLlPhoneVerifyPhoneInput,
      @NonNull TextView htsdTvPhoneVerifyProblem, @NonNull TextView htsdTvPhoneVerifyTitle) {
    this.rootView = rootView;
    this.htsdBtPhoneVerifyNext = htsdBtPhoneVerifyNext;
    this.htsdBtPhoneVerifySend = htsdBtPhoneVerifySend;
    this.htsdEtPhoneVerifyCode = htsdEtPhoneVerifyCode;
    this.htsdEtPhoneVerifyPhone = htsdEtPhoneVerifyPhone;
    this.htsdIvPhoneVerifyBack = htsdIvPhoneVerifyBack;
    this.htsdIvPhoneVerifyCodeLogo = htsdIvPhoneVerifyCodeLogo;
    this.htsdIvPhoneVerifyPhoneLogo = htsdIvPhoneVerifyPhoneLogo;
    this.htsdLlPhoneVerifyCodeInput = htsdLlPhoneVerifyCodeInput;
    this.htsdLlPhoneVerifyPhoneInput = htsdLlPhoneVerifyPhoneInput;
    this.htsdTvPhoneVerifyProblem = htsdTvPhoneVerifyProblem;
    this.htsdTvPhoneVerifyTitle = htsdTvPhoneVerifyTitle;
  }

  /**
   * The return type is narrowed to RoundedConstraintLayout, the same object passed to bind, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdFindPasswordPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a container; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdFindPasswordPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned instead of parent. Attaching
    // happens just below, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.htsd_find_password_phone_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdFindPasswordPhoneVerifyBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.htsd_bt_phone_verify_next;
      // findChildViewById looks only below rootView. If rootView is not a ViewGroup, this first
      // lookup returns null and the error names htsd_bt_phone_verify_next.
      Button htsdBtPhoneVerifyNext = ViewBindings.findChildViewById(rootView, id);
      if (htsdBtPhoneVerifyNext == null) {
        break missingId;
      }

      id = R.id.htsd_bt_phone_verify_send;
      Button htsdBtPhoneVerifySend = ViewBindings.findChildViewById(rootView, id);
      if (htsdBtPhoneVerifySend == null) {
        break missingId;
      }

      id = R.id.htsd_et_phone_verify_code;
      EditText htsdEtPhoneVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (htsdEtPhoneVerifyCode == null) {
        break missingId;
      }

      id = R.id.htsd_et_phone_verify_phone;
      EditText htsdEtPhoneVerifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (htsdEtPhoneVerifyPhone == null) {
        break missingId;
      }

      id = R.id.htsd_iv_phone_verify_back;
      ImageView htsdIvPhoneVerifyBack = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvPhoneVerifyBack == null) {
        break missingId;
      }

      id = R.id.htsd_iv_phone_verify_code_logo;
      ImageView htsdIvPhoneVerifyCodeLogo = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvPhoneVerifyCodeLogo == null) {
        break missingId;
      }

      id = R.id.htsd_iv_phone_verify_phone_logo;
      ImageView htsdIvPhoneVerifyPhoneLogo = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvPhoneVerifyPhoneLogo == null) {
        break missingId;
      }

      id = R.id.htsd_ll_phone_verify_code_input;
      LinearLayout htsdLlPhoneVerifyCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (htsdLlPhoneVerifyCodeInput == null) {
        break missingId;
      }

      id = R.id.htsd_ll_phone_verify_phone_input;
      LinearLayout htsdLlPhoneVerifyPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (htsdLlPhoneVerifyPhoneInput == null) {
        break missingId;
      }

      id = R.id.htsd_tv_phone_verify_problem;
      TextView htsdTvPhoneVerifyProblem = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvPhoneVerifyProblem == null) {
        break missingId;
      }

      id = R.id.htsd_tv_phone_verify_title;
      TextView htsdTvPhoneVerifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvPhoneVerifyTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a RoundedConstraintLayout. It runs only after all eleven
      // lookups succeed, so a root of the wrong type gives a ClassCastException, not the
      // missing-view error.
      return new HtsdFindPasswordPhoneVerifyBinding((RoundedConstraintLayout) rootView,
          htsdBtPhoneVerifyNext, htsdBtPhoneVerifySend, htsdEtPhoneVerifyCode,
          htsdEtPhoneVerifyPhone, htsdIvPhoneVerifyBack, htsdIvPhoneVerifyCodeLogo,
          htsdIvPhoneVerifyPhoneLogo, htsdLlPhoneVerifyCodeInput, htsdLlPhoneVerifyPhoneInput,
          htsdTvPhoneVerifyProblem, htsdTvPhoneVerifyTitle);
    }
    // The id left by the break, for example htsd_tv_phone_verify_title when only that view is
    // missing, is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
