/*
 * Wraps the phone binding screen's views in typed final fields. inflate builds the view tree from
 * htsd_account_bindphone_view and hands it to bind. bind looks up ten child views by ID in a fixed
 * order and wraps them together with the root, which must be a RoundedConstraintLayout. Every
 * field is resolved once at bind time, so a binding keeps those views for as long as it lives. If
 * the layout lacks any one of the IDs, the whole bind fails with a NullPointerException.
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

public final class HtsdAccountBindphoneViewBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final Button htsdBtBindPhoneSend;

  @NonNull
  public final EditText htsdEtBindPhoneCode;

  @NonNull
  public final EditText htsdEtBindPhonePhone;

  @NonNull
  public final ImageView htsdIvBindPhoneBack;

  @NonNull
  public final ImageView htsdIvBindPhoneCodeIcon;

  @NonNull
  public final ImageView htsdIvBindPhonePhoneIcon;

  @NonNull
  public final TextView htsdIvBindPhoneTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private HtsdAccountBindphoneViewBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull Button confirmBtn, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull Button htsdBtBindPhoneSend,
      @NonNull EditText htsdEtBindPhoneCode, @NonNull EditText htsdEtBindPhonePhone,
      @NonNull ImageView htsdIvBindPhoneBack, @NonNull ImageView htsdIvBindPhoneCodeIcon,
      @NonNull ImageView htsdIvBindPhonePhoneIcon, @NonNull TextView htsdIvBindPhoneTitle) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.htsdBtBindPhoneSend = htsdBtBindPhoneSend;
    this.htsdEtBindPhoneCode = htsdEtBindPhoneCode;
    this.htsdEtBindPhonePhone = htsdEtBindPhonePhone;
    this.htsdIvBindPhoneBack = htsdIvBindPhoneBack;
    this.htsdIvBindPhoneCodeIcon = htsdIvBindPhoneCodeIcon;
    this.htsdIvBindPhonePhoneIcon = htsdIvBindPhonePhoneIcon;
    this.htsdIvBindPhoneTitle = htsdIvBindPhoneTitle;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdAccountBindphoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: with no parent, the root gets no layout params from one and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdAccountBindphoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so the parent is used only to create
    // layout params. When attachToParent is true, parent must be non-null for the addView call
    // below.
    View root = inflater.inflate(R.layout.htsd_account_bindphone_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdAccountBindphoneViewBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup stores its ID in id first, so breaking out leaves id naming the
    // first missing view in this order. For example, if confirmBtn and constraintLayout exist but
    // constraintLayout2 does not, id ends as R.id.constraintLayout2 and the seven later lookups
    // never run.
    missingId: {
      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.htsd_bt_bind_phone_send;
      Button htsdBtBindPhoneSend = ViewBindings.findChildViewById(rootView, id);
      if (htsdBtBindPhoneSend == null) {
        break missingId;
      }

      id = R.id.htsd_et_bind_phone_code;
      EditText htsdEtBindPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (htsdEtBindPhoneCode == null) {
        break missingId;
      }

      id = R.id.htsd_et_bind_phone_phone;
      EditText htsdEtBindPhonePhone = ViewBindings.findChildViewById(rootView, id);
      if (htsdEtBindPhonePhone == null) {
        break missingId;
      }

      id = R.id.htsd_iv_bind_phone_back;
      ImageView htsdIvBindPhoneBack = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvBindPhoneBack == null) {
        break missingId;
      }

      id = R.id.htsd_iv_bind_phone_code_icon;
      ImageView htsdIvBindPhoneCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvBindPhoneCodeIcon == null) {
        break missingId;
      }

      id = R.id.htsd_iv_bind_phone_phone_icon;
      ImageView htsdIvBindPhonePhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvBindPhonePhoneIcon == null) {
        break missingId;
      }

      id = R.id.htsd_iv_bind_phone_title;
      TextView htsdIvBindPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvBindPhoneTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // layout's root is of some other type.
      return new HtsdAccountBindphoneViewBinding((RoundedConstraintLayout) rootView, confirmBtn,
          constraintLayout, constraintLayout2, htsdBtBindPhoneSend, htsdEtBindPhoneCode,
          htsdEtBindPhonePhone, htsdIvBindPhoneBack, htsdIvBindPhoneCodeIcon,
          htsdIvBindPhonePhoneIcon, htsdIvBindPhoneTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
