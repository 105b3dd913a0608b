/*
 * Binds R.layout.htsd_marquee_item, exposing its root as a LinearLayout along with one required
 * TextView; inflate delegates to bind, which fails with the missing id's resource name if that
 * TextView is absent.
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

public final class HtsdMarqueeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView marqueeName;

  private HtsdMarqueeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView marqueeName) {
    this.rootView = rootView;
    this.marqueeName = marqueeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtsdMarqueeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtsdMarqueeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the result is the item's own root; the caller's flag decides
    // attachment next.
    View root = inflater.inflate(R.layout.htsd_marquee_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when asked to attach to a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtsdMarqueeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.marquee_name;
      TextView marqueeName = ViewBindings.findChildViewById(rootView, id);
      if (marqueeName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HtsdMarqueeItemBinding((LinearLayout) rootView, marqueeName);
    }
    // Only marquee_name is looked up, so id always names it when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
