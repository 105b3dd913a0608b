/*
 * Binds a dialog layout that holds an ImageView and a NetImageView under a FrameLayout root.
 * inflate reads htsd_announcement_image_dialog, and bind looks up both children by ID. If either
 * is missing, bind fails with an exception naming the first absent one.
 */
package com.fz.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fz.sdk.R;
import com.fz.sdk.common.utils.NetImageView;

public final class HtsdAnnouncementImageDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NetImageView ivImage;

  private HtsdAnnouncementImageDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivClose, @NonNull NetImageView ivImage) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdAnnouncementImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdAnnouncementImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand below. Setting attachToParent to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.htsd_announcement_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdAnnouncementImageDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // The view found under iv_image is assigned to a NetImageView variable. A view of another
      // class under that ID therefore fails here with ClassCastException.
      NetImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout.
      return new HtsdAnnouncementImageDialogBinding((FrameLayout) rootView, ivClose, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
