/*
 * Binds the htsd_remove_account_view layout to its LinearLayout root and three typed child views.
 * Both inflate overloads end in bind, which resolves the children in order. bind then either
 * returns a complete binding or throws with the name of the first missing id.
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

public final class HtsdRemoveAccountViewBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the root to it; any other root class throws
   * ClassCastException after the three lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button htsdTvCancellationCancellation;

  @NonNull
  public final Button htsdTvCancellationConfirmBack;

  @NonNull
  public final TextView htsdTvCancellationWarning;

  /**
   * Private, so a binding is only built after bind has found all three children.
   */
  private HtsdRemoveAccountViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button htsdTvCancellationCancellation,
      @NonNull Button htsdTvCancellationConfirmBack,
      @NonNull TextView htsdTvCancellationWarning) {
    this.rootView = rootView;
    this.htsdTvCancellationCancellation = htsdTvCancellationCancellation;
    this.htsdTvCancellationConfirmBack = htsdTvCancellationConfirmBack;
    this.htsdTvCancellationWarning = htsdTvCancellationWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdRemoveAccountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdRemoveAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root for bind; attaching with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.htsd_remove_account_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdRemoveAccountViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A missing child breaks to the throw below; reaching the return means all three were found.
    missingId: {
      id = R.id.htsd_tv_cancellation_cancellation;
      Button htsdTvCancellationCancellation = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvCancellationCancellation == null) {
        break missingId;
      }

      id = R.id.htsd_tv_cancellation_confirm_back;
      Button htsdTvCancellationConfirmBack = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvCancellationConfirmBack == null) {
        break missingId;
      }

      id = R.id.htsd_tv_cancellation_warning;
      TextView htsdTvCancellationWarning = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvCancellationWarning == null) {
        break missingId;
      }

      return new HtsdRemoveAccountViewBinding((LinearLayout) rootView,
          htsdTvCancellationCancellation, htsdTvCancellationConfirmBack,
          htsdTvCancellationWarning);
    }
    // Example: if both buttons are found but htsd_tv_cancellation_warning is not, the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
