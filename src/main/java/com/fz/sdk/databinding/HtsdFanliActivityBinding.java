/*
 * Holds typed references to the views of the htsd_fanli_activity layout, whose root is a
 * LinearLayout, so callers read fields instead of searching the tree. Both inflate overloads
 * create the view tree and pass its root to bind, and bind can also be called directly on a tree
 * inflated elsewhere. bind looks up every required id under the root in a fixed order and builds
 * the object only when all of them are present. If any is absent it throws a NullPointerException
 * naming the first one missing. Each field is final and set once by the private constructor, so a
 * binding always points at the views of one tree.
 */
package com.fz.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fz.sdk.R;
import com.fz.sdk.common.views.VerticalMarqueeLayout;

/**
 * Instances come only from bind, because the constructor is private; each binding refers to
 * exactly one inflated tree, so a new tree needs a new binding.
 */
public final class HtsdFanliActivityBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed through getRoot; it is the same object that was
   * passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final Button btChooseDate;

  /**
   * The binding only looks this RecyclerView up and does not configure it; whatever it needs to
   * show rows is set by the code that uses the binding.
   */
  @NonNull
  public final RecyclerView dayListview;

  @NonNull
  public final LinearLayout fanliTop;

  @NonNull
  public final FrameLayout fyNotData;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDayDesc;

  @NonNull
  public final ImageView ivTotalDesc;

  /**
   * Second RecyclerView of the layout, handled the same way as dayListview: found by id in bind
   * and otherwise left untouched.
   */
  @NonNull
  public final RecyclerView leijiListview;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout llAllAct;

  @NonNull
  public final LinearLayout llDayAct;

  @NonNull
  public final LinearLayout llLejiAct;

  @NonNull
  public final VerticalMarqueeLayout marqueeRoot;

  @NonNull
  public final VerticalMarqueeLayout marqueeRootRedpacket;

  @NonNull
  public final ConstraintLayout redpacketComponent;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvActTime;

  @NonNull
  public final TextView tvActTimeDesc;

  @NonNull
  public final TextView tvInit;

  @NonNull
  public final TextView tvRoleId;

  @NonNull
  public final TextView tvRoleName;

  @NonNull
  public final TextView tvRule;

  private HtsdFanliActivityBinding(@NonNull LinearLayout rootView, @NonNull Button arkBtWithdraw,
      @NonNull ImageView arkIvRedpacketDetailBack, @NonNull TextView arkTvRepacketAmount,
      @NonNull TextView arkWithdrawTips, @NonNull TextView arkWithdrawTipsContent,
      @NonNull Button btChooseDate, @NonNull RecyclerView dayListview,
      @NonNull LinearLayout fanliTop, @NonNull FrameLayout fyNotData,
      @NonNull ImageView imageView6, @NonNull ImageView ivBack, @NonNull ImageView ivDayDesc,
      @NonNull ImageView ivTotalDesc, @NonNull RecyclerView leijiListview,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout llAllAct,
      @NonNull LinearLayout llDayAct, @NonNull LinearLayout llLejiAct,
      @NonNull VerticalMarqueeLayout marqueeRoot,
      @NonNull VerticalMarqueeLayout marqueeRootRedpacket,
      @NonNull ConstraintLayout redpacketComponent, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView tvAccount, @NonNull TextView tvActTime,
      @NonNull TextView tvActTimeDesc, @NonNull TextView tvInit, @NonNull TextView tvRoleId,
      @NonNull TextView tvRoleName, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.arkBtWithdraw = arkBtWithdraw;
    this.arkIvRedpacketDetailBack = arkIvRedpacketDetailBack;
    this.arkTvRepacketAmount = arkTvRepacketAmount;
    this.arkWithdrawTips = arkWithdrawTips;
    this.arkWithdrawTipsContent = arkWithdrawTipsContent;
    this.btChooseDate = btChooseDate;
    this.dayListview = dayListview;
    this.fanliTop = fanliTop;
    this.fyNotData = fyNotData;
    this.imageView6 = imageView6;
    this.ivBack = ivBack;
    this.ivDayDesc = ivDayDesc;
    this.ivTotalDesc = ivTotalDesc;
    this.leijiListview = leijiListview;
    this.linearLayout6 = linearLayout6;
    this.llAllAct = llAllAct;
    this.llDayAct = llDayAct;
    this.llLejiAct = llLejiAct;
    this.marqueeRoot = marqueeRoot;
    this.marqueeRootRedpacket = marqueeRootRedpacket;
    this.redpacketComponent = redpacketComponent;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.tvAccount = tvAccount;
    this.tvActTime = tvActTime;
    this.tvActTimeDesc = tvActTimeDesc;
    this.tvInit = tvInit;
    this.tvRoleId = tvRoleId;
    this.tvRoleName = tvRoleName;
    this.tvRule = tvRule;
  }

  /**
   * The return type is narrowed from View, so callers get the LinearLayout root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes get no LayoutParams from a container; the
   * caller must add getRoot() to a container or set it as content itself.
   */
  @NonNull
  public static HtsdFanliActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while always inflating with attachToRoot false lets the inflater build the
   * root's LayoutParams from parent and still return the inflated root, not parent. The root is
   * added by hand only when attachToParent is true, which then requires a non-null parent because
   * addView is called on it directly.
   */
  @NonNull
  public static HtsdFanliActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.htsd_fanli_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when an id is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static HtsdFanliActivityBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups follow the order the fields are declared in, so when several ids are absent the
      // earliest one is reported: if both ark_bt_withdraw and tv_rule were missing, the error
      // names ark_bt_withdraw and tv_rule is never searched.
      id = R.id.ark_bt_withdraw;
      // findChildViewById searches only the descendants of rootView, not rootView itself. If
      // rootView is not a ViewGroup, this first lookup already returns null and the error names
      // ark_bt_withdraw.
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

      id = R.id.bt_choose_date;
      Button btChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (btChooseDate == null) {
        break missingId;
      }

      id = R.id.day_listview;
      RecyclerView dayListview = ViewBindings.findChildViewById(rootView, id);
      if (dayListview == null) {
        break missingId;
      }

      id = R.id.fanli_top;
      LinearLayout fanliTop = ViewBindings.findChildViewById(rootView, id);
      if (fanliTop == null) {
        break missingId;
      }

      id = R.id.fy_not_data;
      FrameLayout fyNotData = ViewBindings.findChildViewById(rootView, id);
      if (fyNotData == null) {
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

      id = R.id.iv_day_desc;
      ImageView ivDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDayDesc == null) {
        break missingId;
      }

      id = R.id.iv_total_desc;
      ImageView ivTotalDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalDesc == null) {
        break missingId;
      }

      id = R.id.leiji_listview;
      RecyclerView leijiListview = ViewBindings.findChildViewById(rootView, id);
      if (leijiListview == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.ll_all_act;
      LinearLayout llAllAct = ViewBindings.findChildViewById(rootView, id);
      if (llAllAct == null) {
        break missingId;
      }

      id = R.id.ll_day_act;
      LinearLayout llDayAct = ViewBindings.findChildViewById(rootView, id);
      if (llDayAct == null) {
        break missingId;
      }

      id = R.id.ll_leji_act;
      LinearLayout llLejiAct = ViewBindings.findChildViewById(rootView, id);
      if (llLejiAct == null) {
        break missingId;
      }

      id = R.id.marquee_root;
      // The generic lookup returns the found view without checking its class, so if marquee_root
      // is not a VerticalMarqueeLayout, the assignment fails with a ClassCastException instead of
      // the missing-view error.
      VerticalMarqueeLayout marqueeRoot = ViewBindings.findChildViewById(rootView, id);
      if (marqueeRoot == null) {
        break missingId;
      }

      id = R.id.marquee_root_redpacket;
      VerticalMarqueeLayout marqueeRootRedpacket = ViewBindings.findChildViewById(rootView, id);
      if (marqueeRootRedpacket == null) {
        break missingId;
      }

      id = R.id.redpacket_component;
      ConstraintLayout redpacketComponent = ViewBindings.findChildViewById(rootView, id);
      if (redpacketComponent == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_act_time;
      TextView tvActTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActTime == null) {
        break missingId;
      }

      id = R.id.tv_act_time_desc;
      TextView tvActTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActTimeDesc == null) {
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

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup has succeeded, so a root of
      // another type passes all the checks and then fails here with a ClassCastException.
      return new HtsdFanliActivityBinding((LinearLayout) rootView, arkBtWithdraw,
          arkIvRedpacketDetailBack, arkTvRepacketAmount, arkWithdrawTips, arkWithdrawTipsContent,
          btChooseDate, dayListview, fanliTop, fyNotData, imageView6, ivBack, ivDayDesc,
          ivTotalDesc, leijiListview, linearLayout6, llAllAct, llDayAct, llLejiAct, marqueeRoot,
          marqueeRootRedpacket, redpacketComponent, textView11, textView12, textView13, textView14,
          textView15, tvAccount, tvActTime, tvActTimeDesc, tvInit, tvRoleId, tvRoleName, tvRule);
    }
    // getResourceName turns the numeric id left by the break into its package:type/entry name, so
    // the message names the view by its resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
