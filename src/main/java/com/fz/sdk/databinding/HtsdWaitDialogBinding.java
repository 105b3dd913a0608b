/*
 * Binds the wait dialog layout, whose LinearLayout root is itself exposed as htsdWaitingDialog,
 * and whose only looked-up child is the waitIv image. With a single lookup, bind reports a missing
 * waitIv directly instead of through a labeled block.
 */
package com.fz.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fz.sdk.R;

public final class HtsdWaitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns both from the one root view.
   */
  @NonNull
  public final LinearLayout htsdWaitingDialog;

  @NonNull
  public final ImageView waitIv;

  private HtsdWaitDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout htsdWaitingDialog, @NonNull ImageView waitIv) {
    this.rootView = rootView;
    this.htsdWaitingDialog = htsdWaitingDialog;
    this.waitIv = waitIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdWaitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdWaitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.htsd_wait_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdWaitDialogBinding bind(@NonNull View rootView) {
    // The root itself is taken as this field rather than searched for among its children, so it
    // needs no id lookup; a non-LinearLayout root throws ClassCastException here.
    LinearLayout htsdWaitingDialog = (LinearLayout)rootView;

    // The only child lookup; on failure the exception message carries the id's resource name.
    int id = R.id.waitIv;
    ImageView waitIv = ViewBindings.findChildViewById(rootView, id);
    if (waitIv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // htsdWaitingDialog and the cast root are the same view, passed twice.
    return new HtsdWaitDialogBinding((LinearLayout) rootView, htsdWaitingDialog, waitIv);
  }
}
