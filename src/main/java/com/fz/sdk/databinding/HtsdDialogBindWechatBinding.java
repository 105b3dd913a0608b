/*
 * Binds the htsd_dialog_bind_wechat layout, whose root is a RoundedConstraintLayout, to nine typed
 * child views: three Buttons, four TextViews and two ImageViews. inflate produces the view tree
 * and passes it to bind. bind finds each child by ID in a fixed order and calls the private
 * constructor only after all nine lookups succeed. A missing child stops the lookups and raises a
 * NullPointerException naming its resource ID, after which callers use the public final fields and
 * getRoot.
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

public final class HtsdDialogBindWechatBinding implements ViewBinding {
  /**
   * Typed as RoundedConstraintLayout so that getRoot can return that class rather than a plain
   * View.
   */
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final Button arkBindWechatBtCodeCopy;

  @NonNull
  public final Button arkBindWechatBtGo;

  @NonNull
  public final Button arkBindWechatBtNameCopy;

  @NonNull
  public final TextView arkBindWechatTvBindCode;

  @NonNull
  public final TextView arkBindWechatTvPublicName;

  @NonNull
  public final TextView arkBindWechatTvTip;

  /**
   * Declared as ImageView, matching the local type its lookup in bind is assigned to.
   */
  @NonNull
  public final ImageView arkHeadTvBackground;

  @NonNull
  public final ImageView arkHeadTvClose;

  @NonNull
  public final TextView arkHeadTvTitle;

  /**
   * Parameters arrive in the order bind finds them, and each is non-null because bind calls this
   * only after every check has passed.
   */
  private HtsdDialogBindWechatBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull Button arkBindWechatBtCodeCopy, @NonNull Button arkBindWechatBtGo,
      @NonNull Button arkBindWechatBtNameCopy, @NonNull TextView arkBindWechatTvBindCode,
      @NonNull TextView arkBindWechatTvPublicName, @NonNull TextView arkBindWechatTvTip,
      @NonNull ImageView arkHeadTvBackground, @NonNull ImageView arkHeadTvClose,
      @NonNull TextView arkHeadTvTitle) {
    this.rootView = rootView;
    this.arkBindWechatBtCodeCopy = arkBindWechatBtCodeCopy;
    this.arkBindWechatBtGo = arkBindWechatBtGo;
    this.arkBindWechatBtNameCopy = arkBindWechatBtNameCopy;
    this.arkBindWechatTvBindCode = arkBindWechatTvBindCode;
    this.arkBindWechatTvPublicName = arkBindWechatTvPublicName;
    this.arkBindWechatTvTip = arkBindWechatTvTip;
    this.arkHeadTvBackground = arkHeadTvBackground;
    this.arkHeadTvClose = arkHeadTvClose;
    this.arkHeadTvTitle = arkHeadTvTitle;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdDialogBindWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root is detached, and the layout_ attributes on the
    // layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdDialogBindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply LayoutParams; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.htsd_dialog_bind_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdDialogBindWechatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run top to bottom and stop at the first gap. With both the go button and the tip
    // text missing, only ark_bind_wechat_bt_go is reported.
    missingId: {
      id = R.id.ark_bind_wechat_bt_code_copy;
      // The generic result is cast to Button on assignment, so a different view class under this
      // ID throws ClassCastException rather than breaking out.
      Button arkBindWechatBtCodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (arkBindWechatBtCodeCopy == null) {
        break missingId;
      }

      id = R.id.ark_bind_wechat_bt_go;
      Button arkBindWechatBtGo = ViewBindings.findChildViewById(rootView, id);
      if (arkBindWechatBtGo == null) {
        break missingId;
      }

      id = R.id.ark_bind_wechat_bt_name_copy;
      Button arkBindWechatBtNameCopy = ViewBindings.findChildViewById(rootView, id);
      if (arkBindWechatBtNameCopy == null) {
        break missingId;
      }

      id = R.id.ark_bind_wechat_tv_bind_code;
      TextView arkBindWechatTvBindCode = ViewBindings.findChildViewById(rootView, id);
      if (arkBindWechatTvBindCode == null) {
        break missingId;
      }

      id = R.id.ark_bind_wechat_tv_public_name;
      TextView arkBindWechatTvPublicName = ViewBindings.findChildViewById(rootView, id);
      if (arkBindWechatTvPublicName == null) {
        break missingId;
      }

      id = R.id.ark_bind_wechat_tv_tip;
      TextView arkBindWechatTvTip = ViewBindings.findChildViewById(rootView, id);
      if (arkBindWechatTvTip == null) {
        break missingId;
      }

      id = R.id.ark_head_tv_background;
      ImageView arkHeadTvBackground = ViewBindings.findChildViewById(rootView, id);
      if (arkHeadTvBackground == null) {
        break missingId;
      }

      id = R.id.ark_head_tv_close;
      ImageView arkHeadTvClose = ViewBindings.findChildViewById(rootView, id);
      if (arkHeadTvClose == null) {
        break missingId;
      }

      id = R.id.ark_head_tv_title;
      TextView arkHeadTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (arkHeadTvTitle == null) {
        break missingId;
      }

      // The cast to RoundedConstraintLayout throws ClassCastException if bind is given a root of
      // another class.
      return new HtsdDialogBindWechatBinding((RoundedConstraintLayout) rootView,
          arkBindWechatBtCodeCopy, arkBindWechatBtGo, arkBindWechatBtNameCopy,
          arkBindWechatTvBindCode, arkBindWechatTvPublicName, arkBindWechatTvTip,
          arkHeadTvBackground, arkHeadTvClose, arkHeadTvTitle);
    }
    // id still holds the ID of the failed lookup; getResourceName renders it as package:id/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
