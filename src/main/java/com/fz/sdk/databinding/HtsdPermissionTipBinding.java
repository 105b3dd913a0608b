/*
 * Binds R.layout.htsd_permission_tip to a holder with its LinearLayout root and one required
 * TextView; inflate builds the tree and bind confirms the TextView exists before constructing the
 * holder.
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

public final class HtsdPermissionTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView htsdTvContent;

  private HtsdPermissionTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView htsdTvContent) {
    this.rootView = rootView;
    this.htsdTvContent = htsdTvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's own root; attaching to parent, which must then
    // be non-null, follows as a separate addView.
    View root = inflater.inflate(R.layout.htsd_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdPermissionTipBinding bind(@NonNull View rootView) {
    // One required child, so a direct null check replaces the labelled block; a missing view
    // yields a NullPointerException naming the htsd_tv_content resource.
    int id = R.id.htsd_tv_content;
    @SuppressWarnings("RedundantSuppression")
    TextView htsdTvContent = ViewBindings.findChildViewById(rootView, id);
    if (htsdTvContent == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException unless the root is a LinearLayout.
    return new HtsdPermissionTipBinding((LinearLayout) rootView, htsdTvContent);
  }
}
