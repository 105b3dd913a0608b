/*
 * Binds the views of the htsd_gift_collect layout to typed fields. The inflate overloads inflate
 * the layout, optionally add the root to a parent and pass it to bind. bind looks up nine
 * descendant views by id in a fixed order and reports the first id it cannot find. It casts the
 * root to RoundedConstraintLayout only after every lookup succeeds, and the private constructor
 * sets each final reference once.
 */
package com.fz.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fz.sdk.R;
import com.caltetro.sdk.views.RoundedConstraintLayout;

public final class HtsdGiftCollectBinding implements ViewBinding {
  /**
   * Typed as RoundedConstraintLayout, so the root of the inflated layout must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final ImageView htsdIvGiftCollectBack;

  @NonNull
  public final ImageView htsdIvGiftCollectClose;

  /**
   * A TextView despite the Iv in its name; the view the layout declares under
   * htsd_iv_gift_collect_code must match this type.
   */
  @NonNull
  public final TextView htsdIvGiftCollectCode;

  /**
   * Stored as a Button; a view of another class under this id would fail the cast when bind
   * assigns the lookup result.
   */
  @NonNull
  public final Button htsdIvGiftCollectCopy;

  @NonNull
  public final TextView htsdIvGiftCollectGiftContent;

  @NonNull
  public final TextView htsdIvGiftCollectGiftName;

  @NonNull
  public final TextView htsdIvGiftCollectHint;

  @NonNull
  public final ImageView htsdIvGiftCollectPic;

  @NonNull
  public final TextView htsdIvGiftCollectTitle;

  private HtsdGiftCollectBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull ImageView htsdIvGiftCollectBack, @NonNull ImageView htsdIvGiftCollectClose,
      @NonNull TextView htsdIvGiftCollectCode, @NonNull Button htsdIvGiftCollectCopy,
      @NonNull TextView htsdIvGiftCollectGiftContent, @NonNull TextView htsdIvGiftCollectGiftName,
      @NonNull TextView htsdIvGiftCollectHint, @NonNull ImageView htsdIvGiftCollectPic,
      @NonNull TextView htsdIvGiftCollectTitle) {
    this.rootView = rootView;
    this.htsdIvGiftCollectBack = htsdIvGiftCollectBack;
    this.htsdIvGiftCollectClose = htsdIvGiftCollectClose;
    this.htsdIvGiftCollectCode = htsdIvGiftCollectCode;
    this.htsdIvGiftCollectCopy = htsdIvGiftCollectCopy;
    this.htsdIvGiftCollectGiftContent = htsdIvGiftCollectGiftContent;
    this.htsdIvGiftCollectGiftName = htsdIvGiftCollectGiftName;
    this.htsdIvGiftCollectHint = htsdIvGiftCollectHint;
    this.htsdIvGiftCollectPic = htsdIvGiftCollectPic;
    this.htsdIvGiftCollectTitle = htsdIvGiftCollectTitle;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new instance of the generated binding class.
   */
  @NonNull
  public static HtsdGiftCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a parent.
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
  public static HtsdGiftCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root; the parent still supplies layout
    // params, and attaching happens below only when asked.
    View root = inflater.inflate(R.layout.htsd_gift_collect, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdGiftCollectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first id in this order
    // with no matching descendant; for example, with both the copy and title views absent,
    // htsd_iv_gift_collect_copy is reported.
    missingId: {
      id = R.id.htsd_iv_gift_collect_back;
      ImageView htsdIvGiftCollectBack = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvGiftCollectBack == null) {
        break missingId;
      }

      id = R.id.htsd_iv_gift_collect_close;
      ImageView htsdIvGiftCollectClose = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvGiftCollectClose == null) {
        break missingId;
      }

      id = R.id.htsd_iv_gift_collect_code;
      TextView htsdIvGiftCollectCode = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvGiftCollectCode == null) {
        break missingId;
      }

      id = R.id.htsd_iv_gift_collect_copy;
      Button htsdIvGiftCollectCopy = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvGiftCollectCopy == null) {
        break missingId;
      }

      id = R.id.htsd_iv_gift_collect_gift_content;
      TextView htsdIvGiftCollectGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvGiftCollectGiftContent == null) {
        break missingId;
      }

      id = R.id.htsd_iv_gift_collect_gift_name;
      TextView htsdIvGiftCollectGiftName = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvGiftCollectGiftName == null) {
        break missingId;
      }

      id = R.id.htsd_iv_gift_collect_hint;
      TextView htsdIvGiftCollectHint = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvGiftCollectHint == null) {
        break missingId;
      }

      id = R.id.htsd_iv_gift_collect_pic;
      ImageView htsdIvGiftCollectPic = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvGiftCollectPic == null) {
        break missingId;
      }

      id = R.id.htsd_iv_gift_collect_title;
      TextView htsdIvGiftCollectTitle = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvGiftCollectTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all nine views are found, so a missing child is reported
      // before a wrong root type could raise a ClassCastException.
      return new HtsdGiftCollectBinding((RoundedConstraintLayout) rootView, htsdIvGiftCollectBack,
          htsdIvGiftCollectClose, htsdIvGiftCollectCode, htsdIvGiftCollectCopy,
          htsdIvGiftCollectGiftContent, htsdIvGiftCollectGiftName, htsdIvGiftCollectHint,
          htsdIvGiftCollectPic, htsdIvGiftCollectTitle);
    }
    // Reached only through a break; the resource name of the failing id lets the message name the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
