package com.fz.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fz.sdk.R;

/**
 * htsd_gift needs a LinearLayout root holding a RecyclerView list, an ImageView close button and a
 * TextView textView4.
 */
public final class HtsdGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView htsdRvGiftList;

  @NonNull
  public final ImageView htsdTvGiftClose;

  @NonNull
  public final TextView textView4;

  private HtsdGiftBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView htsdRvGiftList,
      @NonNull ImageView htsdTvGiftClose, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.htsdRvGiftList = htsdRvGiftList;
    this.htsdTvGiftClose = htsdTvGiftClose;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new instance of the generated binding class.
   */
  @NonNull
  public static HtsdGiftBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static HtsdGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout attributes, and attaching is manual. A true attachToParent
    // with a null parent throws.
    View root = inflater.inflate(R.layout.htsd_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdGiftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.htsd_rv_gift_list;
      RecyclerView htsdRvGiftList = ViewBindings.findChildViewById(rootView, id);
      if (htsdRvGiftList == null) {
        break missingId;
      }

      id = R.id.htsd_tv_gift_close;
      ImageView htsdTvGiftClose = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvGiftClose == null) {
        break missingId;
      }

      // textView4 is required as well. If it is removed from the layout, every bind throws even
      // though the other views are present.
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a LinearLayout.
      return new HtsdGiftBinding((LinearLayout) rootView, htsdRvGiftList, htsdTvGiftClose,
          textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
