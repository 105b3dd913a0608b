/*
 * Binds the htsd_fanli_list_item layout, rooted at a ConstraintLayout, to typed fields for two
 * images, three texts and one plain view. inflate creates the tree and hands its root to bind,
 * which checks each required id in order and then either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.fz.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fz.sdk.R;

public final class HtsdFanliListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStatus;

  /**
   * Declared as a plain View, so whatever class the layout uses for view3 is accepted without a
   * cast.
   */
  @NonNull
  public final View view3;

  private HtsdFanliListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView imageView1, @NonNull TextView tvAmount,
      @NonNull TextView tvDesc, @NonNull TextView tvStatus, @NonNull View view3) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.tvAmount = tvAmount;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdFanliListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdFanliListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the item root, not parent, comes back. It is added
    // to parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.htsd_fanli_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdFanliListItemBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Ids are checked in field order, so if imageView is missing the error names it even when
      // tv_status is missing too.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all the lookups, so a root of another class
      // passes every check and then fails here with a ClassCastException.
      return new HtsdFanliListItemBinding((ConstraintLayout) rootView, imageView, imageView1,
          tvAmount, tvDesc, tvStatus, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
