/*
 * Binds a text dialog layout: three TextViews under a LinearLayout root. inflate creates the tree
 * from htsd_announcement_text_dialog and passes it to bind. bind resolves the three children in
 * order and builds the binding only when all of them are present.
 */
package com.fz.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fz.sdk.R;

public final class HtsdAnnouncementTextDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmBt;

  @NonNull
  public final TextView htsdTvContent;

  @NonNull
  public final TextView htsdTvTitle;

  private HtsdAnnouncementTextDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmBt, @NonNull TextView htsdTvContent,
      @NonNull TextView htsdTvTitle) {
    this.rootView = rootView;
    this.confirmBt = confirmBt;
    this.htsdTvContent = htsdTvContent;
    this.htsdTvTitle = htsdTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdAnnouncementTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdAnnouncementTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.htsd_announcement_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdAnnouncementTextDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first absent ID. If
    // confirmBt is present but htsd_tv_content is missing, the title lookup is skipped and the
    // message names htsd_tv_content.
    missingId: {
      id = R.id.confirmBt;
      TextView confirmBt = ViewBindings.findChildViewById(rootView, id);
      if (confirmBt == null) {
        break missingId;
      }

      id = R.id.htsd_tv_content;
      TextView htsdTvContent = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvContent == null) {
        break missingId;
      }

      id = R.id.htsd_tv_title;
      TextView htsdTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvTitle == null) {
        break missingId;
      }

      return new HtsdAnnouncementTextDialogBinding((LinearLayout) rootView, confirmBt,
          htsdTvContent, htsdTvTitle);
    }
    // Reached only after a break. getResourceName supplies the full name for the message, and the
    // method then throws a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
