/*
 * Binds the htsd_dialog_tip2 layout, a FrameLayout root with two TextViews and an ImageView, to
 * typed final fields. inflate feeds the inflated root to bind, which either finds all three
 * children by ID and builds the binding or throws, naming the first one absent.
 */
package com.fz.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fz.sdk.R;

public final class HtsdDialogTip2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView htsdTvContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  private HtsdDialogTip2Binding(@NonNull FrameLayout rootView, @NonNull TextView htsdTvContent,
      @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.htsdTvContent = htsdTvContent;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdDialogTip2Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, and the layout_ attributes on the layout's root element are
    // not applied because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdDialogTip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens in the addView below rather than in the inflater call, and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.htsd_dialog_tip2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdDialogTip2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // R.id values are shared across the module, so this is the same constant
      // HtsdDialogTipBinding uses for its content TextView; each binding searches only its own
      // root.
      id = R.id.htsd_tv_content;
      TextView htsdTvContent = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, the type getRoot returns.
      return new HtsdDialogTip2Binding((FrameLayout) rootView, htsdTvContent, ivClose, tvTitle);
    }
    // Message example: when only ivClose is absent, the text ends in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
