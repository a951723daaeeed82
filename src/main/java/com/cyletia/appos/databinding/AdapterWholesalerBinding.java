/*
 * Holds typed references to the adapter_wholesaler layout: a ConstraintLayout root containing an
 * ImageView, a TextView and a plain View. inflate builds the tree and passes it to bind, which
 * checks the three ids in order and throws on the first one that is absent.
 */
package com.cyletia.appos.databinding;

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

import com.cyletia.appos.R;

public final class AdapterWholesalerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWholesalerArrow;

  @NonNull
  public final TextView tvWholesalerTitle;

  /**
   * Typed only as View, so any widget carrying this id satisfies bind.
   */
  @NonNull
  public final View vWholesalerSeparator;

  private AdapterWholesalerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWholesalerArrow, @NonNull TextView tvWholesalerTitle,
      @NonNull View vWholesalerSeparator) {
    this.rootView = rootView;
    this.ivWholesalerArrow = ivWholesalerArrow;
    this.tvWholesalerTitle = tvWholesalerTitle;
    this.vWholesalerSeparator = vWholesalerSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWholesalerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWholesalerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding by hand still takes the root's layout
    // params from parent.
    View root = inflater.inflate(R.layout.adapter_wholesaler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWholesalerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported when several are absent. With both the arrow and
    // the title missing, the message names ivWholesalerArrow.
    missingId: {
      id = R.id.ivWholesalerArrow;
      ImageView ivWholesalerArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWholesalerArrow == null) {
        break missingId;
      }

      id = R.id.tvWholesalerTitle;
      TextView tvWholesalerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWholesalerTitle == null) {
        break missingId;
      }

      id = R.id.vWholesalerSeparator;
      View vWholesalerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vWholesalerSeparator == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found.
      return new AdapterWholesalerBinding((ConstraintLayout) rootView, ivWholesalerArrow,
          tvWholesalerTitle, vWholesalerSeparator);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
