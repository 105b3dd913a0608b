/*
 * Wraps the htsd_dialog_new_red_packet layout in a binding of typed final fields. The layout has a
 * ConstraintLayout root with three ImageViews, two TextViews and one plain View. Both inflate
 * overloads route through bind, which looks up each child by ID. It returns a new binding when all
 * six are found and otherwise throws, naming the first absent ID.
 */
package com.fz.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fz.sdk.R;

public final class HtsdDialogNewRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arkRedPacketDialogIvBackground;

  @NonNull
  public final ImageView arkRedPacketDialogIvClose;

  @NonNull
  public final TextView arkRedPacketDialogTvGet;

  @NonNull
  public final TextView arkRedPacketDialogTvTitle;

  /**
   * Held as a plain View, so bind accepts whatever widget class the layout places under this ID.
   */
  @NonNull
  public final View arkRedPacketDialogVSpilt;

  @NonNull
  public final ImageView arkRedPacketIvAmount;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private HtsdDialogNewRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arkRedPacketDialogIvBackground,
      @NonNull ImageView arkRedPacketDialogIvClose, @NonNull TextView arkRedPacketDialogTvGet,
      @NonNull TextView arkRedPacketDialogTvTitle, @NonNull View arkRedPacketDialogVSpilt,
      @NonNull ImageView arkRedPacketIvAmount) {
    this.rootView = rootView;
    this.arkRedPacketDialogIvBackground = arkRedPacketDialogIvBackground;
    this.arkRedPacketDialogIvClose = arkRedPacketDialogIvClose;
    this.arkRedPacketDialogTvGet = arkRedPacketDialogTvGet;
    this.arkRedPacketDialogTvTitle = arkRedPacketDialogTvTitle;
    this.arkRedPacketDialogVSpilt = arkRedPacketDialogVSpilt;
    this.arkRedPacketIvAmount = arkRedPacketIvAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdDialogNewRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached, and the layout_ attributes on
    // the layout's root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdDialogNewRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent supplies LayoutParams without being
    // modified unless attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.htsd_dialog_new_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdDialogNewRedPacketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in order. The first null result ends the block with id set to its ID, and
    // the remaining lookups are skipped.
    missingId: {
      id = R.id.ark_red_packet_dialog_iv_background;
      ImageView arkRedPacketDialogIvBackground = ViewBindings.findChildViewById(rootView, id);
      if (arkRedPacketDialogIvBackground == null) {
        break missingId;
      }

      id = R.id.ark_red_packet_dialog_iv_close;
      ImageView arkRedPacketDialogIvClose = ViewBindings.findChildViewById(rootView, id);
      if (arkRedPacketDialogIvClose == null) {
        break missingId;
      }

      id = R.id.ark_red_packet_dialog_tv_get;
      TextView arkRedPacketDialogTvGet = ViewBindings.findChildViewById(rootView, id);
      if (arkRedPacketDialogTvGet == null) {
        break missingId;
      }

      id = R.id.ark_red_packet_dialog_tv_title;
      TextView arkRedPacketDialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (arkRedPacketDialogTvTitle == null) {
        break missingId;
      }

      id = R.id.ark_red_packet_dialog_v_spilt;
      // Typed View here, so any class at this ID passes the cast on assignment; only absence makes
      // this step break.
      View arkRedPacketDialogVSpilt = ViewBindings.findChildViewById(rootView, id);
      if (arkRedPacketDialogVSpilt == null) {
        break missingId;
      }

      id = R.id.ark_red_packet_iv_amount;
      ImageView arkRedPacketIvAmount = ViewBindings.findChildViewById(rootView, id);
      if (arkRedPacketIvAmount == null) {
        break missingId;
      }

      // Example: a layout missing only ark_red_packet_iv_amount passes the first five checks,
      // breaks at the sixth and never reaches this return.
      return new HtsdDialogNewRedPacketBinding((ConstraintLayout) rootView,
          arkRedPacketDialogIvBackground, arkRedPacketDialogIvClose, arkRedPacketDialogTvGet,
          arkRedPacketDialogTvTitle, arkRedPacketDialogVSpilt, arkRedPacketIvAmount);
    }
    // id is the last value assigned in the block, which is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
