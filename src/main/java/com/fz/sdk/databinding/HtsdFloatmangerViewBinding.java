/*
 * Binds the views of the htsd_floatmanger_view layout to typed fields in one pass. Either inflate
 * overload creates the root, optionally adds it to a parent, then hands it to bind. bind looks up
 * fifteen descendant views by id in a fixed order and either builds the binding or throws, naming
 * the first id it could not find. An instance only holds references set once by the private
 * constructor and keeps no other state.
 */
package com.fz.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fz.sdk.R;

public final class HtsdFloatmangerViewBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind stores whatever root it receives without casting it, so
   * getRoot returns that same object whatever its class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView htsdIvFloatClose;

  @NonNull
  public final ImageView htsdIvFloatPic;

  @NonNull
  public final TextView htsdTvFloatAccount;

  @NonNull
  public final TextView htsdTvFloatAccountHint;

  @NonNull
  public final TextView htsdTvFloatBindPhone;

  @NonNull
  public final TextView htsdTvFloatChangeAccount;

  @NonNull
  public final TextView htsdTvFloatChangePassword;

  @NonNull
  public final TextView htsdTvFloatGift;

  @NonNull
  public final TextView htsdTvFloatPrivacy;

  /**
   * Declared as an ImageView even though its name carries the Tv prefix; bind assigns the lookup
   * result to this type, so a view of another class under htsd_tv_float_realname would fail with a
   * ClassCastException there.
   */
  @NonNull
  public final ImageView htsdTvFloatRealname;

  @NonNull
  public final TextView htsdTvFloatReward;

  @NonNull
  public final TextView htsdTvFloatService;

  @NonNull
  public final TextView htsdTvFloatUnsubscribe;

  @NonNull
  public final TextView htsdTvFloatUserAgreement;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Private so that instances come only from bind, after every required view has been found
   * non-null.
   */
  private HtsdFloatmangerViewBinding(@NonNull View rootView,
      @NonNull ImageView htsdIvFloatClose, @NonNull ImageView htsdIvFloatPic,
      @NonNull TextView htsdTvFloatAccount, @NonNull TextView htsdTvFloatAccountHint,
      @NonNull TextView htsdTvFloatBindPhone, @NonNull TextView htsdTvFloatChangeAccount,
      @NonNull TextView htsdTvFloatChangePassword, @NonNull TextView htsdTvFloatGift,
      @NonNull TextView htsdTvFloatPrivacy, @NonNull ImageView htsdTvFloatRealname,
      @NonNull TextView htsdTvFloatReward, @NonNull TextView htsdTvFloatService,
      @NonNull TextView htsdTvFloatUnsubscribe, @NonNull TextView htsdTvFloatUserAgreement,
      @NonNull LinearLayout linearLayout3) {
    this.rootView = rootView;
    this.htsdIvFloatClose = htsdIvFloatClose;
    this.htsdIvFloatPic = htsdIvFloatPic;
    this.htsdTvFloatAccount = htsdTvFloatAccount;
    this.htsdTvFloatAccountHint = htsdTvFloatAccountHint;
    this.htsdTvFloatBindPhone = htsdTvFloatBindPhone;
    this.htsdTvFloatChangeAccount = htsdTvFloatChangeAccount;
    this.htsdTvFloatChangePassword = htsdTvFloatChangePassword;
    this.htsdTvFloatGift = htsdTvFloatGift;
    this.htsdTvFloatPrivacy = htsdTvFloatPrivacy;
    this.htsdTvFloatRealname = htsdTvFloatRealname;
    this.htsdTvFloatReward = htsdTvFloatReward;
    this.htsdTvFloatService = htsdTvFloatService;
    this.htsdTvFloatUnsubscribe = htsdTvFloatUnsubscribe;
    this.htsdTvFloatUserAgreement = htsdTvFloatUserAgreement;
    this.linearLayout3 = linearLayout3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new instance of the generated binding class.
   */
  @NonNull
  public static HtsdFloatmangerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout into the specified parent.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent Optional parent to attach the inflated view.
   * @param attachToParent Whether to attach to the optional parent.
   * @return A new instance of the generated binding class.
   */
  @NonNull
  public static HtsdFloatmangerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root;
    // attachToRoot stays false so inflate returns the new root rather than the parent, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.htsd_floatmanger_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere from the same layout; findChildViewById searches only
   * the children of rootView and their descendants, so a root that is not a ViewGroup, or a
   * required view that is the root itself, counts as missing.
   */
  @NonNull
  public static HtsdFloatmangerViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so on a break id still holds the id that failed;
    // lookups run in the order written, so if both htsd_iv_float_pic and linearLayout3 are absent
    // the error names htsd_iv_float_pic.
    missingId: {
      id = R.id.htsd_iv_float_close;
      ImageView htsdIvFloatClose = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvFloatClose == null) {
        break missingId;
      }

      id = R.id.htsd_iv_float_pic;
      ImageView htsdIvFloatPic = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvFloatPic == null) {
        break missingId;
      }

      id = R.id.htsd_tv_float_account;
      TextView htsdTvFloatAccount = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvFloatAccount == null) {
        break missingId;
      }

      id = R.id.htsd_tv_float_account_hint;
      TextView htsdTvFloatAccountHint = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvFloatAccountHint == null) {
        break missingId;
      }

      id = R.id.htsd_tv_float_bind_phone;
      TextView htsdTvFloatBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvFloatBindPhone == null) {
        break missingId;
      }

      id = R.id.htsd_tv_float_change_account;
      TextView htsdTvFloatChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvFloatChangeAccount == null) {
        break missingId;
      }

      id = R.id.htsd_tv_float_change_password;
      TextView htsdTvFloatChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvFloatChangePassword == null) {
        break missingId;
      }

      id = R.id.htsd_tv_float_gift;
      TextView htsdTvFloatGift = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvFloatGift == null) {
        break missingId;
      }

      id = R.id.htsd_tv_float_privacy;
      TextView htsdTvFloatPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvFloatPrivacy == null) {
        break missingId;
      }

      id = R.id.htsd_tv_float_realname;
      ImageView htsdTvFloatRealname = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvFloatRealname == null) {
        break missingId;
      }

      id = R.id.htsd_tv_float_reward;
      TextView htsdTvFloatReward = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvFloatReward == null) {
        break missingId;
      }

      id = R.id.htsd_tv_float_service;
      TextView htsdTvFloatService = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvFloatService == null) {
        break missingId;
      }

      id = R.id.htsd_tv_float_unsubscribe;
      TextView htsdTvFloatUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvFloatUnsubscribe == null) {
        break missingId;
      }

      id = R.id.htsd_tv_float_user_agreement;
      TextView htsdTvFloatUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvFloatUserAgreement == null) {
        break missingId;
      }

      // The last required view; only when this one is also found does control reach the
      // constructor.
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views; rootView is passed through
      // without a cast.
      return new HtsdFloatmangerViewBinding(rootView, htsdIvFloatClose, htsdIvFloatPic,
          htsdTvFloatAccount, htsdTvFloatAccountHint, htsdTvFloatBindPhone,
          htsdTvFloatChangeAccount, htsdTvFloatChangePassword, htsdTvFloatGift, htsdTvFloatPrivacy,
          htsdTvFloatRealname, htsdTvFloatReward, htsdTvFloatService, htsdTvFloatUnsubscribe,
          htsdTvFloatUserAgreement, linearLayout3);
    }
    // Reached only through a break, so id is the first missing one; getResourceName turns it into
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers get either a binding with every field set or no
    // binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
