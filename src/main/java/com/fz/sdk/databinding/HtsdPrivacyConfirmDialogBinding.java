/*
 * Binds R.layout.htsd_privacy_confirm_dialog to a holder with two buttons, two text views and the
 * root LinearLayout. inflate builds the tree and hands the root to bind, which finds the four
 * children by ID in order and throws, naming the first one absent. The root is exposed both
 * through getRoot and through htsdPrivacyConfirmDialog, and both refer to the same object.
 */
package com.fz.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fz.sdk.R;

public final class HtsdPrivacyConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button htsdBtAgree;

  @NonNull
  public final Button htsdBtExit;

  /**
   * Not a child: bind stores the root view itself here, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout htsdPrivacyConfirmDialog;

  @NonNull
  public final TextView htsdTvContent;

  @NonNull
  public final TextView textView1;

  private HtsdPrivacyConfirmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button htsdBtAgree, @NonNull Button htsdBtExit,
      @NonNull LinearLayout htsdPrivacyConfirmDialog, @NonNull TextView htsdTvContent,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.htsdBtAgree = htsdBtAgree;
    this.htsdBtExit = htsdBtExit;
    this.htsdPrivacyConfirmDialog = htsdPrivacyConfirmDialog;
    this.htsdTvContent = htsdTvContent;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdPrivacyConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdPrivacyConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives this layout's root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.htsd_privacy_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdPrivacyConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing child; e.g. with both
    // buttons found but htsd_tv_content absent, the message names htsd_tv_content.
    missingId: {
      id = R.id.htsd_bt_agree;
      Button htsdBtAgree = ViewBindings.findChildViewById(rootView, id);
      if (htsdBtAgree == null) {
        break missingId;
      }

      id = R.id.htsd_bt_exit;
      Button htsdBtExit = ViewBindings.findChildViewById(rootView, id);
      if (htsdBtExit == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it can never cause the missing-ID
      // error.
      LinearLayout htsdPrivacyConfirmDialog = (LinearLayout) rootView;

      id = R.id.htsd_tv_content;
      TextView htsdTvContent = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvContent == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      return new HtsdPrivacyConfirmDialogBinding((LinearLayout) rootView, htsdBtAgree, htsdBtExit,
          htsdPrivacyConfirmDialog, htsdTvContent, textView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
