/*
 * Binds a list row layout made of a RelativeLayout child and a TextView under a RelativeLayout
 * root. inflate creates the row from htsd_account_list_item, and bind looks up the two children by
 * ID and wraps them with the root. If either child is absent, bind throws an exception naming it.
 */
package com.fz.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fz.sdk.R;

public final class HtsdAccountListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout accountdeleRl;

  @NonNull
  public final TextView accountnameTv;

  private HtsdAccountListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accountdeleRl, @NonNull TextView accountnameTv) {
    this.rootView = rootView;
    this.accountdeleRl = accountdeleRl;
    this.accountnameTv = accountnameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdAccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only shapes layout params.
    // addView below attaches the row when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.htsd_account_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdAccountListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the absent view. accountdeleRl is
    // checked first, so if both views are missing the message names accountdeleRl.
    missingId: {
      id = R.id.accountdeleRl;
      RelativeLayout accountdeleRl = ViewBindings.findChildViewById(rootView, id);
      if (accountdeleRl == null) {
        break missingId;
      }

      id = R.id.accountnameTv;
      TextView accountnameTv = ViewBindings.findChildViewById(rootView, id);
      if (accountnameTv == null) {
        break missingId;
      }

      return new HtsdAccountListItemBinding((RelativeLayout) rootView, accountdeleRl,
          accountnameTv);
    }
    // Converts the int ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
