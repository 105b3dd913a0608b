/*
 * Binds R.layout.htsd_privacy_web_activity, a LinearLayout root with the htsdClose ImageView,
 * htsdPayWebBar ConstraintLayout, htsdTitle TextView and htsdWv WebView, to a holder. inflate
 * builds the tree and bind looks up the four children by ID in that order. It returns the holder
 * only when all four are present and otherwise throws with the name of the first missing ID.
 */
package com.fz.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fz.sdk.R;

public final class HtsdPrivacyWebActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView htsdClose;

  @NonNull
  public final ConstraintLayout htsdPayWebBar;

  @NonNull
  public final TextView htsdTitle;

  @NonNull
  public final WebView htsdWv;

  private HtsdPrivacyWebActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView htsdClose, @NonNull ConstraintLayout htsdPayWebBar,
      @NonNull TextView htsdTitle, @NonNull WebView htsdWv) {
    this.rootView = rootView;
    this.htsdClose = htsdClose;
    this.htsdPayWebBar = htsdPayWebBar;
    this.htsdTitle = htsdTitle;
    this.htsdWv = htsdWv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdPrivacyWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdPrivacyWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout's own root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.htsd_privacy_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdPrivacyWebActivityBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it on the missing child; e.g. with
    // htsd_close and htsd_pay_web_bar found but htsd_title absent, the exception names htsd_title
    // and htsd_wv is never looked up.
    missingId: {
      id = R.id.htsd_close;
      ImageView htsdClose = ViewBindings.findChildViewById(rootView, id);
      if (htsdClose == null) {
        break missingId;
      }

      id = R.id.htsd_pay_web_bar;
      ConstraintLayout htsdPayWebBar = ViewBindings.findChildViewById(rootView, id);
      if (htsdPayWebBar == null) {
        break missingId;
      }

      id = R.id.htsd_title;
      TextView htsdTitle = ViewBindings.findChildViewById(rootView, id);
      if (htsdTitle == null) {
        break missingId;
      }

      id = R.id.htsd_wv;
      WebView htsdWv = ViewBindings.findChildViewById(rootView, id);
      if (htsdWv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new HtsdPrivacyWebActivityBinding((LinearLayout) rootView, htsdClose, htsdPayWebBar,
          htsdTitle, htsdWv);
    }
    // getResourceName converts the stored numeric ID into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
