package com.fz.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fz.sdk.R;

/**
 * Handle on htsd_gift_list_item. A ConstraintLayout root holds a Button, an ImageView and a
 * TextView, all required.
 */
public final class HtsdGiftListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a Button despite the Tv prefix.
   */
  @NonNull
  public final Button htsdTvGiftItemCollect;

  @NonNull
  public final ImageView htsdTvGiftItemPic;

  @NonNull
  public final TextView htsdTvGiftItemTitle;

  private HtsdGiftListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button htsdTvGiftItemCollect, @NonNull ImageView htsdTvGiftItemPic,
      @NonNull TextView htsdTvGiftItemTitle) {
    this.rootView = rootView;
    this.htsdTvGiftItemCollect = htsdTvGiftItemCollect;
    this.htsdTvGiftItemPic = htsdTvGiftItemPic;
    this.htsdTvGiftItemTitle = htsdTvGiftItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new instance of the generated binding class.
   */
  @NonNull
  public static HtsdGiftListItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static HtsdGiftListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For RecyclerView rows, pass the RecyclerView as parent and attachToParent as false. The
    // RecyclerView adds the view itself, and adding it here too makes that later add fail because
    // the view already has a parent.
    View root = inflater.inflate(R.layout.htsd_gift_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdGiftListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.htsd_tv_gift_item_collect;
      Button htsdTvGiftItemCollect = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvGiftItemCollect == null) {
        break missingId;
      }

      id = R.id.htsd_tv_gift_item_pic;
      ImageView htsdTvGiftItemPic = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvGiftItemPic == null) {
        break missingId;
      }

      id = R.id.htsd_tv_gift_item_title;
      TextView htsdTvGiftItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvGiftItemTitle == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a ConstraintLayout.
      return new HtsdGiftListItemBinding((ConstraintLayout) rootView, htsdTvGiftItemCollect,
          htsdTvGiftItemPic, htsdTvGiftItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
