/*
 * Holds typed references to every view of the set-password layout, so calling code can reach them
 * without repeated id lookups. Both inflate methods end in bind, and bind can also take a view
 * that is already inflated. bind looks up twelve child views by id and throws if any of them is
 * absent. The constructor is private, so bind is the only place an instance is built, and each
 * public field is final and set once there. getRoot returns the rounded layout that holds the
 * whole hierarchy.
 */
package com.fz.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fz.sdk.R;
import com.caltetro.sdk.views.RoundedConstraintLayout;

public final class HtsdSetPasswordBinding implements ViewBinding {
  /**
   * The root must be a RoundedConstraintLayout, because bind casts the given view to that type
   * once every child lookup has succeeded.
   */
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final Button htsdBtSetPasswordNext;

  @NonNull
  public final EditText htsdEtSetPasswordConfirm;

  @NonNull
  public final EditText htsdEtSetPasswordPassword;

  @NonNull
  public final ImageView htsdIvSetPasswordBack;

  @NonNull
  public final ImageView htsdIvSetPasswordCodeLogo;

  @NonNull
  public final ImageView htsdIvSetPasswordConfirmShow;

  @NonNull
  public final ImageView htsdIvSetPasswordPhoneLogo;

  @NonNull
  public final ImageView htsdIvSetPasswordShow;

  @NonNull
  public final ConstraintLayout htsdLlSetPasswordConfirm;

  @NonNull
  public final ConstraintLayout htsdLlSetPasswordPhoneInput;

  @NonNull
  public final TextView htsdTvSetPasswordProblem;

  @NonNull
  public final TextView htsdTvSetPasswordTitle;

  /**
   * Called only from bind after all twelve lookups succeeded, so none of these arguments is null.
   */
  private HtsdSetPasswordBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull Button htsdBtSetPasswordNext, @NonNull EditText htsdEtSetPasswordConfirm,
      @NonNull EditText htsdEtSetPasswordPassword, @NonNull ImageView htsdIvSetPasswordBack,
      @NonNull ImageView htsdIvSetPasswordCodeLogo, @NonNull ImageView htsdIvSetPasswordConfirmShow,
      @NonNull ImageView htsdIvSetPasswordPhoneLogo, @NonNull ImageView htsdIvSetPasswordShow,
      @NonNull ConstraintLayout htsdLlSetPasswordConfirm,
      @NonNull ConstraintLayout htsdLlSetPasswordPhoneInput,
      @NonNull TextView htsdTvSetPasswordProblem, @NonNull TextView htsdTvSetPasswordTitle) {
    this.rootView = rootView;
    this.htsdBtSetPasswordNext = htsdBtSetPasswordNext;
    this.htsdEtSetPasswordConfirm = htsdEtSetPasswordConfirm;
    this.htsdEtSetPasswordPassword = htsdEtSetPasswordPassword;
    this.htsdIvSetPasswordBack = htsdIvSetPasswordBack;
    this.htsdIvSetPasswordCodeLogo = htsdIvSetPasswordCodeLogo;
    this.htsdIvSetPasswordConfirmShow = htsdIvSetPasswordConfirmShow;
    this.htsdIvSetPasswordPhoneLogo = htsdIvSetPasswordPhoneLogo;
    this.htsdIvSetPasswordShow = htsdIvSetPasswordShow;
    this.htsdLlSetPasswordConfirm = htsdLlSetPasswordConfirm;
    this.htsdLlSetPasswordPhoneInput = htsdLlSetPasswordPhoneInput;
    this.htsdTvSetPasswordProblem = htsdTvSetPasswordProblem;
    this.htsdTvSetPasswordTitle = htsdTvSetPasswordTitle;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdSetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's XML layout attributes become layout params of the
    // parent's type; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.htsd_set_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdSetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the failing view's id. For example, if the title text view is missing,
    // id equals R.id.htsd_tv_set_password_title when control leaves the block. Lookups run in
    // field order and the first missing view stops the search, so only one missing id is reported.
    missingId: {
      id = R.id.htsd_bt_set_password_next;
      Button htsdBtSetPasswordNext = ViewBindings.findChildViewById(rootView, id);
      if (htsdBtSetPasswordNext == null) {
        break missingId;
      }

      id = R.id.htsd_et_set_password_confirm;
      EditText htsdEtSetPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (htsdEtSetPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.htsd_et_set_password_password;
      EditText htsdEtSetPasswordPassword = ViewBindings.findChildViewById(rootView, id);
      if (htsdEtSetPasswordPassword == null) {
        break missingId;
      }

      id = R.id.htsd_iv_set_password_back;
      ImageView htsdIvSetPasswordBack = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvSetPasswordBack == null) {
        break missingId;
      }

      id = R.id.htsd_iv_set_password_code_logo;
      ImageView htsdIvSetPasswordCodeLogo = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvSetPasswordCodeLogo == null) {
        break missingId;
      }

      id = R.id.htsd_iv_set_password_confirm_show;
      ImageView htsdIvSetPasswordConfirmShow = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvSetPasswordConfirmShow == null) {
        break missingId;
      }

      id = R.id.htsd_iv_set_password_phone_logo;
      ImageView htsdIvSetPasswordPhoneLogo = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvSetPasswordPhoneLogo == null) {
        break missingId;
      }

      id = R.id.htsd_iv_set_password_show;
      ImageView htsdIvSetPasswordShow = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvSetPasswordShow == null) {
        break missingId;
      }

      id = R.id.htsd_ll_set_password_confirm;
      ConstraintLayout htsdLlSetPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (htsdLlSetPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.htsd_ll_set_password_phone_input;
      ConstraintLayout htsdLlSetPasswordPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (htsdLlSetPasswordPhoneInput == null) {
        break missingId;
      }

      id = R.id.htsd_tv_set_password_problem;
      TextView htsdTvSetPasswordProblem = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvSetPasswordProblem == null) {
        break missingId;
      }

      id = R.id.htsd_tv_set_password_title;
      TextView htsdTvSetPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvSetPasswordTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their views; a root of any other type throws
      // ClassCastException at this cast.
      return new HtsdSetPasswordBinding((RoundedConstraintLayout) rootView, htsdBtSetPasswordNext,
          htsdEtSetPasswordConfirm, htsdEtSetPasswordPassword, htsdIvSetPasswordBack,
          htsdIvSetPasswordCodeLogo, htsdIvSetPasswordConfirmShow, htsdIvSetPasswordPhoneLogo,
          htsdIvSetPasswordShow, htsdLlSetPasswordConfirm, htsdLlSetPasswordPhoneInput,
          htsdTvSetPasswordProblem, htsdTvSetPasswordTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. The
    // unchecked NullPointerException reaches callers that do not catch it at inflation time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
