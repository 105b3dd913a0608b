/*
 * Wraps the views inflated from R.layout.htsd_login_activity: inflate builds the view tree, bind
 * looks up the one required child by id and fails fast if it is absent, and the resulting object
 * exposes the root and that child as final references.
 */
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

public final class HtsdLoginActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout htsdLoginInterface;

  private HtsdLoginActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout htsdLoginInterface) {
    this.rootView = rootView;
    this.htsdLoginInterface = htsdLoginInterface;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout params from
    // parent without adding the view, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.htsd_login_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdLoginActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.htsd_login_interface;
      LinearLayout htsdLoginInterface1 = ViewBindings.findChildViewById(rootView, id);
      if (htsdLoginInterface1 == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new HtsdLoginActivityBinding((LinearLayout) rootView, htsdLoginInterface1);
    }
    // id still holds the id that was looked up last, so the message names the missing view by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
