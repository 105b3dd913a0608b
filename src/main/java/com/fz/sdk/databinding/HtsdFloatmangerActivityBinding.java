package com.fz.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fz.sdk.R;

/**
 * Handle on htsd_floatmanger_activity. bind accepts only a LinearLayout root with a LinearLayout
 * htsd_login_interface under it.
 */
public final class HtsdFloatmangerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout htsdLoginInterface;

  private HtsdFloatmangerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout htsdLoginInterface) {
    this.rootView = rootView;
    this.htsdLoginInterface = htsdLoginInterface;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new instance of the generated binding class.
   */
  @NonNull
  public static HtsdFloatmangerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container. The
    // caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout into the specified parent.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent Optional parent to attach the inflated view.
   * @param attachToParent Whether to attach to the optional parent.
   * @return A new instance of the generated binding class.
   */
  @NonNull
  public static HtsdFloatmangerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.htsd_floatmanger_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdFloatmangerActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById looks below rootView only, so this id on the root view itself does not
      // count.
      id = R.id.htsd_login_interface;
      LinearLayout htsdLoginInterface = ViewBindings.findChildViewById(rootView, id);
      if (htsdLoginInterface == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a LinearLayout.
      return new HtsdFloatmangerActivityBinding((LinearLayout) rootView, htsdLoginInterface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
