/*
 * Binds R.layout.htsd_privacy_dialog to a holder: inflate builds the tree, and bind finds the
 * htsdBtAgree and htsdBtExit buttons and two text views by ID, in that order, under a LinearLayout
 * root. The root also fills htsdPrivacyDialog, so that field and getRoot return the same view. Any
 * absent child aborts binding with an exception naming it.
 */
package com.fz.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fz.sdk.R;

public final class HtsdPrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button htsdBtAgree;

  @NonNull
  public final Button htsdBtExit;

  /**
   * Holds the root itself, assigned in bind without a search.
   */
  @NonNull
  public final LinearLayout htsdPrivacyDialog;

  @NonNull
  public final TextView htsdTvContent;

  @NonNull
  public final TextView textView6;

  private HtsdPrivacyDialogBinding(@NonNull LinearLayout rootView, @NonNull Button htsdBtAgree,
      @NonNull Button htsdBtExit, @NonNull LinearLayout htsdPrivacyDialog,
      @NonNull TextView htsdTvContent, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.htsdBtAgree = htsdBtAgree;
    this.htsdBtExit = htsdBtExit;
    this.htsdPrivacyDialog = htsdPrivacyDialog;
    this.htsdTvContent = htsdTvContent;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params at inflate time; it is attached afterwards
    // by addView and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.htsd_privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdPrivacyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, breaking out leaves it set to the child that was
    // missing; e.g. if textView6 alone is absent, the exception names textView6.
    missingId: {
      id = R.id.htsd_bt_agree;
      Button htsdBtAgree = ViewBindings.findChildViewById(rootView, id);
      if (htsdBtAgree == null) {
        break missingId;
      }

      id = R.id.htsd_bt_exit;
      Button htsdBtExit = ViewBindings.findChildViewById(rootView, id);
      if (htsdBtExit == null) {
        break missingId;
      }

      // Cast from the root rather than looked up; a root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout htsdPrivacyDialog = (LinearLayout) rootView;

      id = R.id.htsd_tv_content;
      TextView htsdTvContent = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvContent == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      return new HtsdPrivacyDialogBinding((LinearLayout) rootView, htsdBtAgree, htsdBtExit,
          htsdPrivacyDialog, htsdTvContent, textView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
