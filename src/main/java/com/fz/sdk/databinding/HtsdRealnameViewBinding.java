/*
 * Wraps one inflated layout and exposes its root plus twelve child views as typed final fields, so
 * callers reach them without repeated id lookups. Both inflate overloads lead to the
 * three-argument one, which inflates htsd_realname_view and passes its root to bind. bind looks up
 * each child in a fixed order and only then calls the private constructor. A binding therefore
 * either holds every required view or is never created, because the first absent id ends in an
 * exception that names it.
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

public final class HtsdRealnameViewBinding implements ViewBinding {
  /**
   * Typed as RoundedConstraintLayout because bind casts the root to that class; a root of any
   * other class fails with ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  private final RoundedConstraintLayout rootView;

  /**
   * Each public field is set once from bind's lookup of the matching id, so it is non-null for the
   * life of the binding.
   */
  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final Button htsdBtnReal;

  @NonNull
  public final EditText htsdEdtCard;

  @NonNull
  public final EditText htsdEdtName;

  @NonNull
  public final ImageView htsdIvCard;

  @NonNull
  public final ImageView htsdIvName;

  @NonNull
  public final LinearLayout htsdRlCard;

  @NonNull
  public final LinearLayout htsdRlName;

  @NonNull
  public final TextView htsdTvRealnameAccount;

  @NonNull
  public final TextView questionIv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView8;

  /**
   * Private, so instances only come from bind, which has already checked all twelve children.
   */
  private HtsdRealnameViewBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull ImageView deleteIv, @NonNull Button htsdBtnReal, @NonNull EditText htsdEdtCard,
      @NonNull EditText htsdEdtName, @NonNull ImageView htsdIvCard, @NonNull ImageView htsdIvName,
      @NonNull LinearLayout htsdRlCard, @NonNull LinearLayout htsdRlName,
      @NonNull TextView htsdTvRealnameAccount, @NonNull TextView questionIv,
      @NonNull TextView textView, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.htsdBtnReal = htsdBtnReal;
    this.htsdEdtCard = htsdEdtCard;
    this.htsdEdtName = htsdEdtName;
    this.htsdIvCard = htsdIvCard;
    this.htsdIvName = htsdIvName;
    this.htsdRlCard = htsdRlCard;
    this.htsdRlName = htsdRlName;
    this.htsdTvRealnameAccount = htsdTvRealnameAccount;
    this.questionIv = questionIv;
    this.textView = textView;
    this.textView8 = textView8;
  }

  /**
   * Narrows ViewBinding's View return type to the layout's root class, so callers need no cast.
   */
  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdRealnameViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdRealnameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // while still returning the layout's own root, which bind needs; attaching is then done by
    // hand. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.htsd_realname_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdRealnameViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below and skips the
    // return; id then holds the id that was not found.
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.htsd_btn_real;
      Button htsdBtnReal = ViewBindings.findChildViewById(rootView, id);
      if (htsdBtnReal == null) {
        break missingId;
      }

      id = R.id.htsd_edt_card;
      EditText htsdEdtCard = ViewBindings.findChildViewById(rootView, id);
      if (htsdEdtCard == null) {
        break missingId;
      }

      id = R.id.htsd_edt_name;
      EditText htsdEdtName = ViewBindings.findChildViewById(rootView, id);
      if (htsdEdtName == null) {
        break missingId;
      }

      id = R.id.htsd_iv_card;
      ImageView htsdIvCard = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvCard == null) {
        break missingId;
      }

      id = R.id.htsd_iv_name;
      ImageView htsdIvName = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvName == null) {
        break missingId;
      }

      id = R.id.htsd_rl_card;
      LinearLayout htsdRlCard = ViewBindings.findChildViewById(rootView, id);
      if (htsdRlCard == null) {
        break missingId;
      }

      id = R.id.htsd_rl_name;
      LinearLayout htsdRlName = ViewBindings.findChildViewById(rootView, id);
      if (htsdRlName == null) {
        break missingId;
      }

      id = R.id.htsd_tv_realname_account;
      TextView htsdTvRealnameAccount = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvRealnameAccount == null) {
        break missingId;
      }

      id = R.id.questionIv;
      TextView questionIv = ViewBindings.findChildViewById(rootView, id);
      if (questionIv == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      return new HtsdRealnameViewBinding((RoundedConstraintLayout) rootView, deleteIv, htsdBtnReal,
          htsdEdtCard, htsdEdtName, htsdIvCard, htsdIvName, htsdRlCard, htsdRlName,
          htsdTvRealnameAccount, questionIv, textView, textView8);
    }
    // Example: if deleteIv and htsd_btn_real are found but htsd_edt_card is not, id is
    // htsd_edt_card and the message ends with its full name in package:id/htsd_edt_card form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
