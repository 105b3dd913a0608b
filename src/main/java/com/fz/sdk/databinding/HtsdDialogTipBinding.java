/*
 * Binds the htsd_dialog_tip layout, a LinearLayout root with one Button and two TextViews, to
 * typed final fields. inflate creates the tree and passes it to bind. bind resolves each child by
 * ID and either builds the binding or throws, naming the first ID not found.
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

public final class HtsdDialogTipBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmBt;

  @NonNull
  public final TextView htsdTvContent;

  @NonNull
  public final TextView htsdTvTitle;

  private HtsdDialogTipBinding(@NonNull LinearLayout rootView, @NonNull Button confirmBt,
      @NonNull TextView htsdTvContent, @NonNull TextView htsdTvTitle) {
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
  public static HtsdDialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; with no parent, the layout_ attributes on the layout's root element
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.htsd_dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdDialogTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is confirmBt, htsd_tv_content, htsd_tv_title; if the first two are both
    // missing, only confirmBt is reported.
    missingId: {
      id = R.id.confirmBt;
      Button confirmBt = ViewBindings.findChildViewById(rootView, id);
      if (confirmBt == null) {
        break missingId;
      }

      // The same R.id.htsd_tv_content constant used by HtsdDialogTip2Binding; the lookup covers
      // only this binding's root.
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

      // Built only after all three lookups return non-null views; the root must be a LinearLayout,
      // or the cast throws ClassCastException.
      return new HtsdDialogTipBinding((LinearLayout) rootView, confirmBt, htsdTvContent,
          htsdTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
