/*
 * Wraps R.layout.htsd_login_image_captcha_view, whose binding exposes only the root, so bind
 * performs no child lookups and just checks and casts the given view.
 */
package com.fz.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fz.sdk.R;

public final class HtsdLoginImageCaptchaViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HtsdLoginImageCaptchaViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdLoginImageCaptchaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdLoginImageCaptchaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is this layout's root even when a parent is
    // supplied; attachment, when asked for, happens next.
    View root = inflater.inflate(R.layout.htsd_login_image_captcha_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdLoginImageCaptchaViewBinding bind(@NonNull View rootView) {
    // This is the only guard in bind, and its exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a ConstraintLayout.
    return new HtsdLoginImageCaptchaViewBinding((ConstraintLayout) rootView);
  }
}
