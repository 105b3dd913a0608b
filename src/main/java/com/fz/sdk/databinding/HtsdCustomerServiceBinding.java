/*
 * Binds the htsd_customer_service layout, a LinearLayout root holding two ImageViews and a
 * TextView, to typed final fields. inflate creates the view tree and hands it to bind. bind looks
 * up the three children by ID and builds the binding only when all of them are present; otherwise
 * it throws, naming the missing ID.
 */
package com.fz.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fz.sdk.R;

public final class HtsdCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView htsdIvCustomerServiceBack;

  @NonNull
  public final ImageView htsdIvCustomerServiceQrcode;

  @NonNull
  public final TextView htsdTvCustomerServiceTitle;

  private HtsdCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView htsdIvCustomerServiceBack, @NonNull ImageView htsdIvCustomerServiceQrcode,
      @NonNull TextView htsdTvCustomerServiceTitle) {
    this.rootView = rootView;
    this.htsdIvCustomerServiceBack = htsdIvCustomerServiceBack;
    this.htsdIvCustomerServiceQrcode = htsdIvCustomerServiceQrcode;
    this.htsdTvCustomerServiceTitle = htsdTvCustomerServiceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element are not turned into
    // LayoutParams, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so the addView below is the only place the root
    // joins parent, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.htsd_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdCustomerServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block's only normal exit is the return; each break falls through to the throw below with
    // id still holding the ID that was not found.
    missingId: {
      id = R.id.htsd_iv_customer_service_back;
      ImageView htsdIvCustomerServiceBack = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvCustomerServiceBack == null) {
        break missingId;
      }

      id = R.id.htsd_iv_customer_service_qrcode;
      ImageView htsdIvCustomerServiceQrcode = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvCustomerServiceQrcode == null) {
        break missingId;
      }

      // Last required lookup: if only this TextView is missing, the message names
      // htsd_tv_customer_service_title.
      id = R.id.htsd_tv_customer_service_title;
      TextView htsdTvCustomerServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvCustomerServiceTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout, which matches getRoot's
      // return type.
      return new HtsdCustomerServiceBinding((LinearLayout) rootView, htsdIvCustomerServiceBack,
          htsdIvCustomerServiceQrcode, htsdTvCustomerServiceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
