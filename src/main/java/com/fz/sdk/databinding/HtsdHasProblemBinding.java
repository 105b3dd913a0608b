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

/**
 * Handle on htsd_has_problem. A LinearLayout root holds a back ImageView and three TextViews, all
 * four required.
 */
public final class HtsdHasProblemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView htsdIvProblemBack;

  @NonNull
  public final TextView htsdTvProblemCustomerService;

  @NonNull
  public final TextView htsdTvProblemPrivacyAgreement;

  @NonNull
  public final TextView htsdTvProblemUserAgreement;

  private HtsdHasProblemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView htsdIvProblemBack, @NonNull TextView htsdTvProblemCustomerService,
      @NonNull TextView htsdTvProblemPrivacyAgreement,
      @NonNull TextView htsdTvProblemUserAgreement) {
    this.rootView = rootView;
    this.htsdIvProblemBack = htsdIvProblemBack;
    this.htsdTvProblemCustomerService = htsdTvProblemCustomerService;
    this.htsdTvProblemPrivacyAgreement = htsdTvProblemPrivacyAgreement;
    this.htsdTvProblemUserAgreement = htsdTvProblemUserAgreement;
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
  public static HtsdHasProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a container.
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
  public static HtsdHasProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout attributes, and attaching is done below. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.htsd_has_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdHasProblemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in this order, with id assigned before each one. If several views are missing,
    // only the first in this order is reported.
    missingId: {
      id = R.id.htsd_iv_problem_back;
      ImageView htsdIvProblemBack = ViewBindings.findChildViewById(rootView, id);
      if (htsdIvProblemBack == null) {
        break missingId;
      }

      id = R.id.htsd_tv_problem_customer_service;
      TextView htsdTvProblemCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvProblemCustomerService == null) {
        break missingId;
      }

      id = R.id.htsd_tv_problem_privacy_agreement;
      TextView htsdTvProblemPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvProblemPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.htsd_tv_problem_user_agreement;
      TextView htsdTvProblemUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (htsdTvProblemUserAgreement == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a LinearLayout.
      return new HtsdHasProblemBinding((LinearLayout) rootView, htsdIvProblemBack,
          htsdTvProblemCustomerService, htsdTvProblemPrivacyAgreement, htsdTvProblemUserAgreement);
    }
    // A missing view is reported as a NullPointerException, although no null was dereferenced.
    // Callers that catch by type must catch that class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
