/*
 * Binds the auto-login screen's views: two named text views, a button, a LinearLayout, an
 * ImageView and two more TextViews, all under a RoundedConstraintLayout root. inflate produces the
 * tree from htsd_auto_login_view. bind resolves the six children by ID, in field order, before
 * wrapping them with the root. If any child is absent, bind stops with an exception naming it, and
 * a root of another type fails the cast.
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
import com.caltetro.sdk.views.RoundedConstraintLayout;

public final class HtsdAutoLoginViewBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final Button changeAccountBtn;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ImageView passwordIconIv;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  /**
   * Private; bind is the only caller, and it has already checked that all six views exist.
   */
  private HtsdAutoLoginViewBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull TextView accountTv, @NonNull Button changeAccountBtn,
      @NonNull LinearLayout linearLayout6, @NonNull ImageView passwordIconIv,
      @NonNull TextView textView10, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.changeAccountBtn = changeAccountBtn;
    this.linearLayout6 = linearLayout6;
    this.passwordIconIv = passwordIconIv;
    this.textView10 = textView10;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdAutoLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdAutoLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the view is added below,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.htsd_auto_login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdAutoLoginViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out, skips the remaining lookups and leaves id set to that lookup's
    // ID. For example, a layout missing only textView9 passes five lookups and the message reports
    // textView9.
    missingId: {
      id = R.id.accountTv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.changeAccountBtn;
      Button changeAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeAccountBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.passwordIconIv;
      ImageView passwordIconIv = ViewBindings.findChildViewById(rootView, id);
      if (passwordIconIv == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      return new HtsdAutoLoginViewBinding((RoundedConstraintLayout) rootView, accountTv,
          changeAccountBtn, linearLayout6, passwordIconIv, textView10, textView9);
    }
    // Turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
