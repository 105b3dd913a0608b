/*
 * Binds the change-phone tip screen: a Button, an ImageView and three TextViews under a
 * RoundedConstraintLayout root. inflate builds the tree from htsd_change_phone_tip, and bind looks
 * up the five children by ID in a fixed order. bind calls the private constructor only when all
 * five are found. Otherwise it throws a NullPointerException naming the first missing one.
 */
package com.fz.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fz.sdk.R;
import com.caltetro.sdk.views.RoundedConstraintLayout;

public final class HtsdChangePhoneTipBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final Button htsdBtPhoneChangeNext;

  @NonNull
  public final ImageView htsdIvPhoneChangeBack;

  @NonNull
  public final TextView htsdTvPhoneChangeContent;

  @NonNull
  public final TextView htsdTvPhoneChangeProblem;

  @NonNull
  public final TextView htsdTvPhoneChangeTitle;

  /**
   * The fields are final and set only here, so a binding always points at the views found at bind
   * time.
   */
  private HtsdChangePhoneTipBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull Button htsdBtPhoneChangeNext, @NonNull ImageView htsdIvPhoneChangeBack,
      @NonNull TextView htsdTvPhoneChangeContent, @NonNull TextView htsdTvPhoneChangeProblem,
      @NonNull TextView htsdTvPhoneChangeTitle) {
    this.rootView = rootView;
    this.htsdBtPhoneChangeNext = htsdBtPhoneChangeNext;
    this.htsdIvPhoneChangeBack = htsdIvPhoneChangeBack;
    this.htsdTvPhoneChangeContent = htsdTvPhoneChangeContent;
    this.htsdTvPhoneChangeProblem = htsdTvPhoneChangeProblem;
    this.htsdTvPhoneChangeTitle = htsdTvPhoneChangeTitle;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdChangePhoneTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view: there is no parent to derive layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdChangePhoneTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never attaches the view itself. The
    // explicit addView does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.htsd_change_phone_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdChangePhoneTipBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before searching, so after a break id holds the first absent one.
    // If htsd_bt_phone_change_next is present but htsd_iv_phone_change_back is not, the three text
    // lookups never run and the message names htsd_iv_phone_change_back.
    missingId: {
      id = R.id.htsd_bt_phone_change_next;
      Button htsdBtPhoneChangeNext = ViewBindings.findChildViewById(rootView, id);
      if (htsdBtPhoneChangeNext == null) {
        break missingId;
      }

      id = R.id.htsd_iv_phone_change_back;
      ImageView htsdIvPhoneChangeBack = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvPhoneChangeBack == null) {
        break missingId;
      }

      id = R.id.htsd_tv_phone_change_content;
      TextView htsdTvPhoneChangeContent = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvPhoneChangeContent == null) {
        break missingId;
      }

      id = R.id.htsd_tv_phone_change_problem;
      TextView htsdTvPhoneChangeProblem = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvPhoneChangeProblem == null) {
        break missingId;
      }

      id = R.id.htsd_tv_phone_change_title;
      TextView htsdTvPhoneChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvPhoneChangeTitle == null) {
        break missingId;
      }

      return new HtsdChangePhoneTipBinding((RoundedConstraintLayout) rootView, htsdBtPhoneChangeNext,
          htsdIvPhoneChangeBack, htsdTvPhoneChangeContent, htsdTvPhoneChangeProblem,
          htsdTvPhoneChangeTitle);
    }
    // getResourceName gives the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
