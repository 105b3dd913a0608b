/*
 * Binds the one-key login layout to typed view fields: inflate builds the tree from
 * R.layout.htsd_onekeylogin_view and passes its root to bind. bind finds each of the seven
 * required children by ID and returns a holder whose fields never change afterwards. Callers reach
 * the children through the public fields and the root through getRoot.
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

public final class HtsdOnekeyloginViewBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView loginpasswordEt;

  @NonNull
  public final TextView loginusernameEt;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Button togameBt;

  private HtsdOnekeyloginViewBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull ImageView deleteIv, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout5, @NonNull TextView loginpasswordEt,
      @NonNull TextView loginusernameEt, @NonNull TextView textView, @NonNull Button togameBt) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.linearLayout2 = linearLayout2;
    this.linearLayout5 = linearLayout5;
    this.loginpasswordEt = loginpasswordEt;
    this.loginusernameEt = loginusernameEt;
    this.textView = textView;
    this.togameBt = togameBt;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdOnekeyloginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdOnekeyloginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params for the root, and
    // attaching is done below as a separate step.
    View root = inflater.inflate(R.layout.htsd_onekeylogin_view, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdOnekeyloginViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // absent child; e.g. with deleteIv present but linearLayout2 absent, the message ends with the
    // resource name for linearLayout2.
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.loginpasswordEt;
      TextView loginpasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (loginpasswordEt == null) {
        break missingId;
      }

      id = R.id.loginusernameEt;
      TextView loginusernameEt = ViewBindings.findChildViewById(rootView, id);
      if (loginusernameEt == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.togameBt;
      Button togameBt = ViewBindings.findChildViewById(rootView, id);
      if (togameBt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RoundedConstraintLayout.
      return new HtsdOnekeyloginViewBinding((RoundedConstraintLayout) rootView, deleteIv,
          linearLayout2, linearLayout5, loginpasswordEt, loginusernameEt, textView, togameBt);
    }
    // Runs only after a break; getResourceName turns the numeric ID into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
