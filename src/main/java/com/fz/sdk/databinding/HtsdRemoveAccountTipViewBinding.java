/*
 * Binds the htsd_remove_account_tip_view layout to four typed child fields and keeps its root.
 * Inflation goes through the three-argument inflate, which passes the inflated root to bind. bind
 * checks each child in order and either returns a complete binding or throws with the name of the
 * first missing id.
 */
package com.fz.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fz.sdk.R;

public final class HtsdRemoveAccountTipViewBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind accepts any root without a cast, unlike bindings whose root field
   * is narrower.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button htsdBtCancellationBack;

  @NonNull
  public final TextView htsdBtCancellationDetail;

  @NonNull
  public final Button htsdBtCancellationNext;

  @NonNull
  public final TextView htsdBtCancellationTitle;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private HtsdRemoveAccountTipViewBinding(@NonNull View rootView,
      @NonNull Button htsdBtCancellationBack, @NonNull TextView htsdBtCancellationDetail,
      @NonNull Button htsdBtCancellationNext, @NonNull TextView htsdBtCancellationTitle) {
    this.rootView = rootView;
    this.htsdBtCancellationBack = htsdBtCancellationBack;
    this.htsdBtCancellationDetail = htsdBtCancellationDetail;
    this.htsdBtCancellationNext = htsdBtCancellationNext;
    this.htsdBtCancellationTitle = htsdBtCancellationTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdRemoveAccountTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdRemoveAccountTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it returns the layout root itself; with attachToParent true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.htsd_remove_account_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdRemoveAccountTipViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // findChildViewById searches the children of a ViewGroup and returns null for any other root,
    // so a non-container root fails on the first id, htsd_bt_cancellation_back.
    missingId: {
      id = R.id.htsd_bt_cancellation_back;
      Button htsdBtCancellationBack = ViewBindings.findChildViewById(rootView, id);
      if (htsdBtCancellationBack == null) {
        break missingId;
      }

      id = R.id.htsd_bt_cancellation_detail;
      TextView htsdBtCancellationDetail = ViewBindings.findChildViewById(rootView, id);
      if (htsdBtCancellationDetail == null) {
        break missingId;
      }

      id = R.id.htsd_bt_cancellation_next;
      Button htsdBtCancellationNext = ViewBindings.findChildViewById(rootView, id);
      if (htsdBtCancellationNext == null) {
        break missingId;
      }

      id = R.id.htsd_bt_cancellation_title;
      TextView htsdBtCancellationTitle = ViewBindings.findChildViewById(rootView, id);
      if (htsdBtCancellationTitle == null) {
        break missingId;
      }

      // No cast is needed here because the root field is already plain View.
      return new HtsdRemoveAccountTipViewBinding(rootView, htsdBtCancellationBack,
          htsdBtCancellationDetail, htsdBtCancellationNext, htsdBtCancellationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
