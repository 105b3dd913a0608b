/*
 * Inflates or wraps the htsd_contact_service layout and holds typed references to five children of
 * its LinearLayout root: one Button, two ImageViews and two TextViews. Both inflate overloads end
 * in bind, and bind is the only caller of the private constructor. So an instance exists only once
 * every required child has been found. Callers read the public fields directly and hand getRoot to
 * whatever displays the view.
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

public final class HtsdContactServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button arkContactServiceBtContact;

  @NonNull
  public final ImageView arkContactServiceIvBack;

  @NonNull
  public final ImageView arkContactServiceIvQrcode;

  @NonNull
  public final TextView arkContactServiceTvContent;

  @NonNull
  public final TextView arkContactServiceTvTitle;

  private HtsdContactServiceBinding(@NonNull LinearLayout rootView,
      @NonNull Button arkContactServiceBtContact, @NonNull ImageView arkContactServiceIvBack,
      @NonNull ImageView arkContactServiceIvQrcode, @NonNull TextView arkContactServiceTvContent,
      @NonNull TextView arkContactServiceTvTitle) {
    this.rootView = rootView;
    this.arkContactServiceBtContact = arkContactServiceBtContact;
    this.arkContactServiceIvBack = arkContactServiceIvBack;
    this.arkContactServiceIvQrcode = arkContactServiceIvQrcode;
    this.arkContactServiceTvContent = arkContactServiceTvContent;
    this.arkContactServiceTvTitle = arkContactServiceTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdContactServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to build LayoutParams from, so the layout_ attributes on
    // the layout's root element are not applied to the returned, detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdContactServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that parent only supplies LayoutParams; the
    // root is added to parent below only when asked, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.htsd_contact_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdContactServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, with the contact button present but the back image absent, the
    // message ends in id/ark_contact_service_iv_back and the later IDs are never checked.
    missingId: {
      id = R.id.ark_contact_service_bt_contact;
      // The generic lookup's result is cast to Button on assignment, so a view of another class
      // under this ID throws ClassCastException instead of breaking out.
      Button arkContactServiceBtContact = ViewBindings.findChildViewById(rootView, id);
      if (arkContactServiceBtContact == null) {
        break missingId;
      }

      id = R.id.ark_contact_service_iv_back;
      ImageView arkContactServiceIvBack = ViewBindings.findChildViewById(rootView, id);
      if (arkContactServiceIvBack == null) {
        break missingId;
      }

      id = R.id.ark_contact_service_iv_qrcode;
      ImageView arkContactServiceIvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (arkContactServiceIvQrcode == null) {
        break missingId;
      }

      id = R.id.ark_contact_service_tv_content;
      TextView arkContactServiceTvContent = ViewBindings.findChildViewById(rootView, id);
      if (arkContactServiceTvContent == null) {
        break missingId;
      }

      id = R.id.ark_contact_service_tv_title;
      TextView arkContactServiceTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (arkContactServiceTvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the view passed to bind to
      // be a LinearLayout.
      return new HtsdContactServiceBinding((LinearLayout) rootView, arkContactServiceBtContact,
          arkContactServiceIvBack, arkContactServiceIvQrcode, arkContactServiceTvContent,
          arkContactServiceTvTitle);
    }
    // getResourceName turns the numeric ID into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
