/*
 * Wraps the inflated htsd_redpacket_activity layout and exposes its root plus sixteen child views
 * as typed final fields. The no-parent inflate delegates to the three-argument inflate, which
 * inflates the layout and hands the root to bind. bind resolves the children one by one and builds
 * the binding only when all are present. If any is absent, it throws with that id's resource name,
 * so a half-filled binding cannot exist.
 */
package com.fz.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fz.sdk.R;
import com.fz.sdk.common.views.VerticalMarqueeLayout;

public final class HtsdRedpacketActivityBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout because bind casts the root to it; a root of another class throws
   * ClassCastException once all children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field comes from the matching lookup in bind and is assigned once in the
   * constructor, so each is non-null while the binding exists.
   */
  @NonNull
  public final Button arkBtWithdraw;

  @NonNull
  public final ImageView arkIvRedpacketDetailBack;

  @NonNull
  public final TextView arkTvRepacketAmount;

  @NonNull
  public final TextView arkWithdrawTips;

  @NonNull
  public final TextView arkWithdrawTipsContent;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final VerticalMarqueeLayout marqueeRoot;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvInit;

  @NonNull
  public final TextView tvRoleId;

  @NonNull
  public final TextView tvRoleName;

  /**
   * Declared as plain View, so whatever view class sits under the view2 id is accepted without a
   * type check.
   */
  @NonNull
  public final View view2;

  /**
   * Private, so the only way to build one is through bind, after all sixteen lookups have returned
   * non-null views.
   */
  private HtsdRedpacketActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button arkBtWithdraw, @NonNull ImageView arkIvRedpacketDetailBack,
      @NonNull TextView arkTvRepacketAmount, @NonNull TextView arkWithdrawTips,
      @NonNull TextView arkWithdrawTipsContent, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull ImageView ivBack,
      @NonNull LinearLayout linearLayout7, @NonNull VerticalMarqueeLayout marqueeRoot,
      @NonNull TextView textView11, @NonNull TextView tvAccount, @NonNull TextView tvInit,
      @NonNull TextView tvRoleId, @NonNull TextView tvRoleName, @NonNull View view2) {
    this.rootView = rootView;
    this.arkBtWithdraw = arkBtWithdraw;
    this.arkIvRedpacketDetailBack = arkIvRedpacketDetailBack;
    this.arkTvRepacketAmount = arkTvRepacketAmount;
    this.arkWithdrawTips = arkWithdrawTips;
    this.arkWithdrawTipsContent = arkWithdrawTipsContent;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.ivBack = ivBack;
    this.linearLayout7 = linearLayout7;
    this.marqueeRoot = marqueeRoot;
    this.textView11 = textView11;
    this.tvAccount = tvAccount;
    this.tvInit = tvInit;
    this.tvRoleId = tvRoleId;
    this.tvRoleName = tvRoleName;
    this.view2 = view2;
  }

  /**
   * Returns the root as ConstraintLayout rather than View, sparing callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdRedpacketActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdRedpacketActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so it returns the layout root, not parent,
    // and bind gets the right view. Adding to parent happens afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.htsd_redpacket_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdRedpacketActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A null lookup breaks out of this block to the throw; a successful run returns from inside
    // it, so the throw is reached only on a miss.
    missingId: {
      id = R.id.ark_bt_withdraw;
      Button arkBtWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (arkBtWithdraw == null) {
        break missingId;
      }

      id = R.id.ark_iv_redpacket_detail_back;
      ImageView arkIvRedpacketDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (arkIvRedpacketDetailBack == null) {
        break missingId;
      }

      id = R.id.ark_tv_repacket_amount;
      TextView arkTvRepacketAmount = ViewBindings.findChildViewById(rootView, id);
      if (arkTvRepacketAmount == null) {
        break missingId;
      }

      id = R.id.ark_withdraw_tips;
      TextView arkWithdrawTips = ViewBindings.findChildViewById(rootView, id);
      if (arkWithdrawTips == null) {
        break missingId;
      }

      id = R.id.ark_withdraw_tips_content;
      TextView arkWithdrawTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (arkWithdrawTipsContent == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.marquee_root;
      // Like the other typed lookups, a view of the wrong class under this id throws
      // ClassCastException here instead of the missing-view exception below.
      VerticalMarqueeLayout marqueeRoot = ViewBindings.findChildViewById(rootView, id);
      if (marqueeRoot == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_init;
      TextView tvInit = ViewBindings.findChildViewById(rootView, id);
      if (tvInit == null) {
        break missingId;
      }

      id = R.id.tv_role_id;
      TextView tvRoleId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleId == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new HtsdRedpacketActivityBinding((ConstraintLayout) rootView, arkBtWithdraw,
          arkIvRedpacketDetailBack, arkTvRepacketAmount, arkWithdrawTips, arkWithdrawTipsContent,
          imageView5, imageView6, ivBack, linearLayout7, marqueeRoot, textView11, tvAccount, tvInit,
          tvRoleId, tvRoleName, view2);
    }
    // Example: if every id up to iv_back is found but linearLayout7 is missing, id is
    // linearLayout7 and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
