/*
 * Binds the splash layout's views to typed fields. inflate builds the view tree from fusion_splash
 * and passes it to bind, which looks up both health tip text views by ID and wraps them together
 * with the root. The root must be a LinearLayout, and it also serves as arkSplashLayout. If a
 * child is missing, binding fails with an exception that names the absent ID.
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

public final class FusionSplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arkHealthTipContent;

  @NonNull
  public final TextView arkHealthTipTitle;

  @NonNull
  public final LinearLayout arkSplashLayout;

  private FusionSplashBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arkHealthTipContent, @NonNull TextView arkHealthTipTitle,
      @NonNull LinearLayout arkSplashLayout) {
    this.rootView = rootView;
    this.arkHealthTipContent = arkHealthTipContent;
    this.arkHealthTipTitle = arkHealthTipTitle;
    this.arkSplashLayout = arkSplashLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FusionSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FusionSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params. The addView below
    // attaches the view when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fusion_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FusionSplashBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first absent view's ID. For
    // example, if the content view exists but the title does not, id ends as ark_health_tip_title.
    missingId: {
      id = R.id.ark_health_tip_content;
      TextView arkHealthTipContent = ViewBindings.findChildViewById(rootView, id);
      if (arkHealthTipContent == null) {
        break missingId;
      }

      id = R.id.ark_health_tip_title;
      TextView arkHealthTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (arkHealthTipTitle == null) {
        break missingId;
      }

      // The root itself is used as arkSplashLayout, so that field and getRoot() return the same
      // object.
      LinearLayout arkSplashLayout = (LinearLayout) rootView;

      return new FusionSplashBinding((LinearLayout) rootView, arkHealthTipContent,
          arkHealthTipTitle, arkSplashLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
