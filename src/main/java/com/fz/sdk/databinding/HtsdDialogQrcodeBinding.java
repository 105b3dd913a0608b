/*
 * Binds the htsd_dialog_qrcode layout to typed fields for its LinearLayout root, two ImageViews
 * and two TextViews. inflate builds the view tree and calls bind. bind resolves the four children
 * by ID and constructs the binding only when every one is found; otherwise it throws with the
 * missing ID's resource name.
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

public final class HtsdDialogQrcodeBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogQrcodeClose;

  @NonNull
  public final ImageView dialogQrcodeImg;

  @NonNull
  public final TextView dialogQrcodeOther;

  @NonNull
  public final TextView dialogQrcodeTitle;

  private HtsdDialogQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogQrcodeClose, @NonNull ImageView dialogQrcodeImg,
      @NonNull TextView dialogQrcodeOther, @NonNull TextView dialogQrcodeTitle) {
    this.rootView = rootView;
    this.dialogQrcodeClose = dialogQrcodeClose;
    this.dialogQrcodeImg = dialogQrcodeImg;
    this.dialogQrcodeOther = dialogQrcodeOther;
    this.dialogQrcodeTitle = dialogQrcodeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdDialogQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and the layout_ attributes on the layout's
    // root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdDialogQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutParams come from parent when one is given; the root is added to it only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.htsd_dialog_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdDialogQrcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so on a break it identifies exactly the child that was
    // null. dialog_qrcode_close is checked first and dialog_qrcode_title last.
    missingId: {
      id = R.id.dialog_qrcode_close;
      ImageView dialogQrcodeClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogQrcodeClose == null) {
        break missingId;
      }

      id = R.id.dialog_qrcode_img;
      ImageView dialogQrcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogQrcodeImg == null) {
        break missingId;
      }

      id = R.id.dialog_qrcode_other;
      TextView dialogQrcodeOther = ViewBindings.findChildViewById(rootView, id);
      if (dialogQrcodeOther == null) {
        break missingId;
      }

      id = R.id.dialog_qrcode_title;
      TextView dialogQrcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogQrcodeTitle == null) {
        break missingId;
      }

      // All four children were non-null to get here; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new HtsdDialogQrcodeBinding((LinearLayout) rootView, dialogQrcodeClose, dialogQrcodeImg,
          dialogQrcodeOther, dialogQrcodeTitle);
    }
    // getResourceName gives text such as package:id/dialog_qrcode_img for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
