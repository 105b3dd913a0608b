/*
 * Binds R.layout.htsd_pay_web_activity, a LinearLayout root holding one required WebView, to a
 * holder; inflate builds the tree and bind checks that the WebView is present.
 */
package com.fz.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fz.sdk.R;

public final class HtsdPayWebActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView htsdPayWv;

  private HtsdPayWebActivityBinding(@NonNull LinearLayout rootView, @NonNull WebView htsdPayWv) {
    this.rootView = rootView;
    this.htsdPayWv = htsdPayWv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdPayWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdPayWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.htsd_pay_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdPayWebActivityBinding bind(@NonNull View rootView) {
    // With a single child there is no labelled block: the ID is looked up once and, if absent, its
    // resource name goes straight into the exception.
    int id = R.id.htsd_pay_wv;
    @SuppressWarnings("RedundantSuppression")
    WebView htsdPayWv = ViewBindings.findChildViewById(rootView, id);
    if (htsdPayWv == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new HtsdPayWebActivityBinding((LinearLayout) rootView, htsdPayWv);
  }
}
