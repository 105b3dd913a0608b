/*
 * Builds a typed holder for the version-update dialog layout: a LinearLayout root with a close
 * image, title and content texts, and an update button. inflate creates the views and passes them
 * to bind. bind finds the four children by id, throws NullPointerException naming the first one
 * absent, and otherwise calls the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fz.sdk.R;

public final class HtsdVersionUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView htsdIvUpdateClose;

  @NonNull
  public final TextView htsdTvUpdateContent;

  @NonNull
  public final TextView htsdTvUpdateTitle;

  @NonNull
  public final Button htsdTvUpdateUpdate;

  private HtsdVersionUpdateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView htsdIvUpdateClose, @NonNull TextView htsdTvUpdateContent,
      @NonNull TextView htsdTvUpdateTitle, @NonNull Button htsdTvUpdateUpdate) {
    this.rootView = rootView;
    this.htsdIvUpdateClose = htsdIvUpdateClose;
    this.htsdTvUpdateContent = htsdTvUpdateContent;
    this.htsdTvUpdateTitle = htsdTvUpdateTitle;
    this.htsdTvUpdateUpdate = htsdTvUpdateUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdVersionUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdVersionUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params of its type are generated for the root; attaching
    // happens explicitly below.
    View root = inflater.inflate(R.layout.htsd_version_update_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdVersionUpdateDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run close, content, title, update, and the first null breaks out with id still set
    // to that view's id. For example, a missing update button leaves id at
    // R.id.htsd_tv_update_update.
    missingId: {
      id = R.id.htsd_iv_update_close;
      ImageView htsdIvUpdateClose = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvUpdateClose == null) {
        break missingId;
      }

      id = R.id.htsd_tv_update_content;
      TextView htsdTvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvUpdateContent == null) {
        break missingId;
      }

      id = R.id.htsd_tv_update_title;
      TextView htsdTvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvUpdateTitle == null) {
        break missingId;
      }

      id = R.id.htsd_tv_update_update;
      Button htsdTvUpdateUpdate = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvUpdateUpdate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here even after all children were found.
      return new HtsdVersionUpdateDialogBinding((LinearLayout) rootView, htsdIvUpdateClose,
          htsdTvUpdateContent, htsdTvUpdateTitle, htsdTvUpdateUpdate);
    }
    // Converts the failing id to its resource name so the message names the missing view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
