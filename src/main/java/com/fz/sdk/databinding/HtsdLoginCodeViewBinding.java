/*
 * Binds the seven required child views of R.layout.htsd_login_code_view into public final fields.
 * inflate either creates a detached tree or adds it to a parent the caller supplies, then hands
 * the root to bind. bind resolves every id in a fixed order and builds the binding only when all
 * of them are found. The constructor is private, so instances come only from bind, and each one
 * holds its views for as long as the binding lives.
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
import com.caltetro.sdk.views.CodeEditText;

public final class HtsdLoginCodeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button htsdBtCodeSend;

  @NonNull
  public final CodeEditText htsdEtCodeCode;

  @NonNull
  public final ImageView htsdIvCodeBack;

  @NonNull
  public final TextView htsdTvCodeNumber;

  @NonNull
  public final TextView htsdTvCodeProblem;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  /**
   * Receives views that bind has already verified as non-null; it performs no checks of its own.
   */
  private HtsdLoginCodeViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button htsdBtCodeSend, @NonNull CodeEditText htsdEtCodeCode,
      @NonNull ImageView htsdIvCodeBack, @NonNull TextView htsdTvCodeNumber,
      @NonNull TextView htsdTvCodeProblem, @NonNull TextView textView5, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.htsdBtCodeSend = htsdBtCodeSend;
    this.htsdEtCodeCode = htsdEtCodeCode;
    this.htsdIvCodeBack = htsdIvCodeBack;
    this.htsdTvCodeNumber = htsdTvCodeNumber;
    this.htsdTvCodeProblem = htsdTvCodeProblem;
    this.textView5 = textView5;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdLoginCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdLoginCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.htsd_login_code_view, parent, false);
    // With attachToParent true, a null parent causes a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdLoginCodeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id set to the first missing view
    // in this order, and the later lookups never run.
    missingId: {
      id = R.id.htsd_bt_code_send;
      Button htsdBtCodeSend = ViewBindings.findChildViewById(rootView, id);
      if (htsdBtCodeSend == null) {
        break missingId;
      }

      id = R.id.htsd_et_code_code;
      // The CodeEditText type is enforced only through the generic return of findChildViewById; a
      // view of another class under this id fails with ClassCastException at this assignment.
      CodeEditText htsdEtCodeCode = ViewBindings.findChildViewById(rootView, id);
      if (htsdEtCodeCode == null) {
        break missingId;
      }

      id = R.id.htsd_iv_code_back;
      ImageView htsdIvCodeBack = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvCodeBack == null) {
        break missingId;
      }

      id = R.id.htsd_tv_code_number;
      TextView htsdTvCodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvCodeNumber == null) {
        break missingId;
      }

      id = R.id.htsd_tv_code_problem;
      TextView htsdTvCodeProblem = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvCodeProblem == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Casting rootView requires the inflated root to be a LinearLayout.
      return new HtsdLoginCodeViewBinding((LinearLayout) rootView, htsdBtCodeSend, htsdEtCodeCode,
          htsdIvCodeBack, htsdTvCodeNumber, htsdTvCodeProblem, textView5, textView7);
    }
    // Example: if htsd_bt_code_send is found but htsd_et_code_code is not, id equals
    // R.id.htsd_et_code_code here, and the thrown message ends with id/htsd_et_code_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
